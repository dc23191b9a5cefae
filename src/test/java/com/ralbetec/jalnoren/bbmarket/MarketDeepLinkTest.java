package com.ralbetec.jalnoren.bbmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.manager.MarketManager;
import com.ralbetec.jalnoren.bbmarket.manager.SilentMarketConfig;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.StandInServer;

/**
 * The market SDK's server side (stand-in server): at init a domestic app fetches its store data
 * (which stores download silently), and a jump to such a store asks for the store's deep link and
 * starts it instead of the plain store page.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketDeepLinkTest {

    @Test
    public void silentStoreJumpOpensTheServersDeepLink() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            P03TestSignature.register();
            BBMarketConfig config = new BBMarketConfig();
            config.setChannel("A004");
            config.setAppId(1001);
            config.setBusinessId(1001);
            config.setDomainInfo(BBNetWorkHelper.getDomainInfo());
            MarketManager.INSTANCE.init(config);
            for (int i = 0; i < 300 && SilentMarketConfig.getInstance().xiaomiMarketVersion != 1; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(1, MarketManager.INSTANCE.getAutoDownTypeWithMarketTag("com.xiaomi.market"));
            assertTrue(MarketManager.INSTANCE.isSupportSilentDownload("com.xiaomi.market"));

            PackageInfo store = new PackageInfo();
            store.packageName = "com.xiaomi.market";
            shadowOf(App.get().getPackageManager()).installPackage(store);
            MarketManager.INSTANCE.jumpMarket("com.example.other");
            Intent started = null;
            for (int i = 0; i < 300 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(App.get()).getNextStartedActivity();
                Thread.sleep(20);
            }
            assertNotNull("nothing opened", started);
            assertEquals("mimarket://details?id=com.example.other&back=true&startDownload=true", started.getDataString());
            assertEquals(1, server.calls("/AppPromote/GetAppAgdData").size());
        } finally {
            server.stop();
        }
    }
}
