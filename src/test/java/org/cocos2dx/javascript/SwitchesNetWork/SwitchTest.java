/*
 * Checks how the switch answer sets AdsManager.IsShowVideo: each test serves its own tab-separated
 * rows from a local server and restores switch.host afterwards. A value of 1 for IsShowVideo turns
 * video ads off, 0 turns them on, and rows for another package or another switch leave the flag
 * unchanged.
 */
package org.cocos2dx.javascript.SwitchesNetWork;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltevel.pintu.Walk;
import com.sun.net.httpserver.HttpServer;
import com.td.ads.manage.AdsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import switchserver.SwitchServer;

@RunWith(RobolectricTestRunner.class)
public class SwitchTest {
    /**
     * Rows start with package, 233 and 1.0.0, followed by the switch name and its value.
     */
    private static final String APP = "com.ky.zwzjsnew.jlnky\t233\t1.0.0\t";
    private final String host = System.getProperty("switch.host");
    private HttpServer server;

    /** Points the app's switch address at a replacement server that holds these switch rows. */
    private void serve(String... rows) throws Exception {
        Path data = Files.createTempFile("switches", ".tsv");
        Files.write(data, Arrays.asList(rows));
        // Port 0 picks a free port, which switch.host then names.
        server = SwitchServer.start("127.0.0.1", 0, data);
        System.setProperty("switch.host", "127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
        System.setProperty("switch.host", host);
    }

    @Test
    public void gameScreenAsksTheSwitchServerAndTurnsVideoAdsOff() throws Exception {
        serve(APP + "IsShowBanner\t0", APP + "IsShowVideo\t1");
        Walk.toGame();
        Walk.awaitSwitch();
        assertFalse(AdsManager.IsShowVideo);
    }

    @Test
    public void zeroTurnsVideoAdsOnAndAnAnswerWithoutTheSwitchLeavesThem() throws Exception {
        serve(APP + "IsShowVideo\t0", "com.example.other\t233\t1.0.0\tIsShowVideo\t1");
        AdsManager.IsShowVideo = false;
        // run() on this thread, so the answer is applied before the assert without joining.
        new NetWorkHandler().run();
        assertTrue(AdsManager.IsShowVideo);
        server.stop(0);

        // A fresh server with only an IsShowBanner row for this package.
        serve(APP + "IsShowBanner\t1", "com.example.other\t233\t1.0.0\tIsShowVideo\t1");
        new NetWorkHandler().run();
        assertTrue(AdsManager.IsShowVideo);
    }

    @Test
    public void aPackageTheServerDoesNotHoldLeavesTheFlag() throws Exception {
        serve("com.example.other\t233\t1.0.0\tIsShowVideo\t1");
        AdsManager.IsShowVideo = true;
        new NetWorkHandler().run();
        assertTrue(AdsManager.IsShowVideo);
    }
}
