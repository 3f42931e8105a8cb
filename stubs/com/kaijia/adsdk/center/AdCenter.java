/*
 * Stand-in for the Kaijia ad SDK's AdCenter (not served here): one instance per process that logs
 * what it is given.
 */
package com.kaijia.adsdk.center;

import android.content.Context;
import android.util.Log;

public class AdCenter {
    private static final String TAG = "AdCenter";
    private static AdCenter instance;

    private AdCenter() {
    }

    public static synchronized AdCenter getInstance(Context context) {
        if (instance == null) {
            instance = new AdCenter();
        }
        return instance;
    }

    public void onCreate() {
        Log.i(TAG, "onCreate");
    }

    public void setAppID(Context context, String appId) {
        Log.i(TAG, "setAppID " + appId);
    }

    public void setOaid(boolean oaidOn, String oaid) {
        Log.i(TAG, "setOaid " + oaidOn + " \"" + oaid + "\"");
    }
}
