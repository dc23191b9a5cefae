package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.plugin.adbase.rest.RestHelper;
import com.jalnoren.plugin.rest.activity.ADRestActivity;
import com.jalnoren.plugin.timer.manager.RestTimer;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.TimerPao;
import com.ralbetec.jalnoren.ad.strategy.manager.AdCacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The rest ad: with the rest placement's own ad (10) loaded, the rest at the play-time limit
 * opens the rest page of the ad version (ADRestActivity), which shows that ad. The game's
 * business/showRest during the rest, with the rest placement's cache emptied and the reward ad
 * (23) loaded, opens a second page, and the rest ends by its countdown without a throw: the rest
 * placement keeps to its own ads (disableCacheInOtherPlacement); the lent reward ad's param, no
 * native one, threw ClassCastException at the close.
 */
public class AdOwnRestTest extends AdOwnSlotBase {

    @Test
    public void restOpensTheAdRestPage() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        runUntil(() -> AdBasePao.Companion.isRewordVideoLoadedWithoutLoad()
                && AdCacheManager.getInstance().getCacheFromPlacementId("10", false, "") != null);
        TimerPao.outSleepRest();
        data("rest/setRestSwitch?{\"enable\":true}");
        TimerPao.startTime();
        RestTimer.getInstance().setUsedToLimit();
        Intent page = nextPage();
        assertEquals(ADRestActivity.class.getName(), page.getComponent().getClassName());
        ActivityController<ADRestActivity> rest = Robolectric.buildActivity(ADRestActivity.class, page).setup();
        TimerPao.stopTime();
        runUntil(() -> rest.get().findViewById(R.id.btnIv) != null);
        // The rest placement's cache emptied (as the platform does at a cap); the game asks for
        // the rest again after showRest's 500 ms (real time) tap lock.
        RestHelper.INSTANCE.getProvider().getBAd().clearCache();
        idleUntil(() -> System.currentTimeMillis() - App.get().lastTime >= 500);
        assertEquals(1, status("business/showRest"));
        Intent next = nextPage();
        rest.pause();
        Activity second = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(TimerPao.getResidualRestTime() + 1));
        assertTrue(second.isFinishing());
    }
}
