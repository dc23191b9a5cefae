package com.ralbetec.jalnoren.baseservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.persist.core.PersistConfig;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;
import com.ralbetec.jalnoren.baseservice.template.BaseModuleLifecycleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * App modules: callbacks go out by priority, SDK init waits for the privacy agreement, and the
 * SDK-init callbacks hear about it once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppModuleManagerTest {

    static final List<String> log = Collections.synchronizedList(new ArrayList<>());

    static class RecordingModule extends BBAppModule<RecordingModule> {
        private final String name;
        private final int priority;

        RecordingModule(Context context, String name, int priority) {
            super(context);
            this.name = name;
            this.priority = priority;
        }

        @Override
        public RecordingModule getModuleImpl() {
            return this;
        }

        @Override
        public String getModuleName() {
            return name;
        }

        @Override
        public String desc() {
            return name;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void afterInitModule() {
            log.add(name + ".afterInitModule");
        }

        @Override
        public void initSDK() {
            log.add(name + ".initSDK");
        }

        @Override
        public void afterSDKInit() {
            log.add(name + ".afterSDKInit");
        }
    }

    private final boolean[] agreed = {false};

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        PersistConfig.init();
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle();
        resetManager();
        log.clear();
    }

    @After
    public void tearDown() throws Exception {
        for (String name : new String[]{"test_low", "test_high"}) {
            BBModuleManager.releaseModule(name);
            AppModuleManager.get().listModules().remove(name);
            AppModuleManager.get().listAllAppModules().remove(name);
        }
        resetManager();
    }

    private static void resetManager() throws Exception {
        setStatic("hasInitModules", false);
        setStatic("initSDK_State", 0);
        Field agreement = AppModuleManager.class.getDeclaredField("hasAgreement");
        agreement.setAccessible(true);
        agreement.set(AppModuleManager.get(), false);
        AppModuleManager.get().setAgreementCallback(null);
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = AppModuleManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void modulesRunByPriorityAndSdkInitWaitsForAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppModuleManager manager = AppModuleManager.get();
        manager.addModule(new RecordingModule(app, "test_low", 1));
        manager.addModule(new RecordingModule(app, "test_high", 500));
        List<String> sdkCallbacks = new ArrayList<>();
        manager.addInitSDKCallback(() -> sdkCallbacks.add("queued"));
        manager.setAgreementCallback(() -> agreed[0]);

        manager.initModules();
        assertEquals(List.of("test_high.afterInitModule", "test_low.afterInitModule"), log);

        // Without the agreement nothing is initialised, and a later call may try again.
        manager.initSDK();
        assertFalse(manager.isAgreement());
        assertFalse(manager.hasInitSDK());
        assertEquals(2, log.size());

        agreed[0] = true;
        manager.initSDK();
        long end = System.currentTimeMillis() + 3000;
        while (!manager.hasInitSDK() || !sdkCallbacks.contains("queued") || log.size() < 6) {
            if (System.currentTimeMillis() > end) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(manager.hasInitSDK());
        assertEquals(List.of("test_high.afterInitModule", "test_low.afterInitModule",
                "test_high.initSDK", "test_low.initSDK", "test_high.afterSDKInit", "test_low.afterSDKInit"), log);
        assertEquals(List.of("queued"), sdkCallbacks);

        // After init a new callback runs at once; initSDK does not run twice.
        manager.addInitSDKCallback(() -> sdkCallbacks.add("late"));
        manager.initSDK();
        assertEquals(List.of("queued", "late"), sdkCallbacks);
        assertEquals(6, log.size());
    }

    @Test
    public void removedModuleGetsNoMoreCallbacks() throws Exception {
        Field agreement = AppModuleManager.class.getDeclaredField("hasAgreement");
        agreement.setAccessible(true);
        agreement.set(AppModuleManager.get(), true);
        BaseModuleLifecycleManager<Object> listeners = new BaseModuleLifecycleManager<>();
        RecordingModule module = new RecordingModule(RuntimeEnvironment.getApplication(), "test_low", 1);
        listeners.addListener(module);
        listeners.removeListener(module);
        assertFalse(listeners.someListener(listener -> true));
    }
}
