package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralInputView;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralLoginDialog;
import com.ralbetec.jalnoren.account.babybusui.login.general.LoginQrWechatDialog;
import com.ralbetec.jalnoren.account.base.AccountManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.ralbetec.jalnoren.network.P03TestSignature;

import localserver.SignInService;
import localserver.StandInServer;

/**
 * Job 30 as the game starts it (account/showLogin), against the stand-in sign-in service, and the
 * signed-in user as the game and its web pages read it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountRoutesTest {
    private static final String PHONE = "13800138000";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Job 30: account/showLogin opens the login dialogs; password login there makes the account on
     * the sign-in service and the game then reads it logged in.
     */
    @Test
    public void showLoginSignsInWithPassword() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        GameRouteCalls.data("account/showLogin?style=1");
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginQrWechatDialog);
        Dialog qr = ShadowDialog.getLatestDialog();
        // The QR dialog offers SMS and password login; the second switches to password login.
        ((ViewGroup) qr.findViewById(R.id.llLoginMethod)).getChildAt(1).performClick();
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GeneralLoginDialog);
        Dialog login = ShadowDialog.getLatestDialog();
        ((GeneralInputView) login.findViewById(R.id.vPhone)).getContentView().setText(PHONE);
        ((GeneralInputView) login.findViewById(R.id.vPwd)).getContentView().setText("abc12345");
        login.findViewById(R.id.vClick).performClick();
        // The account buttons take one click in 800 ms (CommonUtil.isFastDoubleClick).
        Thread.sleep(900);
        login.findViewById(R.id.tvConfirm).performClick();

        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());
        assertNotNull(server.service(SignInService.class).account(PHONE));
        assertEquals("true", GameRouteCalls.data("account/isLogin"));
        assertTrue(GameRouteCalls.data("account/getUserInfo").contains(PHONE));
        // The web pages' read of the user: no picture, no VIP.
        String web = GameRouteCalls.data("account/getUserInfoForWeb");
        assertTrue(web, web.contains("\"avatar\":\"\"") && web.contains("\"isVip\":\"0\"") && web.contains(PHONE));
    }
}
