package com.ralbetec.android.account.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.StandInServer;

/**
 * The single-device check from its start, the broadcast to CheckOnlyDeviceReceiver (in the manifest): with
 * single-device checking on and a signed-in user, it asks the sign-in service whether this device
 * still holds the login, and the user stays signed in while it does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheckOnlyDeviceTest {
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
    public void broadcastChecksTheLoginDevice() throws Exception {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        idleUntil(AppModuleManager.get()::hasInitSDK);
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login("13500135000", "abc12345", () -> null, msg -> null, () -> null);
        idleUntil(() -> BBAccountCenter.getDefault().getUserBean() != null);
        boolean[] kicked = {false};
        BBAccountCenter.getDefault().setCheckOnlyDevice(true, 15000L, () -> kicked[0] = true);

        App.get().sendBroadcast(new Intent(App.get(), CheckOnlyDeviceReceiver.class));
        idleUntil(() -> server.calls("/OAuthApi/LoginOnlyDevice").size() == 1
                && server.calls("/OAuthApi/LoginOnlyDevice").get(0).answered == 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BBAccountCenter.getDefault().getUserBean() != null);
        assertEquals(false, kicked[0]);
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
