package com.jalnoren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.jalnoren.app.App;
import com.jalnoren.app.C;
import com.jalnoren.plugin.rest.manager.SoundPlayer;
import com.jalnoren.plugin.startupview.ui.LandscapeStartupActivity;
import com.jalnoren.plugin.videool.activity.VideoOlActivity;
import com.jalnoren.plugin.videool.model.VideoOlViewModel;
import com.ralbetec.jalnoren.analysis.aiolos.AiolosHelper;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import localserver.CollectService;
import localserver.StandInServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start, from the launcher tap through App to the game activity (see {@link StartDriver}).
 * A real start is a new process, but the two tests share this class's JVM and the app's static
 * state (stores, module registry), so the refusal, which ends before the SDK init, runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTest {
    private static StandInServer server;

    /**
     * The stand-in server and its domain setting are in place before the app's process (the
     * Application) is created, as a device has its settings before the app starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private final List<String> screens = new ArrayList<>();

    private final StartDriver.Listener recorder = new StartDriver.Listener() {
        @Override
        public void screen(String kind, String name, View view) {
            screens.add(kind + " " + name);
        }

        @Override
        public void note(String line) {
        }
    };

    @Test
    public void launcherReachesGameActivity() throws Exception {
        StartDriver driver = new StartDriver(recorder);
        assertEquals(StartDriver.Outcome.GAME_SHOWN, driver.runTrappingExit(server, true));
        // After the agreement: the agreement update left signed, with the platform from the
        // manifest, and the analytics SDK started.
        StandInServer.Call update = driver.server.calls("/v4/get_protocol_update").get(0);
        assertEquals("1", update.header("Accept-I18N"));
        assertEquals("1", new JSONObject(driver.server.clientHeader(update)).getString("AppPlatForm"));
        assertTrue(AiolosHelper.enable());
        // The start's CPU-architecture event (AnalyticsManager.collectDeviceInfo) went up with the
        // session and was counted.
        assertEquals(1, driver.server.service(CollectService.class).count("S235A6C52_E371_91AA_916F_322CF1AB98CA"));
        assertEquals("activity " + StartDriver.launcherClassName(), screens.get(0));
        assertEquals("engine view " + StartDriver.GAME_ACTIVITY, screens.get(screens.size() - 1));
        // First start: the privacy page, then the permission page, before the SDK init.
        int privacy = screens.indexOf("activity com.ralbetec.jalnoren.agreement.core.activity.AgreementConfirmationActivity");
        int permission = screens.indexOf("activity com.ralbetec.jalnoren.agreement.core.activity.AgreementPermissionConfirmationActivity");
        assertTrue(screens.toString(), privacy > 0 && permission > privacy);
        // Then the splash start step's page, which closes itself before the game page.
        int splash = screens.indexOf("activity com.jalnoren.plugin.startupview.ui.LandscapeStartupActivity");
        assertTrue(screens.toString(), splash > permission && screens.indexOf("activity " + StartDriver.GAME_ACTIVITY) > splash);
        // The first start downloads the start-up material (over the stand-in's TLS port).
        String served = server.data("media/start_2026.mp4");
        File material = new File(C.Path.SELF_PATH + "/splash/material/start_2026.mp4");
        long end = System.currentTimeMillis() + 30000;
        while (material.length() != served.length() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(served.length(), material.length());
        // Back in front after more than 5 minutes away (the time the app kept when the
        // user left, moved back), the hot-start splash opens; no splash ad is served, so after the
        // ad wait and the default picture's count-down it closes.
        long left = SpUtil.getLong("SP_IN_BACKGROUND_TIME", -1L);
        assertTrue("the app did not go to the background", left > 0);
        SpUtil.putLong("SP_IN_BACKGROUND_TIME", left - 6 * 60 * 1000L);
        while (shadowOf(App.get()).getNextStartedActivity() != null) {
            // pages asked for before the user left
        }
        driver.backToGame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent hotSplash = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(LandscapeStartupActivity.class.getName(), hotSplash.getComponent().getClassName());
        assertEquals(2, hotSplash.getIntExtra("KEY_PAGE_TYPE", 0));
        LandscapeStartupActivity page = Robolectric.buildActivity(LandscapeStartupActivity.class, hotSplash).setup().get();
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        end = System.currentTimeMillis() + 30000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        // The game's showRest opens the rest page, whose sound loads on the start's media player.
        while (shadowOf(App.get()).getNextStartedActivity() != null) {
            // the splash's and the game's own pages
        }
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://business/showRest");
        shadowOf(Looper.getMainLooper()).idle();
        Intent rest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(rest.getComponent().getClassName()).asSubclass(Activity.class), rest).setup();
        assertTrue(SoundPlayer.INSTANCE.isPlaying());
        // On Wi-Fi (on mobile data the list waits behind the parents' gate): the game's OTT
        // album lists the stand-in's OTT videos and readies the first one's address, as the
        // default network took the stand-in's address when App was created (the server and its
        // setting are in place before the Application).
        ConnectivityManager connectivity = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://video/ottAlbumVideo?{\"albumId\":\"77\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(App.get()).getNextStartedActivity();
        VideoOlViewModel model = new ViewModelProvider(Robolectric.buildActivity(VideoOlActivity.class, album).setup().get())
                .get(VideoOlViewModel.class);
        end = System.currentTimeMillis() + 30000;
        while (model.getUrlLiveData().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(server.url() + "/MediaStatic/7001.mp4", model.getUrlLiveData().getValue());
        assertEquals("小熊过河", model.getVideoListLiveData().getValue().get(0).getName());
    }

    @Test
    public void closesWhenThePrivacyPageIsRefused() throws Exception {
        assertEquals(StartDriver.Outcome.APP_CLOSED, new StartDriver(recorder).runTrappingExit(server, false));
    }
}
