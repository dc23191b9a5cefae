package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper;
import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugin.shutdown.activity.BBAdExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The exit ad: the exit slot (placement 2) loads its own native ad, and the game's
 * game/showExitGameDialog opens the own-ad exit page instead of the default one, with the ad
 * rendered in its picture area.
 */
public class AdOwnExitTest extends AdOwnSlotBase {

    @Test
    public void exitShowsTheOwnAdExitPage() throws Exception {
        runUntil(() -> ShutdownAdHelper.INSTANCE.isLoaded() && ShutdownAdHelper.INSTANCE.getShutdownInfo() != null);
        assertEquals(1, status("game/showExitGameDialog"));
        Intent page = nextPage();
        assertEquals(BBAdExitActivity.class.getName(), page.getComponent().getClassName());
        BBAdExitActivity exit = Robolectric.buildActivity(BBAdExitActivity.class, page).setup().get();
        ViewGroup adContainer = (ViewGroup) ((ViewGroup) exit.findViewById(R.id.rl_bbad_view)).getChildAt(0);
        assertTrue(adContainer.getChildCount() > 0);
    }
}
