/* Stand-in for the Kaijia ad SDK (not served here): the listener the app implements, called members only. */
package com.kaijia.adsdk.Interface;

public interface KjSplashAdListener {
    void onAdShow();

    void onAdDismiss();

    void onAdClick();

    void onFailed(String message);

    void onAdReWard(int code);
}
