/*
 * Initializes the ad SDK once when the process starts, and keeps static references to the
 * application and the SDK center so other code can reach them.
 */
package com.eltevel.pintu;

import android.app.Application;
import android.content.Context;

import com.kaijia.adsdk.center.AdCenter;

/**
 *  应用程序SDK初始化入口
 */
public class AptApplication extends Application {

    private static  AptApplication mApp;
    public Context context;

    /**
     * Stays null until onCreate runs, so anything reading it must run after the application has
     * started.
     */
    public static AdCenter adCenter;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        adCenter = AdCenter.getInstance(this);
        adCenter.onCreate();
        adCenter.setAppID(this, "YOUR_APP_ID");
        adCenter.setOaid(true,"");//oaid

    }
    public static AptApplication getInstance() {
        return mApp;
    }

}
