package com.eltevel.pintu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ky.zwzjsnew.jlnky.R;

import np.DialogUtil;

import org.cocos2dx.javascript.AppActivity;

/**
 * 加载页，3秒后进入游戏
 */
public class loadingActivity extends Activity {
    public static loadingActivity activity;
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DialogUtil.showNoticeDialog(this);
        super.onCreate(savedInstanceState);
        activity=this;
        setContentView(R.layout.splashactivity);
        // Waits a fixed 3000 ms before starting the game. This activity finishes so Back does not
        // return to it; leaving or rotating the screen first cancels the wait in onDestroy.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(activity, AppActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
            }
        }, 3000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
    public static void showActivity() {
    }
}
