package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.startToMain;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalnoren.app.App;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.managers.verify.VerifyCoreTest;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;
import com.ralbetec.jalnoren.verify.ui.number.activity.NumberVerifyActivity;
import com.jalnoren.plugin.timer.manager.RestTimer;
import com.jalnoren.plugins.pao.RestPao;
import com.jalnoren.plugins.pao.TimerPao;
import com.jalnoren.plugin.rest.activity.NormalRestActivity;
import com.jalnoren.plugin.webview.R;
import com.jalnoren.plugin.webview.activity.OldWebBoxActivity;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Content plugins, from the game's routes and the plugins' facades after the start. */
@RunWith(RobolectricTestRunner.class)
public class ContentPluginsTest {
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        main = startToMain();
    }

    /** Once the home page is reached the use-time count runs; at the limit the tick opens the rest page. */
    @Test
    public void restReminderAtTheUseLimit() throws Exception {
        TimerPao.outSleepRest();
        assertEquals("false", data("rest/isSleepTime"));
        data("rest/setRestSwitch?{\"enable\":true}");
        TimerPao.startTime();
        RestTimer.getInstance().setUsedToLimit();
        idleUntil(() -> !"0".equals(SpUtil.getString("REST_START", "0")));
        assertTrue(TimerPao.checkIntoRest());
        assertTrue(TimerPao.getResidualRestTime() > 0);
        assertEquals(NormalRestActivity.class.getName(), nextStarted().getComponent().getClassName());
        TimerPao.stopTime();
    }

    /**
     * The game's showRest opens the plain rest page (no ad rest loaded); the page counts
     * down in rest. A right answer on the gate opens the parent centre from it, and on leaving
     * ends rest.
     */
    @Test
    public void showRestOpensTheRestPage() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        data("business/showRest");
        Intent started = nextStarted();
        assertEquals(NormalRestActivity.class.getName(), started.getComponent().getClassName());
        NormalRestActivity rest = Robolectric.buildActivity(NormalRestActivity.class, started).setup().get();
        assertTrue(RestPao.isInRest());

        // The number gate (VerifyConfig type 4); the parent centre's tap waits out showRest's
        // 500 ms (real time) tap lock.
        BaseVerifyManager.config().setVerifyType(4);
        idleUntil(() -> System.currentTimeMillis() - App.get().lastTime >= 500);
        rest.getParentCenterEnTryView().performClick();
        passGate();
        assertEquals(ParentCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        rest.onBackPressed();
        passGate();
        assertTrue(rest.isFinishing());
        assertFalse(RestPao.isInRest());
    }

    /**
     * With the sleep time set just after midnight (00:30, wake 08:00), the afternoon is not
     * sleep time, and the game's showRest opens the day rest with its countdown shown, not the
     * night rest.
     */
    @Test
    public void sleepTimeAfterMidnightLeavesTheAfternoonADayRest() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        RestTimeHelper.INSTANCE.setSleepTime("00:30");
        assertEquals("false", data("rest/isSleepTime"));
        data("business/showRest");
        NormalRestActivity rest = Robolectric.buildActivity(NormalRestActivity.class, nextStarted()).setup().get();
        assertEquals(View.VISIBLE, rest.getCountDownTextView().getVisibility());
    }

    /** Answers the number gate just opened rightly. */
    private void passGate() throws Exception {
        // The keypad drops a tap on the key tapped last within 800 ms of real time.
        ClickUtils.isFastDoubleClick();
        ActivityController<NumberVerifyActivity> gate = Robolectric.buildActivity(NumberVerifyActivity.class, nextStarted()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        for (int digit : VerifyCoreTest.question(gate.get())) {
            VerifyCoreTest.tap(gate.get(), digit);
        }
        assertTrue(gate.get().isFinishing());
        gate.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The game's openWebNavigator opens the web box on its default page. */
    @Test
    public void webNavigatorOpensTheWebBox() throws Exception {
        data("business/openWebNavigator");
        Intent started = nextStarted();
        assertEquals(OldWebBoxActivity.class.getName(), started.getComponent().getClassName());
        OldWebBoxActivity box = Robolectric.buildActivity(OldWebBoxActivity.class, started).setup().get();
        assertTrue(box.mIBaseWebView != null && box.findViewById(R.id.box_fl_webview) != null);
    }

    /** The game's share reaches the share plugin; with no share platform configured (no WeChat, QQ or Weibo keys) the board is refused. */
    @Test
    public void shareWithoutPlatformsIsRefused() throws Exception {
        data("util/share?{\"type\":\"2\",\"title\":\"t\",\"text\":\"x\",\"url\":\"https://share.example/a\"}");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有合适的分享平台。", ShadowToast.getTextOfLatestToast());
    }

    private Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        idleUntil(() -> started[0] != null || (started[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The game's patch path is the stored patch of its type, none until one is there. */
    @Test
    public void gamePatchPathOfTheStoredPatch() throws Exception {
        File patch = new File(BBHelper.getRootFilePath() + "/hotfix", "game_patch_3");
        assertEquals("", data("base/getGamePatchPath?{\"type\":3}"));
        assertTrue(patch.getParentFile().mkdirs() && patch.createNewFile());
        assertEquals(patch.getAbsolutePath(), text("base/getGamePatchPath?{\"type\":3}"));
        assertEquals("", data("base/getGamePatchPath"));
    }
}
