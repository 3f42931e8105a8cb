/*
 * Keeps one rewarded video loaded and reports the result back to the game. loadvidio creates a
 * KjRewardVideoAD with a listener and loads it. videoLoadSuccess sets mIsLoaded, showvido plays
 * only while it is set and then clears it, and videoAdClose reloads the current instance. The game
 * learns the outcome only through AppActivity.videoAdScucc on reward and AppActivity.videoAdFail
 * on error, since showvido returns nothing. The other helpers label ad types and read the screen
 * size.
 */
package com.td.ads.manage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.kaijia.adsdk.Interface.RewardVideoADListener;
import com.kaijia.adsdk.Tools.KjRewardVideoAD;

import org.cocos2dx.javascript.AppActivity;

public class RewardVideo_AD {
    //激励视频广告
    public static KjRewardVideoAD kjRewardVideoAD;
    /**
     * Only videoLoadSuccess sets this and only a show clears it; videoAdFailed leaves it as it
     * was.
     */
    public static boolean mIsLoaded = false;
    public static RelativeLayout mBannerContainer;
    public static int SelectID;
    public static boolean isVerify = false;
    public static Context mContext;

    public static void init() {loadvidio();}

    public static void showvido() {
        // When nothing is loaded, nothing plays. A new load starts, on the same instance as after
        // a close so that no earlier listener marks a replaced video loaded, and the game must call
        // again later.
        if (kjRewardVideoAD == null || !mIsLoaded) {
            Log.e("456","222222222222");
            if (kjRewardVideoAD == null) {
                loadvidio();
            } else {
                kjRewardVideoAD.load();
            }
        } else {
            Log.e("123","111111111");
            kjRewardVideoAD.show();
            // Clearing the flag after show sends a repeat call made before the next
            // videoLoadSuccess into the reload branch instead of showing again.
            mIsLoaded = false;
        }
    }
    /**
     * 加载广告
     */
    public static void loadvidio() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {

            /**
             * 广告错误事件，参数为错误信息
             * @param errMsg 错误信息
             */
            @Override
            public void videoAdFailed(String errMsg) {
                Log.i("ADstate", "激励视频错误："+errMsg);
                // Each error callback goes to the game as a failed video, and mIsLoaded is left
                // untouched.
                AppActivity.videoAdFail();
            }

            /**
             * 广告加载成功，可以播放
             */
            @Override
            public void videoLoadSuccess() {
                Log.i("ADstate", "激励视频加载成功");
                mIsLoaded=true;
            }

            /**
             * 广告缓存完成
             */
            @Override
            public void videoCached() {
                Log.i("ADstate", "激励视频缓存完成");
            }

            /**
             * 广告展示
             */
            @Override
            public void videoADShow() {
                Log.i("ADstate", "激励视频展示");
            }

            /**
             * 广告播放完成事件
             */
            @Override
            public void videoPlayComplete() {
                Log.i("ADstate", "激励视频播放完成");
            }

            /**
             * 广告奖励发放事件
             */
            @Override
            public void videoRewardVerify() {
                Log.i("ADstate", "激励视频奖励发放");
                // The game hears of success here, on reward verification, not on
                // videoPlayComplete.
                AppActivity.videoAdScucc();
            }

            /**
             * 广告关闭事件，重新加载下一条广告
             */
            @Override
            public void videoAdClose() {
                Log.i("ADstate", "激励视频关闭");
                kjRewardVideoAD.load();
            }

            /**
             * 广告被点击
             */
            @Override
            public void videoADClick() {
                Log.i("ADstate", "激励视频被点击");
            }
        };

        kjRewardVideoAD = new KjRewardVideoAD(AppActivity.activity, "YOUR_REWARD_VIDEO_AD_ID", rewardVideoADListener);
        kjRewardVideoAD.load();
    }

    /**
     * 广告样式类型字段
     *
     * @param type
     * @return
     */
    public static String getAdType(int type) {
        // Only 0, 1 and 2 get labels; any other value keeps the unknown label, so getAdType(5)
        // returns "未知类型+type=5".
        String result = "未知类型+type="+type;
        switch (type) {
            case 0:
                result = "普通激励视频，type="+type;
                break;
            case 1:
                result = "Playable激励视频，type="+type;
                break;
            case 2:
                result = "纯Playable，type="+type;
                break;
        }
        return result;
    }
    //屏幕宽度
    public static int getScreenWidth() {
        // This reads the default display's current metrics through the activity, so the result
        // follows the current orientation.
        WindowManager wm = (WindowManager) AppActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //屏幕高度
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
