package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp;
import com.jalnoren.plugin.adbase.interstitial.InterstitialProvider;
import com.jalnoren.plugin.adbase.interstitial.NativeInterstitialActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.ad.core.AdProviderType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The interstitial filled by an own ad: ad/showInterstitial opens the interstitial page, which shows the own
 * ad of the interstitial placement (21), and again on each later show.
 */
public class AdOwnInterstitialTest extends AdOwnSlotBase {

    @Test
    public void interstitialShowsTheOwnAd() throws Exception {
        // The slots load 5 s after the placements came (the reward slot first); then the
        // interstitial's own ad.
        idleUntil(AdBasePao.Companion::isRewordVideoLoadedWithoutLoad);
        idleUntil(InterstitialHelp.INSTANCE.getProvider()::isLoaded);
        assertEquals(1, status("ad/showInterstitial"));
        Intent page = nextPage();
        assertEquals(NativeInterstitialActivity.class.getName(), page.getComponent().getClassName());
        // The ad the page shows is the own ad of placement 21.
        assertEquals(AdProviderType.OWN, InterstitialHelp.INSTANCE.getProvider().getBAd().getAvailableBAdInfo().getAdUnit().getAdProviderType());
        ActivityController<NativeInterstitialActivity> first = Robolectric.buildActivity(NativeInterstitialActivity.class, page).setup();
        runUntil(() -> server.calls("/AdReport/view").size() == 1);
        // The user taps the ad (its page opens) and comes back: the interstitial closes. Each
        // show after it shows the ad again (the slot loads the next one), reported seen.
        first.get().findViewById(com.jalnoren.R.id.bgView).performClick();
        assertNotNull(nextPage());
        first.pause().resume();
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        InterstitialProvider slot = InterstitialHelp.INSTANCE.getProvider();
        for (int show = 2; show <= 3; show++) {
            // A few seconds of play later, the slot's next ad loaded meanwhile.
            long closed = SystemClock.uptimeMillis();
            runUntil(() -> SystemClock.uptimeMillis() - closed > 5000 && !slot.getBAd().isLoading() && slot.isLoaded());
            int seen = server.calls("/AdReport/view").size();
            assertEquals(1, status("ad/showInterstitial"));
            ActivityController<NativeInterstitialActivity> next = Robolectric.buildActivity(NativeInterstitialActivity.class, nextPage()).setup();
            runUntil(() -> server.calls("/AdReport/view").size() > seen);
            assertFalse(next.get().isFinishing());
            next.get().onBackPressed();
            next.pause().stop().destroy();
        }
    }
}
