/*
 * Stand-in for the Cocos2d-x engine's activity (not served here): no engine runs; the content is a
 * plain placeholder game view, and work for the engine's thread runs on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View game = new View(this);
        game.setBackgroundColor(0xFF37474F);
        setContentView(game);
    }

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
