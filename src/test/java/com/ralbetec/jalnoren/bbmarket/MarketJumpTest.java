package com.ralbetec.jalnoren.bbmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game asks to open another app's store page (route apk/openOtherMarket); the app's
 * BBMarket plugin, set up after the SDK init, picks the installed store and starts its Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJumpTest {

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(App.get().getPackageManager()).installPackage(info);
    }

    @Test
    public void gameRouteOpensTheInstalledStore() throws InterruptedException {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        // Heard after every module's afterSDKInit, where PluginBBMarket sets up the market SDK.
        final boolean[] ready = {false};
        AppModuleManager.get().addInitSDKCallback(() -> ready[0] = true);
        AppModuleManager.get().initSDK();
        for (int i = 0; i < 500 && !ready[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(ready[0]);

        // No store on the device: nothing to jump to, and the route says so.
        assertTrue(EngineMessageManager.sendMessage("openProtocol", "jalnoren://apk/checkDownloadMarket").contains("false"));

        install("com.huawei.appmarket");
        assertTrue(EngineMessageManager.sendMessage("openProtocol", "jalnoren://apk/checkDownloadMarket").contains("true"));
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://apk/openOtherMarket?{\"appKey\":\"com.example.other\"}");

        Intent started = shadowOf(App.get()).getNextStartedActivity();
        assertNotNull("no store opened", started);
        assertEquals("com.huawei.appmarket", started.getPackage());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().startsWith("market://details?id=com.example.other&caller="));
    }
}
