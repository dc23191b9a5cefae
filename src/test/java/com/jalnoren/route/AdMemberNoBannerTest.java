package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.plugin.adbase.AdBaseErrorDataLogic;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.AdService;
import localserver.SignInService;
import localserver.StandInServer;

/**
 * The banner's rule: a paid user sees no banner. The user signs in on the stand-in sign-in service and
 * the account becomes a member there (test code only: nothing is bought here); the app's user sync
 * (as after a pay dialog) brings the membership into the account store, the ad platform's VIP
 * check reads it from the account and finds third-party ad units in the server's placements, and
 * the ad-slot plugin drops them: no banner for custom/checkBanner or ad/showBanner.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMemberNoBannerTest {
    private static final String PHONE = "13700137000";
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        server.service(AdService.class).setPlaces(AdSlotRoutesTest.PLACES);
        P03TestSignature.register();
        GameRouteCalls.startToMain();
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        idleUntil(() -> PHONE.equals(AccountManager.getUserData().getPhone()));
        server.service(SignInService.class).account(PHONE).vipTypeList = new JSONArray("[{\"vipType\":1,\"vipExpiry\":0}]");
        AccountManager.getAccountCore().synUserInfo("");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void memberGetsNoBanner() throws Exception {
        // The flag is set before the config answer's success drops the placements.
        idleUntil(() -> AdBaseErrorDataLogic.getInstance().isErrorData() && !AdBasePao.Companion.isCanLoadBanner());
        assertEquals("false", data("custom/checkBanner"));
        assertEquals(1, status("ad/showBanner"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdSlotRoutesTest.engineCalled("BANNER_SHOW_STATE"));
    }
}
