/* Stand-in for the Kaijia ad SDK (not served here): the listener the app implements, called members only. */
package com.kaijia.adsdk.Interface;

import android.view.View;

public interface BannerAdListener {
    void AdView(View view);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onFailed(String message);

    void onAdReady();
}
