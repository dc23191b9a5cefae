package com.ralbetec.jalnoren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.ModuleExistException;
import com.ralbetec.android.base.ModuleUnRegisterException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The module registry: registration, duplicates, lookup in debug and release, release.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleRegistryTest {

    static class SampleModule extends BBModule<StringBuilder> {
        int created;
        int released;

        @Override
        public StringBuilder getModuleImpl() {
            created++;
            return new StringBuilder("impl");
        }

        @Override
        public String getModuleName() {
            return "test_sample";
        }

        @Override
        public String[] listDependencies() {
            return new String[0];
        }

        @Override
        public String desc() {
            return "sample";
        }

        @Override
        public void release() {
            released++;
        }

        @Override
        public int getVersionCode() {
            return 1;
        }

        @Override
        public String getVersionName() {
            return "1.0";
        }
    }

    @After
    public void tearDown() {
        BBModuleManager.releaseModule("test_sample");
        BBHelper.setDebug(false);
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
    }

    @Test
    public void addTwiceThrowsAndImplIsCreatedOnce() throws Exception {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        SampleModule module = new SampleModule();
        ModuleManager.addModule("test_sample", module);
        try {
            ModuleManager.addModule("test_sample", new SampleModule());
            fail("second registration must throw");
        } catch (ModuleExistException expected) {
        }
        Object first = ModuleManager.getModule("test_sample");
        assertSame(first, ModuleManager.getModule("test_sample", StringBuilder.class));
        assertEquals(1, module.created);
        assertTrue(Arrays.asList(ModuleManager.listModules()).contains("test_sample"));
    }

    @Test
    public void replaceSwapsAndReleaseCallsRelease() throws Exception {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        SampleModule old = new SampleModule();
        SampleModule replacement = new SampleModule();
        ModuleManager.addModule("test_sample", old);
        ModuleManager.replaceModule("test_sample", replacement);
        assertSame(replacement, ModuleManager.getBaseModule("test_sample"));

        ModuleManager.releaseModule("test_sample");
        assertEquals(1, replacement.released);
        assertEquals(0, old.released);
        assertNull(ModuleManager.getModule("test_sample"));
    }

    @Test
    public void unregisteredModuleThrowsOnlyInDebug() {
        BBModuleManager.init(ApplicationProvider.getApplicationContext(), true);
        BBHelper.setDebug(true);
        try {
            ModuleManager.getModule("test_absent");
            fail("debug lookup of an unregistered module must throw");
        } catch (ModuleUnRegisterException expected) {
        }

        BBModuleManager.init(ApplicationProvider.getApplicationContext(), false);
        BBHelper.setDebug(false);
        assertNull(ModuleManager.getModule("test_absent"));
    }
}
