package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalnoren.R;
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp;
import com.jalnoren.plugin.adbase.interstitial.NativeInterstitialActivity;
import com.jalnoren.plugins.pao.AdBasePao;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 48 filled by an own ad: ad/showInterstitial opens the interstitial page, which shows the own
 * ad of the interstitial placement (21); its close button ends the page.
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
        Activity activity = Robolectric.buildActivity(NativeInterstitialActivity.class, page).setup().get();
        // The page adds the ad's view once it is up.
        idleUntil(() -> {
            TextView title = activity.findViewById(R.id.titleTv);
            return title != null && "Little Panda's Garden".contentEquals(title.getText());
        });
        activity.findViewById(R.id.closeIv).performClick();
        idleUntil(activity::isFinishing);
    }
}
