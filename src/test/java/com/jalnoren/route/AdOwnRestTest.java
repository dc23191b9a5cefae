package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnoren.plugin.rest.activity.ADRestActivity;
import com.jalnoren.plugins.pao.AdBasePao;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 53's rest ad: with the rest placement's own ad (10) loaded, the game's business/showRest
 * opens the rest page of the ad version (ADRestActivity), which asks the ad slot for its ad.
 */
public class AdOwnRestTest extends AdOwnSlotBase {

    @Test
    public void restOpensTheAdRestPage() throws Exception {
        runUntil(AdBasePao.Companion::isAdRestLoaded);
        assertEquals(1, status("business/showRest"));
        Intent page = nextPage();
        assertEquals(ADRestActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(ADRestActivity.class, page).setup();
    }
}
