package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper;
import com.jalnoren.plugin.shutdown.activity.BBAdExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 53's exit ad: with an own ad loaded in the platform, the exit slot (placement 2, which holds
 * no ad of its own here) takes it from the platform's shared cache, and the game's
 * game/showExitGameDialog opens the exit page of an own ad instead of the default one.
 */
public class AdOwnExitTest extends AdOwnSlotBase {

    @Test
    public void exitShowsTheOwnAdExitPage() throws Exception {
        runUntil(() -> ShutdownAdHelper.INSTANCE.isLoaded() && ShutdownAdHelper.INSTANCE.getShutdownInfo() != null);
        assertEquals(1, status("game/showExitGameDialog"));
        Intent page = nextPage();
        assertEquals(BBAdExitActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(BBAdExitActivity.class, page).setup();
    }
}
