/*
 * Stand-in for the Kaijia ad SDK's interstitial (not served here): loads after a moment, shows a
 * plain placeholder dialog; with no network a load fails instead.
 */
package com.kaijia.adsdk.Tools;

import android.app.Activity;

import com.kaijia.adsdk.Interface.KjInterstitialADListener;

import standin.AdPlaceholder;

public class KjInterstitialAd {
    private final Activity activity;
    private final KjInterstitialADListener listener;

    public KjInterstitialAd(Activity activity, String adId, KjInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.load(activity, AdPlaceholder.LOAD_MILLIS, () -> listener.onFailed("no network"), () -> {
            listener.onAdLoadComplete();
            listener.onAdReady();
        });
    }

    public void showAd() {
        AdPlaceholder.post(() -> {
            AdPlaceholder.dialog(activity, 0xFFE65100, "插屏广告", listener::onAdClick, listener::onAdDismiss);
            listener.onAdShow();
        }, 0);
    }
}
