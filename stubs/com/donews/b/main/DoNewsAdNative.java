/*
 * Stand-in for the DoNews ad SDK's native ad (not served here): preloads a full-screen video after
 * a moment and plays it as a plain placeholder dialog for a few seconds; with no network the load
 * fails instead.
 */
package com.donews.b.main;

import android.app.Activity;

import com.donews.b.main.info.DoNewsAD;

import standin.AdPlaceholder;

public class DoNewsAdNative {
    private Activity activity;
    private FullSreenVideoListener listener;

    public interface FullSreenVideoListener {
        void onError(int code, String message);

        void onVideoLoad();

        void onVideoCached();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void preLoadFullScreenVideoAd(Activity activity, DoNewsAD ad, FullSreenVideoListener listener) {
        this.activity = activity;
        this.listener = listener;
        AdPlaceholder.load(activity, AdPlaceholder.LOAD_MILLIS, () -> listener.onError(-1, "no network"), () -> {
            listener.onVideoLoad();
            listener.onVideoCached();
        });
    }

    public void showFullScreenVideo() {
        AdPlaceholder.post(() -> {
            boolean[] complete = {false};
            AdPlaceholder.play(activity, 0xFFB71C1C, "全屏视频", listener::onAdClick, () -> {
                if (!complete[0]) {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }, () -> {
                complete[0] = true;
                listener.onVideoComplete();
            });
            listener.onAdShow();
        }, 0);
    }
}
