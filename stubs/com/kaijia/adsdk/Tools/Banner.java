/*
 * Stand-in for the Kaijia ad SDK's banner (not served here): delivers a plain placeholder banner
 * with a close button; with no network a failure instead.
 */
package com.kaijia.adsdk.Tools;

import android.app.Activity;

import com.kaijia.adsdk.Interface.BannerAdListener;

import standin.AdPlaceholder;

public class Banner {
    public Banner(Activity activity, String adId, BannerAdListener listener) {
        AdPlaceholder.load(activity, 0, () -> listener.onFailed("no network"), () -> {
            listener.AdView(AdPlaceholder.closable(activity, 0xFF2E7D32, "横幅广告", listener::onAdClick, listener::onAdClose));
            listener.onAdReady();
            listener.onAdShow();
        });
    }
}
