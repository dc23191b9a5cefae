package com.jalnoren.plugins.pao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.jalnoren.plugins.interfaces.IGoogleDownloadSound;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The facades' own rules: the neutral answer when a plugin is absent (one facade stands for all), the exit callback that still finishes
 * without the ad plugin, and the startup facade that asks the sound-download plugin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacadeRulesTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app);
        BBHelper.init(app);
    }

    @After
    public void tearDown() {
        BBModuleManager.init(RuntimeEnvironment.getApplication(), false);
        BBHelper.setDebug(false);
        BBModuleManager.releaseModule("GoogleDownloadSound");
    }

    @Test
    public void anAbsentPluginGivesTheNeutralAnswer() {
        assertNull(BasePao.getPlugin("Rest"));
        assertFalse(RestPao.isInRest());
    }

    @Test
    public void exitDataCallbackFinishesWithoutAdPlugin() {
        AtomicInteger finished = new AtomicInteger();
        AdBasePao.Companion.sendDataWhenExit(finished::incrementAndGet);
        assertEquals(1, finished.get());
    }

    @Test
    public void loadingViewQuestionGoesToTheSoundDownloadPlugin() {
        assertFalse(StartupViewPao.INSTANCE.isShowLoadingView());
        AppModuleManager.get().addModule(new SoundPlugin(RuntimeEnvironment.getApplication()));
        assertTrue(StartupViewPao.INSTANCE.isShowLoadingView());
    }

    /**
     * A sound-download plugin whose loading view is showing.
     */
    public static class SoundPlugin extends BBAppModule<IGoogleDownloadSound> implements IGoogleDownloadSound {

        public SoundPlugin(Context context) {
            super(context);
        }

        @Override
        public String getModuleName() {
            return "GoogleDownloadSound";
        }

        @Override
        public IGoogleDownloadSound getModuleImpl() {
            return this;
        }

        @Override
        public String desc() {
            return "test sound plugin";
        }

        @Override
        public String gameGetSoundPath() {
            return "sound";
        }

        @Override
        public boolean isShowLoadingView() {
            return true;
        }

        @Override
        public void showLoadingView() {
            throw new UnsupportedOperationException("not shown in this test");
        }
    }
}
