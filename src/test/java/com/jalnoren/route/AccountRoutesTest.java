package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralInputView;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralLoginDialog;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralLoginSmsDialog;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralModifyPasswordDialog;
import com.ralbetec.jalnoren.account.babybusui.login.general.LoginQrWechatDialog;
import com.ralbetec.jalnoren.account.base.AccountManager;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import com.ralbetec.jalnoren.network.P03TestSignature;

import localserver.SignInService;
import localserver.StandInServer;

/**
 * The login as the game starts it (account/showLogin), against the stand-in sign-in service, and the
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

    /** The game got this login callback (cocos2dCallback LoginCallback ... event) after call number from. */
    private static boolean gameGot(int from, String event) {
        List<String[]> calls = Cocos2dxEngine.getCalls();
        return calls.subList(from, calls.size()).stream().anyMatch(c -> Arrays.asList(c).contains("LoginCallback") && c[c.length - 1].equals(event));
    }

    /**
     * account/showLogin opens the login dialogs; password login there makes the account on
     * the sign-in service; once the account data are synced (baby profile, rest settings) the
     * dialog closes, the game gets the success callback and reads the account logged in.
     */
    @Test
    public void showLoginSignsInWithPassword() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        int calls = Cocos2dxEngine.getCalls().size();
        GameRouteCalls.data("account/showLogin?style=1");
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginQrWechatDialog);
        Dialog qr = ShadowDialog.getLatestDialog();
        // The QR dialog offers SMS and password login; the second switches to password login. The
        // account buttons take one click in 800 ms (CommonUtil.isFastDoubleClick).
        Thread.sleep(900);
        ((ViewGroup) qr.findViewById(R.id.llLoginMethod)).getChildAt(1).performClick();
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GeneralLoginDialog);
        Dialog login = ShadowDialog.getLatestDialog();
        ((GeneralInputView) login.findViewById(R.id.vPhone)).getContentView().setText(PHONE);
        ((GeneralInputView) login.findViewById(R.id.vPwd)).getContentView().setText("abc12345");
        login.findViewById(R.id.vClick).performClick();
        Thread.sleep(900);
        login.findViewById(R.id.tvConfirm).performClick();

        GameRouteCalls.idleUntil(() -> gameGot(calls, "success"));
        assertFalse(login.isShowing());
        assertNotNull(server.service(SignInService.class).account(PHONE));
        assertEquals("true", GameRouteCalls.data("account/isLogin"));
        assertTrue(GameRouteCalls.data("account/getUserInfo").contains(PHONE));
        // The web pages' read of the user: no picture, no VIP.
        String web = GameRouteCalls.data("account/getUserInfoForWeb");
        assertTrue(web, web.contains("\"avatar\":\"\"") && web.contains("\"isVip\":\"0\"") && web.contains(PHONE));
    }

    /**
     * SMS login: the code the sign-in service "sent" logs in; a wrong one is refused and the
     * dialog shows the server's message (the refusal reaches the presenter's error handling).
     */
    @Test
    public void smsLoginChecksTheCode() throws Exception {
        String phone = "13500002222";
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        int calls = Cocos2dxEngine.getCalls().size();
        GameRouteCalls.data("account/showLogin?style=1");
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginQrWechatDialog);
        Thread.sleep(900);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llLoginMethod)).getChildAt(0).performClick();
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GeneralLoginSmsDialog);
        Dialog login = ShadowDialog.getLatestDialog();
        ((GeneralInputView) login.findViewById(R.id.vPhone)).getContentView().setText(phone);
        GeneralInputView code = login.findViewById(R.id.vCode);
        login.findViewById(R.id.vClick).performClick();
        Thread.sleep(900);
        code.getRightView().performClick();
        GameRouteCalls.idleUntil(() -> server.service(SignInService.class).smsCode(phone) != null);

        code.getContentView().setText("000000".equals(server.service(SignInService.class).smsCode(phone)) ? "111111" : "000000");
        Thread.sleep(900);
        login.findViewById(R.id.tvConfirm).performClick();
        GameRouteCalls.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isShowing());

        code.getContentView().setText(server.service(SignInService.class).smsCode(phone));
        Thread.sleep(900);
        login.findViewById(R.id.tvConfirm).performClick();
        GameRouteCalls.idleUntil(() -> gameGot(calls, "success"));
        assertFalse(login.isShowing());
        assertTrue(GameRouteCalls.data("account/getUserInfo").contains(phone));
    }

    /**
     * Password change from account/showModifyPasswordDialog: a wrong old password is refused
     * with the server's message; the right one changes it, and the new password then logs in.
     */
    @Test
    public void modifyPasswordChecksTheOldOne() throws Exception {
        String phone = "13600136000";
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        // Its own login's success: the account store outlives each test's app, so an earlier test's
        // user is signed in until this login lands, and a change sent before names that user.
        boolean[] signedIn = {false};
        AccountManager.getBusiness().getLoginBusiness().login(phone, "abc12345", () -> {
            signedIn[0] = true;
            return null;
        }, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> signedIn[0]);
        GameRouteCalls.data("account/showModifyPasswordDialog?style=1");
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GeneralModifyPasswordDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GeneralInputView) dialog.findViewById(R.id.vPwd)).getContentView().setText("abc54321");
        ((GeneralInputView) dialog.findViewById(R.id.vNewPwd)).getContentView().setText("new12345");
        Thread.sleep(900);
        dialog.findViewById(R.id.tvConfirm).performClick();
        GameRouteCalls.idleUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        ((GeneralInputView) dialog.findViewById(R.id.vPwd)).getContentView().setText("abc12345");
        Thread.sleep(900);
        dialog.findViewById(R.id.tvConfirm).performClick();
        GameRouteCalls.idleUntil(() -> !dialog.isShowing());
        signedIn[0] = false;
        AccountManager.getBusiness().getLoginBusiness().login(phone, "new12345", () -> {
            signedIn[0] = true;
            return null;
        }, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> signedIn[0]);
    }
}
