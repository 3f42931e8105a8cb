/*
 * Runs the whole start-up under Robolectric against a local switch server: the launcher, splash
 * and loading screens are walked to the game screen with every notice tapped and every permission
 * granted, then each ad type named in the ads property is requested, given time, closed and its
 * started screens printed. The server is stopped in finally even when a step fails.
 */
package com.eltevel.pintu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.zwzjsnew.jlnky.R;
import com.sun.net.httpserver.HttpServer;
import com.td.ads.manage.AdsManager;
import com.td.ads.manage.BannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Paths;
import java.util.Arrays;

import standin.AdPlaceholder;
import switchserver.SwitchServer;

/**
 * The app's start (see README): runs it under Robolectric from the manifest's launcher as a user
 * would, then makes the game's ad calls given in the property ads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Prints the screen and, if the most recent alert dialog is still up, taps its positive button
     * so the screen can move on.
     */
    private static void screen(Activity screen) {
        System.out.println("== screen " + screen.getClass().getName());
        if (ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
            System.out.println("== notice dialog \"" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle() + "\": tapping its button");
            Walk.tapNotice();
        }
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        // Port 0 lets the system pick a free port, read back on the next line; switch.host must be
        // set before the game screen starts its switch request.
        HttpServer server = SwitchServer.start("127.0.0.1", 0, Paths.get(SwitchServer.DATA));
        System.setProperty("switch.host", "127.0.0.1:" + server.getAddress().getPort());
        try {
            JudgeInternActivity launcher = Walk.launch();
            PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
            System.out.println("== screen " + launcher.getClass().getName() + ": notice tapped; asked for "
                    + Arrays.toString(request.requestedPermissions) + " with code " + request.requestCode + ": granted");
            screen(Walk.next(1));
            Walk.idle(0);
            System.out.println("== splash ad shows \"" + ((TextView) ((ViewGroup) SplashActivity.activity.findViewById(R.id.splash_container)).getChildAt(0)).getText() + "\"");
            screen(Walk.next(10));
            screen(Walk.next(10));
            // Joins the switch thread, for up to 10 s, so the printed IsShowVideo reflects the
            // server's answer.
            Walk.awaitSwitch();
            System.out.println("== AdsManager.IsShowVideo = " + AdsManager.IsShowVideo);
            Walk.idle(2000);
            // Defaults to types 0, 2, 3 and 4, which GameScreenTest treats as banner,
            // interstitial, reward video and rate; entries are trimmed, and one that is not a
            // number throws NumberFormatException.
            for (String type : System.getProperty("ads", "0,2,3,4").split(",")) {
                System.out.println("== the game calls AdsManager.sendAds(" + type.trim() + ", 0)");
                AdsManager.sendAds(Integer.parseInt(type.trim()), 0);
                Walk.idle(6000);
                Dialog ad = ShadowDialog.getLatestDialog();
                if (ad.isShowing()) {
                    System.out.println("== closing the ad on screen");
                    ad.getWindow().getDecorView().findViewWithTag(AdPlaceholder.CLOSE).performClick();
                }
                // The static banner container may be null when no banner has been shown.
                if (BannerActivity.rl_banner_container != null && BannerActivity.rl_banner_container.getChildCount() > 0) {
                    System.out.println("== closing the banner");
                    BannerActivity.rl_banner_container.findViewWithTag(AdPlaceholder.CLOSE).performClick();
                }
                // Drains every queued started intent, such as the market screen that type 4 opens.
                for (Intent started = Walk.started(); started != null; started = Walk.started()) {
                    System.out.println("== started " + started);
                }
                Walk.idle(2000);
            }
        } finally {
            server.stop(0);
        }
    }
}
