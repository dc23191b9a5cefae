package com.jalnoren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start, from the launcher tap through App to the game activity (see {@link StartDriver}).
 * A real start is a new process, but the two tests share this class's JVM and the app's static
 * state (stores, module registry), so the refusal, which ends before the SDK init, runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTest {
    private final List<String> screens = new ArrayList<>();

    private final StartDriver.Listener recorder = new StartDriver.Listener() {
        @Override
        public void screen(String kind, String name, View view) {
            screens.add(kind + " " + name);
        }

        @Override
        public void note(String line) {
        }
    };

    @Test
    public void launcherReachesGameActivity() throws Exception {
        assertEquals(StartDriver.Outcome.GAME_SHOWN, new StartDriver(recorder).runTrappingExit(true));
        assertEquals("activity " + StartDriver.launcherClassName(), screens.get(0));
        assertEquals("engine view " + StartDriver.GAME_ACTIVITY, screens.get(screens.size() - 1));
        // First start: the privacy page, then the permission page, before the SDK init.
        int privacy = screens.indexOf("activity com.ralbetec.jalnoren.agreement.core.activity.AgreementConfirmationActivity");
        int permission = screens.indexOf("activity com.ralbetec.jalnoren.agreement.core.activity.AgreementPermissionConfirmationActivity");
        assertTrue(screens.toString(), privacy > 0 && permission > privacy);
    }

    @Test
    public void closesWhenThePrivacyPageIsRefused() throws Exception {
        assertEquals(StartDriver.Outcome.APP_CLOSED, new StartDriver(recorder).runTrappingExit(false));
    }
}
