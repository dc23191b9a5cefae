package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.StandInServer;

/**
 * The ad slots filled by the project's own ads: the stand-in ad config service answers the slots'
 * placements with own-ad units (data/ad.json), the ad-slot plugin loads them through the
 * platform's own provider, and each slot's route or plugin call shows its page with the own ad
 * (the own ad's title on it). Test helper: the start to Main with the ad
 * placements asked, one slot test a class (each start is a fresh process).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdOwnSlotBase {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        P03TestSignature.register();
        GameRouteCalls.startToMain();
        idleUntil(() -> !server.calls("/AdPlacement/GetPlaces").isEmpty());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The next page started, from the page in front (Main) or the app. */
    Intent nextPage() throws InterruptedException {
        Intent[] page = {null};
        idleUntil(() -> {
            if (page[0] != null) {
                return true;
            }
            Activity front = App.get().getCurAct();
            page[0] = front != null ? shadowOf(front).getNextStartedActivity() : null;
            if (page[0] == null) {
                page[0] = shadowOf(App.get()).getNextStartedActivity();
            }
            return page[0] != null;
        });
        return page[0];
    }
}
