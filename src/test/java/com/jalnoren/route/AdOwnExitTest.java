package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper;
import com.jalnoren.plugin.shutdown.activity.BBAdExitActivity;
import com.jalnoren.plugin.shutdown.activity.BBWeMediaExitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 53's exit ad: with own and self-media ads loaded in the platform, the exit slot (placement 2,
 * which holds no ad of its own here) takes one from the platform's shared cache, and the game's
 * game/showExitGameDialog opens the exit page of that ad's kind instead of the default one.
 */
public class AdOwnExitTest extends AdOwnSlotBase {

    @Test
    public void exitShowsTheOwnAdExitPage() throws Exception {
        runUntil(() -> ShutdownAdHelper.INSTANCE.isLoaded() && ShutdownAdHelper.INSTANCE.getShutdownInfo() != null);
        assertEquals(1, status("game/showExitGameDialog"));
        Intent page = nextPage();
        String name = page.getComponent().getClassName();
        assertTrue(name, name.equals(BBAdExitActivity.class.getName()) || name.equals(BBWeMediaExitActivity.class.getName()));
        Robolectric.buildActivity(Class.forName(name).asSubclass(android.app.Activity.class), page).setup();
    }
}
