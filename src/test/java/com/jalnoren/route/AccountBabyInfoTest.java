package com.jalnoren.route;

import static org.junit.Assert.assertEquals;

import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.SignInService;
import localserver.StandInServer;

/**
 * The baby profile as the game starts it (account/updateBabyInfo, account/getBabyInfoJson), for an account
 * signed in on the stand-in sign-in service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountBabyInfoTest {
    private static final String PHONE = "13900139000";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void updateBabyInfoReachesAccount() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        // After sign-in the account data are synced: a first baby profile is made for the account.
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin() && AccountManager.getBabyData().getBabyInfo() != null);

        GameRouteCalls.data("account/updateBabyInfo?name=朵朵&birthday=1600000000000&sex=2");
        GameRouteCalls.idleUntil(() -> AccountManager.getBabyData().getBabyInfo() != null
                && "朵朵".equals(AccountManager.getBabyData().getBabyInfo().getName()));
        JSONObject baby = new JSONObject(GameRouteCalls.text("account/getBabyInfoJson"));
        assertEquals(2, baby.getInt("sex"));
        assertEquals("朵朵", server.service(SignInService.class).account(PHONE).babies.get(0).getString("nickName"));
    }
}
