package com.ralbetec.android.information_sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalnoren.utils.ApkUtil;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter;
import com.ralbetec.android.information_sharing.bean.InformationShareBean;
import com.ralbetec.android.information_sharing.interfaces.IProcessCallBack;
import com.ralbetec.android.information_sharing.ui.AuthorizedPxActivity;
import com.ralbetec.android.information_sharing.ui.AuthorizedShareDataLandscapeActivity;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralShareLoginCallback;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import localserver.StandInServer;

/**
 * Account-data sharing from DSUtil: the account's share-signed apps come from the sign-in service; the first one
 * installed is asked through AuthorizedPxActivity, whose AuthorizedShareDataLandscapeActivity (here
 * the same app) hands over the signed-in account once the parent approves; a signed-out app logs
 * in with the sign handed over (OAuthApi/LoginShareSign).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountDataSharingTest {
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
    public void approvedShareHandsOverTheAccount() throws Exception {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        idleUntil(AppModuleManager.get()::hasInitSDK);
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login("13400134000", "abc12345", () -> null, msg -> null, () -> null);
        idleUntil(() -> AccountManager.getUserData().isLogin());

        DSUtil.getDefault().fetchShareAppInfo();
        idleUntil(DSUtil.getDefault()::isHasShareSignApp);
        InformationShareBean[] received = {null};
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        DSUtil.getDefault().getThirdProcessInfo(game, true, new IProcessCallBack() {
            @Override
            public void fetchInfoSuccess(String target, InformationShareBean bean, String token) {
                received[0] = bean;
            }

            @Override
            public void fetchInfoFail(String target, String msg) {
            }

            @Override
            public void refuse(String target, String msg) {
            }
        });
        AuthorizedPxActivity px = Robolectric.buildActivity(AuthorizedPxActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult ask = shadowOf(px).getNextStartedActivityForResult();
        assertEquals(AuthorizedShareDataLandscapeActivity.class.getName(), ask.intent.getComponent().getClassName());

        AuthorizedShareDataLandscapeActivity share = Robolectric.buildActivity(
                AuthorizedShareDataLandscapeActivity.class, ask.intent).setup().get();
        share.findViewById(R.id.btn_approve).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        shadowOf(px).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(share).getResultIntent());
        idleUntil(() -> received[0] != null);
        assertNotNull(BBAccountCenter.getDefault().getUserBean().getSign());
        assertEquals(BBAccountCenter.getDefault().getUserBean().getSign(), received[0].getSign());
        assertTrue(px.isFinishing());

        // The share login's last step (GeneralShareLoginDialog): signed out, the app logs in with
        // the handed-over sign, which the sign-in service knows as the account's.
        long accountId = BBAccountCenter.getDefault().getUserBean().getAccountID();
        AccountManager.getBusiness().getLoginBusiness().logout(() -> null, msg -> null);
        idleUntil(() -> !AccountManager.getUserData().isLogin());
        boolean[] loggedIn = {false};
        new LoginPersonalCenterPresenter(null).loginShareSign(received[0].getAccountID(), received[0].getSignType(),
                received[0].getSign(), new GeneralShareLoginCallback(() -> {
                    loggedIn[0] = true;
                    return null;
                }, msg -> null));
        idleUntil(() -> loggedIn[0]);
        assertEquals(accountId, BBAccountCenter.getDefault().getUserBean().getAccountID());
        assertEquals("13400134000", BBAccountCenter.getDefault().getUserBean().getPhone());
        // A sign the service never gave is refused with its message.
        String[] refused = {null};
        new LoginPersonalCenterPresenter(null).loginShareSign("0", "token", "not-a-sign",
                new GeneralShareLoginCallback(() -> null, msg -> {
                    refused[0] = msg;
                    return null;
                }));
        idleUntil(() -> refused[0] != null);
        assertEquals("登录已失效，请重新登录", refused[0]);
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
