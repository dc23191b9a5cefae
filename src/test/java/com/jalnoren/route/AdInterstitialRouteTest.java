package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.plugin.adbase.AdBaseManager;
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.AdService;
import localserver.StandInServer;

/**
 * The interstitial from the game's side: once the server's placements hold the interstitial (21),
 * business/loadInterstitial reaches the interstitial slot through the ad-slot plugin, which asks
 * the ad platform for it. No ad network is in the build, so the game is told none is
 * loaded (ad/isInterstitialLoad).
 */
@RunWith(RobolectricTestRunner.class)
public class AdInterstitialRouteTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        server.service(AdService.class).setPlaces(AdSlotRoutesTest.PLACES);
        P03TestSignature.register();
        GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void loadInterstitialAfterThePlacements() throws Exception {
        idleUntil(() -> AdBaseManager.INSTANCE.isAdCanLoad(21));
        assertNull(InterstitialHelp.INSTANCE.getProvider().getBAd());
        assertEquals(1, status("business/loadInterstitial"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialHelp.INSTANCE.getProvider().getBAd());
        assertEquals("false", GameRouteCalls.data("ad/isInterstitialLoad"));
    }
}
