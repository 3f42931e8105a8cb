/*
 * Shows the notice dialog, then on API 23 and up asks for whichever of phone state and storage
 * write is not yet granted, and then hands off to SplashActivity. Every path ends in showActivity,
 * which starts SplashActivity and finishes this activity: below M, with nothing missing, or after
 * any permission result, granted or not. The static activity field is how showActivity reaches the
 * current instance.
 */
package com.eltevel.pintu;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import np.DialogUtil;

/**
 * 检查权限后跳转到开屏页
 */
public class JudgeInternActivity extends Activity {
    /**
     * Set in onCreate; showActivity depends on it, so it must only be called after onCreate has
     * assigned it.
     */
    public static JudgeInternActivity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DialogUtil.showNoticeDialog(this);
        super.onCreate(savedInstanceState);
        activity=this;
        // Runtime permissions start at M, so from API 23 on the missing ones are requested.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }else {
            showActivity();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Holds only the permissions that are not granted, so with both granted the list is empty
        // and the splash starts at once.
        List<String>  lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            showActivity();
        } else {
            // Request all missing permissions
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult compares against.
            requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            showActivity();
        } else {
            //未全部授权也继续进入app
            showActivity();
        }
    }

    /**
     * Returns true for an empty array, because no entry is denied.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public static void showActivity() {
        // A 0 ms post runs the switch on a later pass of the current thread's looper, after the
        // calling callback has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent mainIntent = new Intent(activity, SplashActivity.class);
                activity.startActivity(mainIntent);
                activity.finish();
            }
        }, 0);
    }
}
