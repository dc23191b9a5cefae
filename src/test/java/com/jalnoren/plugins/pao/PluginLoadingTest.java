package com.jalnoren.plugins.pao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnoren.app.App;
import com.jalnoren.plugin.testrate.PluginTestRate;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Plugins named by the manifest's plugin_* meta-data are created by AppModuleManager and reached
 * through their facade; a name whose class does not exist is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginLoadingTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app);
        BBHelper.init(app);
        // initModules runs once per process; other tests in this sandbox may have run it already.
        setInitModules(false);
    }

    @After
    public void tearDown() throws Exception {
        setInitModules(false);
    }

    @Test
    public void metaDataPluginIsCreatedAndReachedThroughItsFacade_missingClassIsSkipped() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        Bundle metaData = new Bundle();
        metaData.putString("plugin_Gone", "NoSuchPlugin");
        metaData.putString("plugin_Rate", "TestRate");
        metaData.putString("other_Rate", "com.example.NotAPlugin");
        info.metaData = metaData;

        // Without the plugin the facade gives its neutral answer.
        assertFalse(RatePao.showRate("https://rate.example/app", "before"));

        AppModuleManager.get().initModules();

        assertTrue(AppModuleManager.get().hasInitModules());
        assertEquals(1, AppModuleManager.get().listAllAppModules().size());
        assertTrue(AppModuleManager.get().listModules().contains("Rate"));
        assertTrue(BasePao.getPlugin("Rate") instanceof PluginTestRate);
        assertNull(BasePao.getPlugin("NoSuchPlugin"));
        assertNull(BasePao.getPlugin("Gone"));

        assertTrue(RatePao.showRate("https://rate.example/app", "settings"));
        assertEquals("settings", PluginTestRate.lastEventId);
        assertFalse(RatePao.showRate("", "empty"));
    }

    @Test
    @Config(application = App.class)
    public void everyPluginOfTheManifestIsCreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        Set<String> expected = new HashSet<>();
        for (String key : metaData.keySet()) {
            if (key.startsWith("plugin_")) {
                String name = metaData.getString(key);
                expected.add(name.contains(".") ? name
                        : "com.jalnoren.plugin." + name.toLowerCase(Locale.ENGLISH) + ".Plugin" + name);
            }
        }
        AppModuleManager.get().initModules();

        Set<String> created = new HashSet<>();
        for (String name : AppModuleManager.get().listModules()) {
            created.add(AppModuleManager.get().getAppModule(name).getClass().getName());
        }
        assertFalse(expected.isEmpty());
        assertEquals(expected, created);
    }

    private static void setInitModules(boolean value) throws Exception {
        Field field = AppModuleManager.class.getDeclaredField("hasInitModules");
        field.setAccessible(true);
        field.setBoolean(null, value);
        // Plugins an earlier App start registered are taken out, so initModules creates them anew.
        for (String name : AppModuleManager.get().listModules()) {
            BBModuleManager.releaseModule(name);
        }
        AppModuleManager.get().listAllAppModules().clear();
        AppModuleManager.get().listModules().clear();
    }
}
