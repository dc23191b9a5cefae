package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp;
import com.jalnoren.plugin.adbase.interstitial.NativeInterstitialActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.ad.core.AdProviderType;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 48 filled by an own ad: ad/showInterstitial opens the interstitial page, which shows the own
 * ad of the interstitial placement (21).
 */
public class AdOwnInterstitialTest extends AdOwnSlotBase {

    @Test
    public void interstitialShowsTheOwnAd() throws Exception {
        // The slots load 5 s after the placements came (the reward slot first); then the
        // interstitial's own ad.
        idleUntil(AdBasePao.Companion::isRewordVideoLoadedWithoutLoad);
        idleUntil(InterstitialHelp.INSTANCE.getProvider()::isLoaded);
        assertEquals(1, status("ad/showInterstitial"));
        Intent page = nextPage();
        assertEquals(NativeInterstitialActivity.class.getName(), page.getComponent().getClassName());
        // The ad the page shows is the own ad of placement 21.
        assertEquals(AdProviderType.OWN, InterstitialHelp.INSTANCE.getProvider().getBAd().getAvailableBAdInfo().getAdUnit().getAdProviderType());
        Robolectric.buildActivity(NativeInterstitialActivity.class, page).setup();
    }
}
