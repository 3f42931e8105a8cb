/* Stand-in for the Kaijia ad SDK (not served here): the listener the app implements, called members only. */
package com.kaijia.adsdk.Interface;

public interface RewardVideoADListener {
    void videoAdFailed(String message);

    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoPlayComplete();

    void videoRewardVerify();

    void videoAdClose();

    void videoADClick();
}
