package com.jalnoren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.safe.internal.SafeStateHolder;

import localserver.CollectService;
import localserver.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Security checks from the start: BBSafe is set up only after the privacy agreement
 * (App.dealInfo, the aiolos SDK's start), its anti-debug and port loops run, and at the session's
 * end the device checks go up with the analytics as the aiolos SDK's safe event (its id is blank in
 * the code, its label the 14 values). The app runs in Chinese: the SDK collects them only there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w640dp-h360dp-land-xhdpi")
public class SafeChecksStartTest {
    private static StandInServer server;

    /**
     * The stand-in server and its domain setting are in place before the app's process (the
     * Application) is created, as a device has its settings before the app starts.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static int threads(String name) {
        int n = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (name.equals(thread.getName()) && thread.isAlive()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void checksRunAfterTheAgreementAndReachAnalytics() throws Exception {
        SafeStateHolder.config = null;
        int antiDebugLoops = threads("SafeGuardThread1");
        int portLoops = threads("SafeGuardThread2");
        List<String> atPrivacyPage = new ArrayList<>();
        StartDriver driver = new StartDriver(new StartDriver.Listener() {
            @Override
            public void screen(String kind, String name, View view) {
                if (name.endsWith(".AgreementConfirmationActivity")) {
                    atPrivacyPage.add(SafeStateHolder.config + " " + threads("SafeGuardThread1"));
                }
            }

            @Override
            public void note(String line) {
            }
        });
        assertEquals(StartDriver.Outcome.GAME_SHOWN, driver.runTrappingExit(server, true));
        assertEquals("[null " + antiDebugLoops + "]", atPrivacyPage.toString());
        assertNotNull(SafeStateHolder.config);
        assertFalse(SafeStateHolder.config.isDisableAntiDebug());
        assertEquals(antiDebugLoops + 1, threads("SafeGuardThread1"));
        assertEquals(portLoops + 1, threads("SafeGuardThread2"));

        JSONObject safe = null;
        for (StandInServer.Call call : driver.server.calls("/event")) {
            JSONArray events = CollectService.report(call, P03TestSignature.AES_KEY).getJSONArray("data");
            for (int i = 0; i < events.length(); i++) {
                String label = events.getJSONObject(i).optString("ea1");
                if (label.startsWith("{\"first\"")) {
                    assertNull("one safe event", safe);
                    safe = new JSONObject(label);
                }
            }
        }
        assertNotNull(safe);
        // Root, Xposed, emulator (Robolectric's device has no light sensor), virtual app (the JVM
        // has no local sockets), charging, battery, brightness, SIM card, as the checks find them.
        assertEquals("false false true true false -1 -1 true", safe.getString("first") + " " + safe.getString("second") + " "
                + safe.getString("third") + " " + safe.getString("fourth") + " " + safe.getString("fifth") + " "
                + safe.getString("sixth") + " " + safe.getString("seventh") + " " + safe.getString("eighth"));
    }
}
