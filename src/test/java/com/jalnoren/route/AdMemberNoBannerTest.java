package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.plugin.adbase.AdBaseErrorDataLogic;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.AdService;
import localserver.StandInServer;

/**
 * Job 49's rule: a paid user sees no banner. The account says member (test code stores an active
 * membership in the account store), the ad platform's VIP check reads it from the account and finds
 * third-party ad units in the server's placements, and the ad-slot plugin drops them: no banner
 * for custom/checkBanner or ad/showBanner.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMemberNoBannerTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        server.service(AdService.class).setPlaces(AdSlotRoutesTest.PLACES);
        P03TestSignature.register();
        SpUtil.getInstance().set("login_user_data", "{\"accountID\":7,\"vipTypeList\":[{\"vipType\":1,\"vipExpiry\":0}]}");
        BBAccountCenter.getDefault().refreshUserInfo();
        GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void memberGetsNoBanner() throws Exception {
        idleUntil(() -> !server.calls("/AdPlacement/GetPlaces").isEmpty());
        idleUntil(() -> AdBaseErrorDataLogic.getInstance().isErrorData());
        assertEquals("false", data("custom/checkBanner"));
        assertEquals(1, status("ad/showBanner"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdSlotRoutesTest.engineCalled("BANNER_SHOW_STATE"));
    }
}
