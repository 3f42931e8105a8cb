/*
 * Preloads and shows a full-screen video ad through a DoNewsAdNative instance. loadvidio builds a
 * DoNewsAD request sized to the display, takes a new native instance from DoNewsAdManagerHolder,
 * stores it in doNewsAdNative and preloads it. That instance's onVideoLoad or onVideoCached sets
 * mIsLoaded only while it is still current. showvido shows when ready, then drops the instance and
 * clears the flag, so the next call starts a fresh load. Every listener callback logs and shows a
 * Toast on AppActivity.activity.
 */
package com.td.ads.manage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.donews.b.main.DoNewsAdNative;
import com.donews.b.main.info.DoNewsAD;
import com.donews.b.start.DoNewsAdManagerHolder;

import org.cocos2dx.javascript.AppActivity;

public class Video_AD {
    //全屏视频广告

    public static DoNewsAdNative doNewsAdNative;
    public static DoNewsAD doNewsAD;
    /**
     * Set by onVideoLoad or onVideoCached of the instance doNewsAdNative holds, whichever fires
     * first. Cleared by onError and after a show.
     */
    public static boolean mIsLoaded = false;

    public static void init() {
            // init only starts a load; nothing shows until showvido finds mIsLoaded set.
            loadvidio();
    }



    /**
     * Worked trace: a first call with no instance loads. After that load's onVideoLoad, a second
     * call shows and nulls the instance, and a third call loads again. A call made while a load is
     * pending also loads, replacing the pending instance.
     */
    public static void showvido() {
        if (doNewsAdNative == null || !mIsLoaded) {
            Log.e("oppenADS_VIDEO","load");
            loadvidio();
        } else {
            Log.e("oppenADS_VIDEO","null");
            doNewsAdNative.showFullScreenVideo();
            // With the reference nulled, the shown instance's later load callbacks fail the
            // adNative == doNewsAdNative check and cannot mark a new ad ready.
            doNewsAdNative = null;
            mIsLoaded = false;
        }
    }
    /**
     * 加载广告
     */
    public static void loadvidio() {
        DisplayMetrics dm = new DisplayMetrics();
        AppActivity.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The express view size is the full display in pixels, read when the load starts, so a
        // later rotation does not change it.
        doNewsAD = new DoNewsAD.Builder()
                .setPositionid("YOUR_FULL_VIDEO_POSITION_ID")   //申请的广告位id
                .setOrientation(2)      //广告横竖屏方式
                .setExpressViewHeight(dm.heightPixels)                     //设置视图高度
                .setExpressViewWidth(dm.widthPixels)                      //设置视图宽度
                .build();                                     //生成
        // Every load creates a new native instance from the shared holder, and the callbacks below
        // belong to it. Once a later load has replaced it, its loads no longer count.
        final DoNewsAdNative adNative = DoNewsAdManagerHolder.get().createDoNewsAdNative();
        doNewsAdNative = adNative;
        doNewsAdNative.preLoadFullScreenVideoAd(AppActivity.activity, doNewsAD, new DoNewsAdNative.FullSreenVideoListener() {
            @Override
            public void onError(int code, String msg) {
                //广告加载出错会回调该方法
                Log.d("ContentValues", "全屏视频错误信息：" + msg);
                Toast.makeText(AppActivity.activity, "加载出错！" + msg, Toast.LENGTH_SHORT).show();
                // Unlike the success callbacks, this one has no instance check, so an error from a
                // replaced instance also clears the flag for the current one.
                mIsLoaded = false;
            }

            @Override
            public void onVideoLoad() {
                //数据加载成功
                Log.d("ContentValues", "全屏视频onVideoLoad 数据加载成功：");
                Toast.makeText(AppActivity.activity, "在线数据加载成功！", Toast.LENGTH_SHORT).show();
                if (adNative == doNewsAdNative) {
                    mIsLoaded = true;
                }
            }

            @Override
            public void onVideoCached() {
                Log.d("ContentValues", "全屏视频onVideoLoad 视频缓存成功：");
                //视频缓存成功
                Toast.makeText(AppActivity.activity, "预加载成功！", Toast.LENGTH_SHORT).show();
                if (adNative == doNewsAdNative) {
                    // If onVideoLoad and onVideoCached both fire, the second just sets the flag
                    // again.
                    mIsLoaded = true;
                }
            }

            @Override
            public void onAdShow() {
                //视频开始展示
                Log.d("ContentValues", "全屏视频onAdShow 开始展示：");
                Toast.makeText(AppActivity.activity, "视频展示：onAdShow！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClick() {
                //视频点击回调
                Log.d("ContentValues", "全屏视频onAdClick 点击：");
                Toast.makeText(AppActivity.activity, "视频点击：onAdClick！", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onAdClose() {
                //关闭广告
                Log.d("ContentValues", "全屏视频onAdClose 关闭：");
                Toast.makeText(AppActivity.activity, "视频关闭：onAdClose！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoComplete() {
                //播放完成
                Log.d("ContentValues", "全屏视频onVideoComplete 播放完成：");
                Toast.makeText(AppActivity.activity, "视频播放完成：onVideoComplete！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSkippedVideo() {
                //跳过播放
                Log.d("ContentValues", "全屏视频onSkippedVideo 跳过：");
                Toast.makeText(AppActivity.activity, "视频播放跳过：onSkippedVideo！", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 广告样式类型字段
     *
     * @param type
     * @return
     */
    public static String getAdType(int type) {
        // Uses the same mapping as RewardVideo_AD.getAdType but with full-screen labels, so 1
        // gives "Playable全屏视频，type=1" and any unknown value keeps the default label.
        String result = "未知类型+type="+type;
        switch (type) {
            case 0:
                result = "普通全屏视频，type="+type;
                break;
            case 1:
                result = "Playable全屏视频，type="+type;
                break;
            case 2:
                result = "纯Playable，type="+type;
                break;
        }
        return result;
    }
    //屏幕宽度
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) AppActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    //屏幕高度
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) AppActivity.activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
