package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.adbase.standbyinsert.NativeStandbyInsertActivity;
import com.jalnoren.plugin.adbase.standbyinsert.StandbyInsertHelp;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.junit.Test;

/**
 * The standby interstitial filled by an own ad: once the standby interstitial (placement 78) has loaded, its
 * standby time (60 s in the placement's config) counts while the child plays; a minute in the
 * game (the game's gameStatus 3) without a touch opens the standby interstitial page.
 */
public class AdOwnStandbyTest extends AdOwnSlotBase {

    @Test
    public void aMinuteInTheGameOpensTheStandbyInterstitial() throws Exception {
        runUntil(() -> StandbyInsertHelp.INSTANCE.getProvider().isLoaded());
        EngineMessageManager.sendMessage("gameStatus", "3");
        // The minute passes on the looper's clock; pages opened before it (home-page links) are
        // passed over.
        Intent[] page = {null};
        runUntil(() -> {
            Intent next = page[0] == null ? shadowOf(App.get().getCurAct()).getNextStartedActivity() : null;
            if (next != null && NativeStandbyInsertActivity.class.getName().equals(next.getComponent().getClassName())) {
                page[0] = next;
            }
            return page[0] != null;
        });
    }
}
