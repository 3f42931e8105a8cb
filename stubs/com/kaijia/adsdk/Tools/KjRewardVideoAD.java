/*
 * Stand-in for the Kaijia ad SDK's reward video (not served here): loads after a moment, plays a
 * plain placeholder dialog for a few seconds and rewards only a video played to its end; with no
 * network a load fails instead, and so does a show of a video that this instance has not loaded.
 */
package com.kaijia.adsdk.Tools;

import android.app.Activity;

import com.kaijia.adsdk.Interface.RewardVideoADListener;

import standin.AdPlaceholder;

public class KjRewardVideoAD {
    private final Activity activity;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public KjRewardVideoAD(Activity activity, String adId, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        AdPlaceholder.load(activity, AdPlaceholder.LOAD_MILLIS, () -> listener.videoAdFailed("no network"), () -> {
            loaded = true;
            listener.videoLoadSuccess();
            listener.videoCached();
        });
    }

    public void show() {
        if (!loaded) {
            AdPlaceholder.post(() -> listener.videoAdFailed("not loaded"), 0);
            return;
        }
        loaded = false;
        AdPlaceholder.post(() -> {
            AdPlaceholder.play(activity, 0xFF6A1B9A, "激励视频", listener::videoADClick, listener::videoAdClose, () -> {
                listener.videoPlayComplete();
                listener.videoRewardVerify();
            });
            listener.videoADShow();
        }, 0);
    }
}
