/*
 * Routes ad requests from the game to the ad classes in this package. sendAds takes an ADS_TYPE
 * ordinal, records it in AdsType and AdsIndex, and sends it to the JniAdsHandler that adsInit
 * builds. handleMessage maps the ordinal to an oppen* method, and each of those posts the real SDK
 * call to the main looper. adsInit must run before sendAds: it stores the activity as context,
 * creates the handler and starts the first reward-video and interstitial loads. The native methods
 * carry calls the other way, into native code.
 */
package com.td.ads.manage;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.cocos2dx.javascript.AppActivity;

public class AdsManager {
    public static final int MSG_TYPE_ADS = 0;

    /**
     * The ordinals are the numbers sendAds receives, from 0 for ADS_OPEN_BANNER to 7 for
     * ADS_FULL_VIDEO, so reordering or inserting constants changes what every sent number means.
     */
    public enum ADS_TYPE
    {
        ADS_OPEN_BANNER,
        ADS_CLOSE_BANNER,
        ADS_PLAQUE,
        ADS_VIDEO,
        ADS_FIVESTAR,
        ADS_NATIVE,
        ADS_CLOSE_NATIVE,
        ADS_FULL_VIDEO,
    }
    /**
     * Each sendAds call overwrites these two, and handleMessage does not read them.
     */
    public static ADS_TYPE AdsType = ADS_TYPE.ADS_OPEN_BANNER;
    public static int AdsIndex = -1;
    public static Context context;
    public static Handler handler;
    public static int isShowChap = 0;
    public static int showFullVieo = 0;
    public static int showbanner = 0;
    public static boolean isshow233Video = true;
    public static boolean isShowBanner = true;
    public static boolean isShowVideo = false;
    public static boolean timeover = true;
    public static boolean IsShowVideo = true;

    public static int showReward = 0;
    public static int SendTime = 100;
    public static int showCtrFullSeensVideo = 0;
    public static boolean showCtrRewardVideo = false;

    /**
     * The activity is held only weakly, and handleMessage never reads mActivity; it uses the
     * static context instead.
     */
    public static class JniAdsHandler extends Handler {
        WeakReference<AppActivity> mActivity;

        JniAdsHandler(AppActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * Dispatches on msg.what, the ordinal that sendAds put in the message, so each message does
         * what it was sent for even when another sendAds comes before it runs.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (ADS_TYPE.values()[msg.what]) {
                case ADS_OPEN_BANNER:
                    AdsManager.oppenBanner();
                    break;
                case ADS_PLAQUE:
                    AdsManager.oppenADS_PLAQUE();
                    break;
                case ADS_VIDEO:
                    AdsManager.oppenADS_VIDEO();
                    break;
                case ADS_NATIVE:
                    AdsManager.oppenADS_NATIVE();
                    break;
                case ADS_CLOSE_NATIVE:
                    AdsManager.oppenADS_CLOSE_NATIVE();
                    break;
                case ADS_FIVESTAR:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    // Uses the context set in adsInit and runs on this handler's thread. A phone
                    // with no app store has nothing to open the link.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;

                // ADS_CLOSE_BANNER and ADS_FULL_VIDEO have no case, so they end here and do
                // nothing.
                default:
                    break;
            }
        }

    }

    /**
     * This must run after AppActivity.activity is set and before any sendAds, because sendAds uses
     * handler. The handler is built without a Looper, so it binds to the calling thread's looper
     * and handleMessage runs there; the constructor throws if that thread has none.
     */
    public static void adsInit() {
        context = AppActivity.activity;
        handler = new JniAdsHandler((AppActivity) context);
        // Loading a reward video and an interstitial now lets the first show request find one
        // ready.
        RewardVideo_AD.init();
        InterstitialActivity.init();
    }

    public static void playAds() {
    }

    /**
     * 开启banner
     */
    public static void oppenBanner() {
        Log.e("oppenBanner","1");
        // A zero-delay post to the main looper runs the banner code on the UI thread even when the
        // handler lives elsewhere. Called from the main thread, it still runs after the current
        // message ends, not inline.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                BannerActivity.showBanner();
            }
        }, 0);
    }


    /**
     * 开启ADS_PLAQUE
     */
    public static void oppenADS_PLAQUE() {
        Log.e("oppenADS_PLAQUE","3");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialActivity.showInterstitialAd();
            }
        }, 0);
    }



    /**
     * 开启ADS_VIDEO
     */
    public static void oppenADS_VIDEO() {
        Log.e("oppenADS_VIDEO","5");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                RewardVideo_AD.showvido();
            }
        }, 0);
    }


    /**
     * 开启ADS_NATIVEBig
     */
    public static void oppenADS_NATIVEBig(){
    }

    /**
     * 开启ADS_NATIVEsmall
     */
    public static void oppenADS_NATIVEsmall(){
    }

    /**
     * 关闭ADS_NATIVE
     */
    public static void oppenADS_CLOSE_NATIVE() {

    }
    public static void oppenADS_NATIVE() {

    }
    public static boolean getTimejg(){
        return timeover;
    }

    /**
     * Returns true only when the package manager has information for pkgName; a missing package is
     * printed by printStackTrace and gives false.
     */
    public static boolean isPkgInstalled(Context cx, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = cx.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /*
     * 发送广告消息
     * val  ADS_TYPE 的序号
     * showindex  展示序号
     * */
    public static void sendAds(int val,int showindex) {
        // val must be 0 to 7, the ADS_TYPE ordinals, or values()[val] throws before anything is
        // sent. The handler reads the type from message.what.
        Message message = new Message();
        message.what = val;
        AdsManager.AdsType = AdsManager.ADS_TYPE.values()[val];
        AdsIndex = showindex;
        handler.sendMessage(message);
    }


    /**
     * These are declared native, so their bodies must come from a loaded native library; calling
     * one before that library is loaded throws UnsatisfiedLinkError.
     */
    public static native void setAdsSwitch(int adType, int state,boolean isShowAds);

    public static native void setNativeAdsPos(int adType, int state);

    public static native void doAdsCallback(int adType, int state,boolean success);

    public static native void setCPSwitchValue(String key);

}
