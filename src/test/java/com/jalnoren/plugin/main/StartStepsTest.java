package com.jalnoren.plugin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.ralbetec.jalnoren.baseservice.template.IStartProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * PluginMain's start steps: "MainActivity" (MAIN, 100) opens Main with the launch extras and holds
 * the chain until the home page is created; its "Main" step (START_GAME, 0) comes last. The order
 * and holding rules themselves are StartProcessManagerTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class StartStepsTest {
    private final List<String> ran = new ArrayList<>();

    private IStartProcess step(final String tag, final int priority, final boolean blocks) {
        return new IStartProcess() {
            @Override
            public String getTag() {
                return tag;
            }

            @Override
            public boolean startProcess(Activity activity, Bundle bundle) {
                ran.add(tag);
                return blocks;
            }

            @Override
            public int getPriority() {
                return priority;
            }

            @Override
            public void stopProcess() {
            }
        };
    }

    @Test
    public void mainActivityStepOpensMainWithTheLaunchExtrasAndHoldsTheLaterSteps() {
        AppGlobal.preLoadEngine = false;
        StartProcessManager manager = StartProcessManager.getInstance();
        new PluginMain(App.get()).initSDK();
        manager.addProcess(step("low", 50, false));

        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("LAUNCH_APP_PARAMS", "a=1");
        manager.startProcess(splash, extras);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertNotNull("MainActivity step did not open Main", main);
        assertEquals(Main.class.getName(), main.getComponent().getClassName());
        assertEquals("a=1", main.getStringExtra("LAUNCH_APP_PARAMS"));
        assertEquals("1", main.getStringExtra("IS_JUMP_ROTOR_PACKAGE"));
        assertTrue(main.hasExtra("notchHeight"));
        // MainActivity blocks until the home page is created, so the lower steps wait.
        assertTrue(ran.toString(), ran.isEmpty());

        manager.markDone(PluginMain.TAG_MAIN_ACTIVITY, splash, null);
        assertEquals(Arrays.asList("low"), ran);
        // The last step, PluginMain's "Main" (START_GAME), asks the engine to start the game and
        // waits for it.
        assertFalse(manager.hasDone());
    }
}
