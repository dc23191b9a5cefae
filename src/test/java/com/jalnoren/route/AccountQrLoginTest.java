package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.login.general.LoginQrWechatDialog;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager;
import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness;
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.login.BBLogin;
import com.ralbetec.jalnoren.login.LoginCallback;
import com.ralbetec.jalnoren.login.LoginType;
import com.ralbetec.jalnoren.login.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import localserver.SignInService;
import localserver.StandInServer;

/**
 * One-key phone login and WeChat scan login (from account/showLogin; vendor login)
 * with the one-key-login SDK stand-in (unavailable) and the stand-in sign-in service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountQrLoginTest {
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

    /** Idles the main looper with its clock running, so delayed retries run too. */
    private static void idleUntil(GameRouteCalls.Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.holds());
    }

    /**
     * The ShanYan plugin registers the one-key login module at SDK init; on a device where
     * one-key login is unavailable, account/showLogin falls back to the scan login dialog.
     */
    @Test
    public void oneKeyLoginUnavailableFallsBackToScanLogin() throws Exception {
        GameRouteCalls.startToMain();
        assertNotNull(ModuleManager.getModule("shanyanLogin"));
        GameRouteCalls.data("account/showLogin?style=1");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginQrWechatDialog);
        assertFalse(ShanyanLoginManager.isAvailable());
    }

    /**
     * The scan login dialog shows the WeChat login QR code and polls its result; once the
     * WeChat user scans it, the account of that phone is signed in.
     */
    @Test
    public void wechatScanSignsIn() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        GameRouteCalls.data("account/showLogin?style=1");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LoginQrWechatDialog);
        ImageView qrCode = ShadowDialog.getLatestDialog().findViewById(R.id.ivQrWechat);
        idleUntil(() -> qrCode.getDrawable() instanceof BitmapDrawable);
        idleUntil(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("/OAuthApi/QrCodeLoginResult")));
        assertFalse(AccountManager.getUserData().isLogin());

        server.service(SignInService.class).scanQrCode(PHONE);
        idleUntil(() -> AccountManager.getUserData().isLogin());
        assertNotNull(server.service(SignInService.class).account(PHONE));
        assertEquals("true", GameRouteCalls.data("account/isLogin"));
        assertTrue(GameRouteCalls.data("account/getUserInfo").contains(PHONE));
    }

    /**
     * Vendor login, on a device without a vendor sign-in service: the login SDK facade finds
     * no platform for the vendor (no BBS_LOGIN_ platform), no vendor account plugin injected a login
     * module, so the account offers no vendor login and asks nothing about bindings.
     */
    @Test
    public void vendorLoginAbsentOnThisDevice() throws Exception {
        Main main = GameRouteCalls.startToMain().get();
        LoginType huawei = LoginType.getHuaweiLoginType(main);
        assertEquals(LoginType.HUAWEI, huawei);
        BBLogin.getInstance(main).loginType(huawei).login(new LoginCallback() {
        });
        assertNull(AbstractPlatformFactory.factory(main, huawei));

        assertNull(AccountThirdAccount.INSTANCE.getThirdAccountModule());
        assertEquals(0, AccountThirdAccount.INSTANCE.getLoginMethod());
        boolean[] synced = {true};
        ThirdAccountBusiness.INSTANCE.synBindLoginDetailInfo(ok -> {
            synced[0] = ok;
            return null;
        });
        assertFalse(synced[0]);
        assertTrue(server.calls.stream().noneMatch(c -> c.path.contains("BindLogin")));
    }
}
