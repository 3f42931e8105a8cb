/*
 * Tests the start-up path one screen at a time: the application's ad-centre set-up, the launcher's
 * permission request, the splash ad's timing, pause and back-key handling, the loading screen's
 * delay and the notice dialogs. Each test builds its screens with Robolectric and advances the
 * main looper in simulated milliseconds through Walk, so timings are checked at their exact edges.
 */
package com.eltevel.pintu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.kaijia.adsdk.Tools.KjSplashAd;
import com.ky.zwzjsnew.jlnky.R;

import np.DialogUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The two permissions the launcher asks for, compared in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Pops the next started intent; a missing one is compared as null so the failure names the
     * expected screen.
     */
    private static void assertStarted(Class<?> screen) {
        Intent intent = Walk.started();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
    }

    private static void assertNoticeShowing() {
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void applicationSetsUpTheAdCentre() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AptApplication);
        assertSame(AptApplication.adCenter, com.kaijia.adsdk.center.AdCenter.getInstance(RuntimeEnvironment.getApplication()));
        // The AdCenter log tag records the calls the application made, in order.
        assertEquals(Arrays.asList("onCreate", "setAppID YOUR_APP_ID", "setOaid true \"\""), Walk.logs("AdCenter"));
    }

    @Test
    public void launcherAsksForTheMissingPermissionsAndGoesOnWhenDenied() {
        JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        assertNoticeShowing();
        PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        // The same code must be handed back to onRequestPermissionsResult below.
        assertEquals(1024, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        Walk.started(); // the system's permission screen
        // Draining that intent first lets the assertNull show that nothing else starts while the
        // launcher waits a second for the answer.
        Walk.idle(1000);
        assertNull(Walk.started());

        // One denied permission is enough to show that the launcher still goes on to the splash
        // and finishes itself.
        launcher.onRequestPermissionsResult(1024, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        Walk.idle(0);
        assertStarted(SplashActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void launcherWithAllPermissionsGoesStraightOn() {
        // Granted up front, so the launcher requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        JudgeInternActivity launcher = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        assertNull(shadowOf(launcher).getLastRequestedPermission());
        Walk.idle(0);
        assertStarted(SplashActivity.class);
    }

    @Test
    public void splashShowsTheAdFullScreenThenGoesToLoading() throws Exception {
        Walk.launch();
        SplashActivity splash = (SplashActivity) Walk.next(1);
        assertNoticeShowing();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        FrameLayout container = splash.findViewById(R.id.splash_container);
        Walk.idle(0);
        assertEquals(1, container.getChildCount());
        // Stepping to 100 ms short of SHOW_MILLIS and then past it pins both the emptied container
        // and the jump to the loading screen to that edge.
        Walk.idle(KjSplashAd.SHOW_MILLIS - 100);
        assertNull(Walk.started());
        Walk.idle(100);
        assertEquals(0, container.getChildCount());
        assertStarted(loadingActivity.class);
    }

    @Test
    public void splashEndingWhilePausedJumpsOnlyOnResume() {
        Walk.launch();
        Walk.idle(0);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, Walk.started()).setup();
        splash.pause();
        // Twice the show time passes while paused, yet nothing starts until resume.
        Walk.idle(KjSplashAd.SHOW_MILLIS * 2);
        assertNull(Walk.started());
        splash.resume();
        Walk.idle(0);
        assertStarted(loadingActivity.class);
    }

    @Test
    public void failedSplashAdStillGoesToLoadingWhenTheSystemRestoresTheSplashAlone() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the splash ad fail; with the null launcher field and a
        // saved-state Bundle this imitates the system restoring the splash in a new process.
        shadowOf(network).setActiveNetworkInfo(null);
        JudgeInternActivity.activity = null; // a new process: the launcher never ran
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup(new Bundle()).get();
        Walk.idle(0);
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());
        assertStarted(loadingActivity.class);
    }

    @Test
    public void splashPassesBackOnOnlyWhileTheAdContainerShows() throws Exception {
        Walk.launch();
        SplashActivity splash = (SplashActivity) Walk.next(1);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        splash.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // While the ad container is visible the back key reaches Activity.onKeyDown, which starts
        // tracking it.
        assertTrue((back.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);

        splash.findViewById(R.id.splash_container).setVisibility(View.GONE);
        back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent home = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME);
        // Once the container is gone, back and home are consumed and back is not passed on.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, home));
        assertEquals(0, back.getFlags() & KeyEvent.FLAG_START_TRACKING);
    }

    @Test
    public void loadingWaitsThreeSecondsThenOpensTheGame() throws Exception {
        Walk.launch();
        Walk.next(1);
        Walk.tapNotice();
        loadingActivity loading = (loadingActivity) Walk.next(10);
        assertNoticeShowing();
        // 2900 ms and then 100 more checks that the game starts at exactly three seconds.
        Walk.idle(2900);
        assertNull(Walk.started());
        Walk.idle(100);
        assertStarted(AppActivity.class);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void noticeDialogsStayUntilTappedAndHandTheActivityOn() {
        JudgeInternActivity screen = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        // The notice cannot be cancelled, so only its button dismisses it.
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        DialogUtil.showNoticeDialogWithCallbackOne(screen);
        // Nothing is logged under u780 until the button is tapped; each dialog logs under its own
        // tag.
        assertEquals(Collections.emptyList(), Walk.logs("u780"));
        Walk.tapNotice();
        assertEquals(Collections.singletonList("֏ JudgeInternActivity \"\""), Walk.logs("u780"));
        DialogUtil.showNoticeDialogWithCallbackTwo(screen);
        Walk.tapNotice();
        assertEquals(Collections.singletonList("ؠ JudgeInternActivity \"\""), Walk.logs("u782"));
    }
}
