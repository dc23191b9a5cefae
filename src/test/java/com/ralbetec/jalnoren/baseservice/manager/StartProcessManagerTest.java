package com.ralbetec.jalnoren.baseservice.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ralbetec.jalnoren.baseservice.template.IStartProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The start-up chain: steps run from the highest priority down, a blocking step holds the chain
 * until it is marked done, and the next step's start stops the one before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartProcessManagerTest {

    private final List<String> log = new ArrayList<>();

    private IStartProcess step(String tag, int priority, boolean blocks) {
        return new IStartProcess() {
            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public int getPriority() {
                return priority;
            }

            @Override
            public boolean startProcess(Activity activity, Bundle bundle) {
                log.add("start " + tag + (bundle == null ? "" : " " + bundle.getString("from")));
                return blocks;
            }

            @Override
            public void stopProcess() {
                log.add("stop " + tag);
            }
        };
    }

    private static Bundle bundle(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        return bundle;
    }

    @Test
    public void stepsRunByPriorityAndBlockingStepWaitsForItsOwnMarkDone() {
        StartProcessManager manager = new StartProcessManager();
        IStartProcess main = step("MainActivity", 100, true);
        IStartProcess splash = step("Splash", 900, true);
        IStartProcess game = step("Main", 0, false);
        IStartProcess preMain = step("PreMain", 2000, false);
        manager.addProcess(main);
        manager.addProcess(game);
        manager.addProcess(splash);
        manager.addProcess(preMain);

        manager.startProcess(null, bundle("launcher"));
        assertEquals(List.of("start PreMain launcher", "start Splash launcher"), log);

        // Only the running step can finish it.
        manager.markDone(main, null, bundle("early"));
        assertEquals(2, log.size());
        assertFalse(manager.hasDone());

        manager.markDone(splash, null, bundle("splash"));
        assertEquals("start MainActivity splash", log.get(2));

        // The next step's start stops the step before it, once.
        manager.markStart(main);
        manager.markStart(main);
        assertEquals("stop Splash", log.get(3));
        assertEquals(4, log.size());

        // A null bundle keeps the one handed on before.
        manager.markDone("MainActivity", null, null);
        assertEquals("start Main splash", log.get(4));
        assertTrue(manager.hasDone());
    }

    @Test
    public void equalPrioritiesKeepRegistrationOrderAndRestartBeginsAgain() {
        StartProcessManager manager = new StartProcessManager();
        manager.addProcess(step("first", 5, false));
        manager.addProcess(step("second", 5, false));
        manager.addProcess(step("top", 6, false));

        manager.startProcess(null, null);
        manager.startProcess(null, null);

        assertEquals(List.of("start top", "start first", "start second",
                "start top", "start first", "start second"), log);
        assertTrue(manager.hasDone());
    }
}
