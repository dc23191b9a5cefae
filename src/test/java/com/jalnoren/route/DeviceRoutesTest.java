package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.status;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.base.BBHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Device info from the game's side, while Main is in front (the activities reach
 * AppForegroundHelper through the IPC aspect in the main process), the version from the manifest,
 * and the permission check and request. Its own class: it sends Main to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRoutesTest {

    @Test
    public void deviceInfoVersionAndPermissions() throws Exception {
        ActivityController<Main> main = GameRouteCalls.startToMain();
        assertTrue(BBHelper.isAppOnForeground());
        String inFront = text("base/getDeviceInfo");
        assertEquals(Build.MODEL, new JSONObject(inFront).getString("model"));
        assertEquals("1.0.0", text("base/getVersionName"));
        Settings.Secure.putString(App.get().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", text("base/getAndroidId"));
        assertEquals("a1b2", text("base/getOldDeviceId"));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 300;
        memory.totalMem = 800;
        shadowOf((ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("300", data("util/getAvailMemory"));
        assertEquals("800", data("util/getTotalMemory"));
        TelephonyManager telephony = (TelephonyManager) App.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        assertEquals("true", data("util/hasSimCard"));
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("false", data("util/hasSimCard"));

        assertEquals("false", data("base/hasPermission?{\"permissionName\":\"android.permission.CAMERA\"}"));
        shadowOf(App.get()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals("true", data("base/hasPermission?{\"permissionName\":\"android.permission.CAMERA\"}"));
        assertEquals(2, status("base/hasPermission"));
        data("base/requestPermissions?{\"permissions\":\"[\\\"android.permission.RECORD_AUDIO\\\"]\"}");
        ShadowActivity.PermissionsRequest request = shadowOf((Activity) main.get()).getLastRequestedPermission();
        assertEquals(7007, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        // In the background the route answers what it read while in front.
        main.pause().stop();
        assertFalse(BBHelper.isAppOnForeground());
        assertEquals(inFront, text("base/getDeviceInfo"));
    }
}
