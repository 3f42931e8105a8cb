/*
 * Tests the game screen's ads from the game's side: each test first walks to the game screen with
 * the static ad state reset, then requests ad types through AdsManager.sendAds, advances simulated
 * time by AdPlaceholder's load and play durations and checks what is shown, what loads next and
 * what the game received through the JS bridge log. Ads are closed by clicking the view tagged
 * AdPlaceholder.CLOSE.
 */
package com.td.ads.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.eltevel.pintu.Walk;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.AdPlaceholder;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private AppActivity game;

    /**
     * Runs before every test, so each starts on a fresh game screen with the static ad flags reset
     * by Walk.toGame.
     */
    @Before
    public void toGame() throws Exception {
        game = Walk.toGame();
    }

    /** What the game was handed through the engine's JS bridge. */
    private static List<String> game() {
        return Walk.logs("Cocos2dxJavascriptJavaBridge");
    }

    private static Dialog adOnScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts as an ad on screen; otherwise null.
        return dialog.isShowing() ? dialog : null;
    }

    private static void close(View ad) {
        ad.findViewWithTag(AdPlaceholder.CLOSE).performClick();
        // Runs what the click posted before the caller checks.
        Walk.idle(0);
    }

    private static void closeAdOnScreen() {
        close(adOnScreen().getWindow().getDecorView());
    }

    @Test
    public void gameScreenStartsTheAdsAndHandsOutcomesToTheGame() {
        assertSame(game, AppActivity.activity);
        assertSame(game, AdsManager.context);
        // Both preloads begun when the game screen started finish after one LOAD_MILLIS.
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        assertTrue(InterstitialActivity.isReadyShow);
        assertTrue(RewardVideo_AD.mIsLoaded);
        AppActivity.videoAdScucc();
        AppActivity.videoAdFail();
        // The two outcomes reach the bridge only once the looper runs, and in call order.
        Walk.idle(0);
        assertEquals(Arrays.asList("evalString videoAdScucc()", "evalString videoAdFail()"), game());
    }

    @Test
    public void bannerSitsTopCentreSizedToTheShortSideAndCloses() {
        AdsManager.sendAds(0, 0);
        Walk.idle(0);
        RelativeLayout container = BannerActivity.rl_banner_container;
        assertSame(game.findViewById(android.R.id.content), container.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        DisplayMetrics metrics = new DisplayMetrics();
        game.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The banner is as wide as the shorter screen side and 3/7 of that high, with integer
        // division: a 720 px side gives 2160 / 7 = 308 px.
        int side = Math.min(metrics.widthPixels, metrics.heightPixels);
        View ad = container.getChildAt(0);
        assertEquals(side, ad.getLayoutParams().width);
        assertEquals(side * 3 / 7, ad.getLayoutParams().height);
        close(ad);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialShowsWhenReadyAndLoadsTheNextAfterClosing() {
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        AdsManager.sendAds(2, 0);
        Walk.idle(0);
        // Showing clears the ready flag; only after closing does the next load set it again one
        // LOAD_MILLIS later.
        assertFalse(InterstitialActivity.isReadyShow);
        closeAdOnScreen();
        assertNull(adOnScreen());
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        assertTrue(InterstitialActivity.isReadyShow);
    }

    @Test
    public void rewardVideoPlayedToTheEndRewardsTheGameAndLoadsTheNext() {
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        AdsManager.sendAds(3, 0);
        // 100 ms past the play time the video has ended, so the reward reaches the game before the
        // ad is closed.
        Walk.idle(AdPlaceholder.PLAY_MILLIS + 100);
        assertEquals(Collections.singletonList("evalString videoAdScucc()"), game());
        closeAdOnScreen();
        assertFalse(RewardVideo_AD.mIsLoaded);
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        assertTrue(RewardVideo_AD.mIsLoaded);
    }

    @Test
    public void rewardVideoAskedForAgainWhileLoadingPlaysOnceTheFirstLoadEnds() {
        // The first request arrives half-way through the preload and the second once it has
        // finished; the ad is then on screen with no reward yet.
        Walk.idle(AdPlaceholder.LOAD_MILLIS / 2);
        AdsManager.sendAds(3, 0);
        Walk.idle(AdPlaceholder.LOAD_MILLIS / 2);
        AdsManager.sendAds(3, 0);
        Walk.idle(0);
        assertNotNull(adOnScreen());
        assertEquals(Collections.emptyList(), game());
    }

    @Test
    public void rewardVideoClosedEarlyOrFailingIsNoReward() {
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        AdsManager.sendAds(3, 0);
        Walk.idle(0);
        // Closed before PLAY_MILLIS elapse, so no reward even after the play time passes.
        closeAdOnScreen();
        Walk.idle(AdPlaceholder.PLAY_MILLIS + 100);
        assertEquals(Collections.emptyList(), game());

        // With no network the load fails and the game is told videoAdFail.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RewardVideo_AD.loadvidio();
        Walk.idle(0);
        assertEquals(Collections.singletonList("evalString videoAdFail()"), game());
    }

    @Test
    public void showsBeforeTheAdIsReadyStartANewLoadInstead() {
        Video_AD.init();
        Object video = Video_AD.doNewsAdNative;
        AdsManager.sendAds(2, 0);
        AdsManager.sendAds(3, 0);
        Video_AD.showvido();
        Walk.idle(0);
        // None of the three early show requests puts an ad on screen; the video one replaces the
        // native object, starting a new load.
        assertNull(adOnScreen());
        assertNotSame(video, Video_AD.doNewsAdNative);
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        List<String> loads = Walk.logs("ADstate");
        assertEquals(2, Collections.frequency(loads, "onAdReady"));
        assertEquals(2, Collections.frequency(loads, "激励视频加载成功"));
    }

    @Test
    public void rateOpensTheMarketAndTheOtherTypesDoNothing() {
        // Types 1, 5, 6 and 7 start no screen, add no banner and show no dialog.
        for (int type : new int[] {1, 5, 6, 7}) {
            AdsManager.sendAds(type, 0);
            Walk.idle(0);
        }
        assertNull(Walk.started());
        assertNull(BannerActivity.rl_banner_container);
        assertNull(adOnScreen());

        AdsManager.sendAds(4, 0);
        Walk.idle(0);
        Intent rate = Walk.started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + game.getPackageName(), rate.getDataString());
        // From here an intent that no activity resolves makes startActivity throw, and the second
        // rate request must not let that escape.
        shadowOf(game.getApplication()).checkActivities(true);
        AdsManager.sendAds(4, 0);
        Walk.idle(0);

        try {
            // 8 is past the last ADS_TYPE ordinal and throws; AdsType is left at ADS_FIVESTAR.
            AdsManager.sendAds(8, 0);
            fail("an ordinal past 7 is sent");
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals(AdsManager.ADS_TYPE.ADS_FIVESTAR, AdsManager.AdsType);
        }
    }

    @Test
    public void fullScreenVideoShowsWhenLoadedAndToastsEachEvent() {
        Video_AD.init();
        Walk.idle(AdPlaceholder.LOAD_MILLIS);
        assertTrue(Video_AD.mIsLoaded);
        assertEquals("预加载成功！", ShadowToast.getTextOfLatestToast());
        Video_AD.showvido();
        assertNull(Video_AD.doNewsAdNative);
        Walk.idle(AdPlaceholder.PLAY_MILLIS + 100);
        assertEquals("视频播放完成：onVideoComplete！", ShadowToast.getTextOfLatestToast());
        closeAdOnScreen();
        assertEquals("视频关闭：onAdClose！", ShadowToast.getTextOfLatestToast());
        // Five entries are logged under ContentValues in all.
        assertEquals(5, Walk.logs("ContentValues").size());
    }

    @Test
    public void helpersAnswerFromThePackageManagerAndTheScreen() {
        assertTrue(AdsManager.isPkgInstalled(game, game.getPackageName()));
        assertFalse(AdsManager.isPkgInstalled(game, "com.example.absent"));
        assertEquals("Playable激励视频，type=1", RewardVideo_AD.getAdType(1));
        assertEquals("未知类型+type=3", Video_AD.getAdType(3));
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        // The size helpers answer with the display metrics' width and height.
        assertEquals(metrics.widthPixels, RewardVideo_AD.getScreenWidth());
        assertEquals(metrics.heightPixels, new Video_AD().getScreenHeight());
    }
}
