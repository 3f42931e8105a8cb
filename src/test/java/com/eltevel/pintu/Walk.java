package com.eltevel.pintu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.td.ads.manage.AdsManager;
import com.td.ads.manage.BannerActivity;
import com.td.ads.manage.InterstitialActivity;
import com.td.ads.manage.RewardVideo_AD;
import com.td.ads.manage.Video_AD;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.SwitchesNetWork.NetWorkHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Walks the app as a phone starts it and a user answers it, screen by screen. */
public final class Walk {
    private Walk() {
    }

    /** Taps the button of the notice dialog that the screen shows. */
    public static void tapNotice() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen started next, before any time passes, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Lets time pass until a screen is started, then builds that screen as the system would. */
    public static Activity next(int seconds) throws ClassNotFoundException {
        for (int step = 0; step <= seconds * 10; step++) {
            Intent intent = started();
            if (intent != null) {
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(screen, intent).setup().get();
            }
            idle(100);
        }
        throw new AssertionError("no screen started within " + seconds + " s");
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Waits for the switch request that the game screen started. */
    public static void awaitSwitch() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetWorkHandler) {
                thread.join(10000);
            }
        }
    }

    /** Starts the launcher and grants what it asks for. */
    public static JudgeInternActivity launch() {
        JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        tapNotice();
        PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        started(); // the system's permission screen
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return launcher;
    }

    /** From the launcher through the splash ad and the loading screen to the game screen. */
    public static AppActivity toGame() throws ClassNotFoundException {
        BannerActivity.rl_banner_container = null;
        InterstitialActivity.isReadyShow = false;
        RewardVideo_AD.mIsLoaded = false;
        Video_AD.mIsLoaded = false;
        AdsManager.IsShowVideo = true;
        launch();
        next(1);
        tapNotice();
        next(10);
        tapNotice();
        return (AppActivity) next(10);
    }
}
