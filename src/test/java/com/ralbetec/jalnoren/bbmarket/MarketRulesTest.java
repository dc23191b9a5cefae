package com.ralbetec.jalnoren.bbmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.bbmarket.bean.JumpMarketData;
import com.ralbetec.jalnoren.bbmarket.manager.MarketManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * How the market SDK picks the store for a domestic app (MarketManager): the channel's own store
 * first, then the general list minus the markets the app is not published in, then the default
 * jump when the config allows it; and what each jump starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {

    private static void init(String channel, boolean defaultMethod) {
        BBMarketConfig config = new BBMarketConfig();
        config.setChannel(channel);
        config.setAppId(1001);
        config.setBusinessId(1001);
        config.setDomainInfo("vendor.example");
        config.setSupportToUseDefaultMethodToOpenMarket(defaultMethod);
        MarketManager.INSTANCE.init(config);
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(App.get().getPackageManager()).installPackage(info);
    }

    private static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(App.get()).getNextStartedActivity();
    }

    @Test
    public void channelStoreComesFirstAndUnpublishedMarketsAreSkipped() {
        init("A022_2", false);
        install("com.huawei.appmarket");
        install("com.sec.android.app.samsungapps");
        assertEquals("com.sec.android.app.samsungapps", MarketManager.INSTANCE.getMarketTag(""));
        assertEquals("com.huawei.appmarket", MarketManager.INSTANCE.getMarketTag("com.sec.android.app.samsungapps"));

        MarketManager.INSTANCE.jumpMarket("com.example.other");
        Intent samsung = started();
        assertEquals("com.sec.android.app.samsungapps.Main", samsung.getComponent().getClassName());
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=com.example.other", samsung.getDataString());
    }

    @Test
    public void withoutStoreOnlyTheAllowedDefaultJumpOpens() {
        init("A004", false);
        assertEquals("", MarketManager.INSTANCE.getMarketTag(""));
        MarketManager.INSTANCE.jumpMarket(new JumpMarketData("", "com.example.other"));
        assertNull(started());
        assertEquals(App.get().getString(R.string.bbmarket_no_support_market), ShadowToast.getTextOfLatestToast());

        init("A004", true);
        assertEquals("DEFAULT_METHOD", MarketManager.INSTANCE.getMarketTag(""));
        MarketManager.INSTANCE.jumpMarket("com.example.other");
        Intent any = started();
        assertNotNull(any);
        assertNull(any.getPackage());
        assertEquals("market://details?id=com.example.other", any.getDataString());
    }
}
