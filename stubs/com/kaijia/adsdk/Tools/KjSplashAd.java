/*
 * Stand-in for the Kaijia ad SDK's splash ad (not served here): a plain placeholder in the given
 * container for a few seconds; with no network a failure instead.
 */
package com.kaijia.adsdk.Tools;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kaijia.adsdk.Interface.KjSplashAdListener;

import standin.AdPlaceholder;

public class KjSplashAd {
    public static final long SHOW_MILLIS = 3000;

    public KjSplashAd(Activity activity, String adId, ViewGroup container, KjSplashAdListener listener) {
        AdPlaceholder.load(activity, 0, () -> listener.onFailed("no network"), () -> {
            View ad = AdPlaceholder.view(activity, 0xFF1565C0, "开屏广告", listener::onAdClick);
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onAdShow();
            AdPlaceholder.post(() -> {
                container.removeView(ad);
                listener.onAdDismiss();
            }, SHOW_MILLIS);
        });
    }
}
