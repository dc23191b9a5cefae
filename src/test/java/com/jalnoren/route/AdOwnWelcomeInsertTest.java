package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.managers.homelink.MatrixHomeLinkActivity;
import com.jalnoren.plugin.adbase.welcomeinsert.WelcomeInsertActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.baseservice.bean.AppStartInfo;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The welcome-page interstitial filled by an own ad: with the welcome-page interstitial (placement 4) loaded, the home
 * page shown at the game's start opens its pop-up chain (MatrixHomeLinkActivity), which, for a
 * returning user, opens the welcome interstitial page.
 */
public class AdOwnWelcomeInsertTest extends AdOwnSlotBase {

    @Test
    public void homePageChainOpensTheWelcomeInterstitial() throws Exception {
        runUntil(AdBasePao.Companion::isAdWelcomeInsertLoaded);
        // A returning user: this version first started a day before this start (the start record).
        AppStartInfo starts = AppStartInfo.getAppStartInfo();
        ReflectionHelpers.setField(starts, "curVersionFirstStartTime", starts.getAppStartTime() - 86400000L);
        // The device has room (4 GB free), so no low-space pop-up comes first.
        for (java.io.File dir : new java.io.File[]{App.get().getExternalFilesDir(null), App.get().getFilesDir()}) {
            if (dir != null) {
                ShadowStatFs.registerStats(dir, 1000000, 1000000, 1000000);
            }
        }
        // The game starts (gameStatus 2): the home page shows and opens its pop-up chain.
        EngineMessageManager.sendMessage("gameStatus", "2");
        Intent[] page = {null};
        runUntil(() -> {
            Intent next = page[0] == null ? shadowOf(App.get().getCurAct()).getNextStartedActivity() : null;
            if (next != null && MatrixHomeLinkActivity.class.getName().equals(next.getComponent().getClassName())) {
                page[0] = next;
            }
            return page[0] != null;
        });
        // The chain runs once its page is up, here after the slot has loaded.
        Robolectric.buildActivity(MatrixHomeLinkActivity.class, page[0]).setup().get();
        Intent welcome = nextPage();
        assertEquals(WelcomeInsertActivity.class.getName(), welcome.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeInsertActivity.class, welcome).setup();
    }
}
