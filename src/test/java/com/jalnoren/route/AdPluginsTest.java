package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.route;
import static com.jalnoren.route.GameRouteCalls.startToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.markettip.activity.LandscapeMarketTipActivity;
import com.jalnoren.plugin.shutdown.PluginShutdown;
import com.jalnoren.plugin.shutdown.activity.DefaultExitActivity;
import com.jalnoren.plugins.pao.MarketTipPao;
import com.ralbetec.jalnoren.Main;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Plugins (exit dialog, install-guide tip), from their starts after the start (the hot-start splash: StartTest). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdPluginsTest {
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        main = startToMain();
    }

    /** Pages a test opened, and the game page, leave when it ends. */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @After
    public void closePages() {
        for (ActivityController<?> page : pages) {
            page.pause().stop().destroy();
        }
        main.pause().stop();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(cls, intent).setup();
        pages.add(page);
        return page.get();
    }

    private static Intent nextStarted() {
        return shadowOf(App.get()).getNextStartedActivity();
    }

    /** The game's exit call opens the default exit page once; cancel closes it and allows the next one. */
    @Test
    public void exitDialogFromTheGame() throws Exception {
        assertEquals(1, route("game/showExitGameDialog").getInt("status"));
        Intent exit = nextStarted();
        assertEquals(DefaultExitActivity.class.getName(), exit.getComponent().getClassName());
        route("game/showExitGameDialog");
        assertNull(nextStarted());
        DefaultExitActivity page = open(DefaultExitActivity.class, exit);
        page.findViewById(com.jalnoren.R.id.tv_exit_cancel).performClick();
        assertTrue(page.isFinishing());
        assertTrue(PluginShutdown.isDismiss);
        route("game/showExitGameDialog");
        assertEquals(DefaultExitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The install-guide tip shows for a market with guide art; when Qiqi has walked in, the tapping-hand gesture plays; its install button closes it. */
    @Test
    public void installGuideForAMarketWithGuideArt() throws Exception {
        assertFalse(MarketTipPao.INSTANCE.isShowForNewWeMediaLogic("B001", "2"));
        assertTrue(MarketTipPao.INSTANCE.isShowForNewWeMediaLogic("A004", "2"));
        MarketTipPao.INSTANCE.show("app.key", "App", "A004", "2");
        Intent tip = nextStarted();
        assertEquals(LandscapeMarketTipActivity.class.getName(), tip.getComponent().getClassName());
        LandscapeMarketTipActivity page = open(LandscapeMarketTipActivity.class, tip);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView gesture = page.findViewById(com.jalnoren.R.id.iv_guide_Gesture);
        assertEquals(View.VISIBLE, gesture.getVisibility());
        assertTrue(((AnimationDrawable) gesture.getDrawable()).isRunning());
        page.findViewById(com.jalnoren.R.id.rl_bottom_frame).performClick();
        assertTrue(page.isFinishing());
    }

    /** The tip for an own-ad-system app (place 7) whose click this process never stored, as after a restart: its install button closes it. */
    @Test
    public void installGuideForAnAppWithNoStoredClick() throws Exception {
        MarketTipPao.INSTANCE.show("app.key", "App", "A004", "7");
        LandscapeMarketTipActivity page = open(LandscapeMarketTipActivity.class, nextStarted());
        page.findViewById(com.jalnoren.R.id.rl_bottom_frame).performClick();
        assertTrue(page.isFinishing());
    }

    /** A tip asked for without a placement opens all the same; sent to the background before Qiqi walks in, it plays his entrance and the gesture on coming back. */
    @Test
    public void installGuideWithoutAPlacementPlaysOnComingBack() throws Exception {
        MarketTipPao.INSTANCE.show("app.key", "App", "A004", null);
        ActivityController<LandscapeMarketTipActivity> tip = Robolectric.buildActivity(LandscapeMarketTipActivity.class, nextStarted()).setup();
        pages.add(tip);
        tip.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView gesture = tip.get().findViewById(com.jalnoren.R.id.iv_guide_Gesture);
        assertEquals(View.VISIBLE, gesture.getVisibility());
        assertTrue(((AnimationDrawable) gesture.getDrawable()).isRunning());
    }
}
