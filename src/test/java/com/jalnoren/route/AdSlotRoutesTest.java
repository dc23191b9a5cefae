package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;

import com.ralbetec.jalnoren.network.P03TestSignature;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.AdService;
import localserver.StandInServer;

/**
 * The ad slots from the game's side: the ad-slot plugin, created at start, asks the stand-in
 * ad config service for its placements; the banner slot then answers custom/checkBanner, and
 * ad/showBanner puts the banner on Main and tells the game (BANNER_SHOW_STATE 1), ad/removeBanner
 * takes it away (BANNER_SHOW_STATE 0).
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotRoutesTest {
    private StandInServer server;

    /**
     * The placements the ad config service answers in these tests: the banner (17) and the
     * interstitial (21), each with one third-party unit.
     */
    static final String PLACES = "[{\"placementID\":\"17\",\"format\":2,\"adUnits\":[{\"unitID\":\"banner-unit\","
            + "\"appID\":\"app\",\"adID\":1701,\"adVertiserID\":15,\"priority\":1,\"weight\":1}]},"
            + "{\"placementID\":\"21\",\"format\":3,\"adUnits\":[{\"unitID\":\"interstitial-unit\","
            + "\"appID\":\"app\",\"adID\":2101,\"adVertiserID\":15,\"priority\":1,\"weight\":1}]}]";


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

    /** Whether one call the engine took holds all these parts. */
    static boolean engineCalled(String... parts) {
        for (String[] call : Cocos2dxEngine.getCalls()) {
            String joined = String.join("|", call);
            boolean all = true;
            for (String part : parts) {
                all &= joined.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    static String answer(String url) {
        try {
            return data(url);
        } catch (Throwable e) {
            return "";
        }
    }

    @Test
    public void bannerFromTheServersPlacements() throws Exception {
        idleUntil(() -> !server.calls("/AdPlacement/GetPlaces").isEmpty());
        idleUntil(() -> "true".equals(answer("custom/checkBanner")));
        assertEquals(1, status("ad/showBanner"));
        idleUntil(() -> engineCalled("BANNER_SHOW_STATE", "1"));
        assertEquals(1, status("ad/removeBanner"));
        idleUntil(() -> engineCalled("BANNER_SHOW_STATE", "0"));
    }
}
