/*
 * Keeps one interstitial ad loaded for the game. init and loadAd create a KjInterstitialAd with a
 * listener and start loading. onAdReady sets isReadyShow; showInterstitialAd shows only while that
 * flag is set and then clears it, and onAdDismiss reloads so the next request can succeed. All
 * state is static, and AdsManager calls these methods on the main looper.
 */
package com.td.ads.manage;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import com.kaijia.adsdk.Interface.KjInterstitialADListener;
import com.kaijia.adsdk.Tools.KjInterstitialAd;

import org.cocos2dx.javascript.AppActivity;

public class InterstitialActivity extends Activity {

    private static final String TAG = "InterstitialActivity";
    private EditText edt_positiolId;
    private Button requestAd;
    public static KjInterstitialAd kjInterstitialAd;
    /**
     * This is true from onAdReady until the next showAd; onFailed leaves it unchanged.
     */
    public static boolean isReadyShow = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public static void init(){
        loadAd();
    }

    /**
     * 展示插屏广告，未就绪时重新加载
     */
    public static void showInterstitialAd() {

        // When the ad is not ready this call shows nothing. It starts a fresh load, on the same
        // instance as after a dismiss, and the caller must ask again after onAdReady.
        if (kjInterstitialAd == null || !isReadyShow){
            Log.d(TAG, "showInterstitialAd: 广告为空，请先请求广告。");
            if (kjInterstitialAd == null) {
                loadAd();
            } else {
                kjInterstitialAd.loadAd();
            }
        } else {
            kjInterstitialAd.showAd();
            // Clearing the flag right after showing sends a second request made before the next
            // onAdReady into the load branch.
            isReadyShow = false;
        }

    }

    /**
     * 加载广告
     */
    public static void loadAd() {
        KjInterstitialADListener adListener = new KjInterstitialADListener() {
            /**
             * 加载成功后回调
             */
            @Override
            public void onAdLoadComplete(){
                Log.i("ADstate","onAdLoadComplete");
            }

            /**
             * 广告就绪调用，之后才可展示
             */
            @Override
            public void onAdReady(){
                Log.i("ADstate","onAdReady");
                isReadyShow = true;
            }

            /**
             * 广告展示时的回调
             */
            @Override
            public void onAdShow(){
                Log.i("state","show");
            }

            /**
             * 广告关闭时的回调，重新加载下一条广告
             */
            @Override
            public void onAdDismiss(){
                Log.i("state","dismiss");
                // The static field is read when the callback runs, so this reloads whichever
                // instance is current, not necessarily the one that was dismissed.
                kjInterstitialAd.loadAd();
            }

            /**
             * 广告点击时的回调
             */
            @Override
            public void onAdClick(){
                Log.i("state","click");
            }

            /**
             * 广告请求失败时调用，参数为错误信息
             * @param msg 错误信息
             */
            @Override
            public void onFailed(String msg){
                Log.i("state",msg);
            }
        };
        // This replaces the shared instance, and nothing here keeps a reference to the old one or
        // its listener.
        kjInterstitialAd = new KjInterstitialAd(AppActivity.activity, "YOUR_INTERSTITIAL_AD_ID", adListener);
        kjInterstitialAd.loadAd();
    }

}
