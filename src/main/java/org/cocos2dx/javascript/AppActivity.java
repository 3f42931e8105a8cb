/*
 * On creation, records itself in the static activity field, initialises the ads and starts the
 * switch request on its own thread; the static callbacks then hand reward-video outcomes to the
 * game as script run on the engine's GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.td.ads.manage.AdsManager;

import org.cocos2dx.javascript.SwitchesNetWork.NetWorkHandler;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 游戏主界面：初始化广告，请求开关，并把激励视频结果交给游戏
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Must be set by onCreate before videoAdScucc or videoAdFail run, because evalOnGLThread posts
     * through it.
     */
    public static AppActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AdsManager.adsInit();
        new NetWorkHandler().start();
    }

    /**
     * 激励视频奖励发放，通知游戏
     */
    public static void videoAdScucc() {
        evalOnGLThread("videoAdScucc()");
    }

    /**
     * 激励视频出错，通知游戏
     */
    public static void videoAdFail() {
        evalOnGLThread("videoAdFail()");
    }

    /**
     * The JS engine may only be called on the engine's thread.
     */
    private static void evalOnGLThread(final String script) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }
}
