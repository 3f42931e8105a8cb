/*
 * Full-screen splash that loads an ad into a container and moves on to loadingActivity once the ad
 * is dismissed or fails. isCanJump ties the ad callbacks to the lifecycle. onPause clears it and
 * onResume sets it. next() switches only when it is set; otherwise it just sets it, so a later
 * next() or onResume completes the move. This keeps the switch from happening while the activity
 * is in the background, for example after an ad click has opened another screen.
 */
package com.eltevel.pintu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.kaijia.adsdk.Interface.KjSplashAdListener;
import com.kaijia.adsdk.Tools.KjSplashAd;
import com.ky.zwzjsnew.jlnky.R;

import np.DialogUtil;

/**
 * 开屏广告示例
 * 如果没有开屏广告 直接跳转到splash窗口
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    private FrameLayout splashContainer;//加载广告
    public static SplashActivity activity;
    /**
     * False until the first onResume. Trace: an ad click triggers onPause, which sets false. A
     * dismiss while away calls next(), which only sets true. Returning runs onResume, which sees
     * true and calls next(), and next() now switches.
     */
    private boolean isCanJump = false;
    private String viewWD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DialogUtil.showNoticeDialog(this);
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the title and
        // full-screen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.splash_container);
        activity=this;
        showAd();
    }


    private void showAd() {
        Log.d("Time：", "请求开始时间:" + System.currentTimeMillis());
        // No layout pass has happened yet in onCreate, so the measured width and height are 0
        // here; the string is only logged.
        viewWD = splashContainer.getMeasuredWidth() + "*" + splashContainer.getMeasuredHeight();
        Log.d(TAG, "view:" + viewWD);
        KjSplashAdListener splashAdListener = new KjSplashAdListener() {
            @Override
            public void onAdShow() {
                Log.i("state", "show");
            }

            @Override
            public void onAdDismiss() {
                Log.i("state", "dismiss");
                next();
            }

            @Override
            public void onAdClick() {
                Log.i("state", "click");
            }

            @Override
            public void onFailed(String msg) {  //广告失败回调返回错误信息
                Log.i("state", msg);
                next();
            }

            @Override
            public void onAdReWard(int code) {
                Log.i("state", code + "");
            }

        };

        // The SDK renders into splashContainer. Both onAdDismiss and onFailed call next(), so
        // either one ends the splash.
        new KjSplashAd(this, "YOUR_SPLASH_AD_ID", splashContainer, splashAdListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Clearing the flag here makes a dismiss or failure that arrives while paused only re-arm
        // it instead of switching screens.
        isCanJump=false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume the flag is still false, so this call only happens when returning to
        // an already-started splash.
        if(isCanJump)
        {
            Log.d(TAG, "Resume Tiaozhuan");
            next();
        }
        // Set after the check so that the first onResume never switches; from here on, a callback
        // calling next() moves on.
        isCanJump=true;
        Log.d(TAG, "Resume");


        if(isCanJump)
        {
            Log.d(TAG, "Resume 可以跳转");

        }
        else
        {
            Log.d(TAG, "Resume 不可以跳转");
        }

    }

    private void next() {
        if(isCanJump) {
            Log.d(TAG, "next 方法跳转");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Intent mainIntent = new Intent(activity, loadingActivity.class);
                    activity.startActivity(mainIntent);
                    activity.finish();
                }
            }, 0);
        }
        else {
            Log.d(TAG, "next 方法不跳转");
            isCanJump=true;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home is always swallowed. Back is swallowed unless the ad container is visible, in which
        // case it goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if(keyCode == KeyEvent.KEYCODE_BACK && splashContainer.getVisibility() == View.VISIBLE){
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
