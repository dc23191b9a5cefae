package com.ralbetec.jalnoren.safe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralbetec.jalnoren.base.manager.AppForegroundHelper;
import com.ralbetec.jalnoren.safe.internal.SafeStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Security checks: the detection rules whose results go to analytics, the port check
 * of the anti-debug loop, and the port loop's start only after BBSafe.init with anti-debug on. The
 * app is App, whose name the port check's log line reads.
 */
@RunWith(RobolectricTestRunner.class)
public class BBSafeChecksTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static int portLoops() {
        int n = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("SafeGuardThread2".equals(thread.getName()) && thread.isAlive()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void rootAndEmulatorDetection() {
        ShadowBuild.setTags("release-keys");
        assertFalse(BBSafe.checkIsRoot());
        ShadowBuild.setTags("test-keys");
        assertTrue(BBSafe.checkIsRoot());

        List<String> reasons = new ArrayList<>();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A device without a light sensor counts as an emulator.
        assertTrue(BBSafe.checkIsRunningInEmulator(app, reasons::add));
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        assertFalse(BBSafe.checkIsRunningInEmulator(app, reasons::add));
        // The build's fingerprint is read before the sensors.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys");
        assertTrue(BBSafe.checkIsRunningInEmulator(app, reasons::add));
        assertEquals("[no light sensor, fingerprint:generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys]", reasons.toString());
    }

    @Test
    public void portIsProbedOnlyWhileTheAppIsInFront() throws Exception {
        AppForegroundHelper foreground = AppForegroundHelper.getInstance();
        foreground.addActivity("BBSafeChecksTest");
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            int port = listener.getLocalPort();
            assertTrue(BBSafe.checkIsPortUsing("127.0.0.1", port));
            foreground.removeActivity("BBSafeChecksTest");
            // In the background no probe is made: the port counts as free.
            assertFalse(BBSafe.checkIsPortUsing("127.0.0.1", port));
            foreground.addActivity("BBSafeChecksTest");
            listener.close();
            assertFalse(BBSafe.checkIsPortUsing("127.0.0.1", port));
        }
    }

    @Test
    public void portLoopStartsOnlyAfterInitWithAntiDebugOn() {
        SafeStateHolder.config = null;
        int before = portLoops();
        BBSafe.initAfterAgreePrivacy(app);
        // Anti-debug off: init skips its start, so the later stage finds no config either.
        SafeConfig off = new SafeConfig();
        off.setDisableAntiDebug(true);
        BBSafe.init(app, off);
        BBSafe.initAfterAgreePrivacy(app);
        assertNull(SafeStateHolder.config);
        assertEquals(before, portLoops());
    }
}
