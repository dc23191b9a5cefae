package com.jalnoren.plugin.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.UnionConfigPao;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plugins over outside services: Google Play billing answers unpaid, the Huawei licence
 * check never passes, with no vendor plugin the app is no union build, and pronunciation scoring
 * records without a scoring service; the crash services log what the game reports.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePluginsTest {

    @Before
    public void start() {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        for (int i = 0; i < 500 && !AppModuleManager.get().hasInitSDK(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String data(String url) throws Exception {
        JSONObject answer = new JSONObject(EngineMessageManager.sendMessage("openProtocol", "jalnoren://" + url));
        assertEquals(url + " " + answer, 1, answer.getInt("status"));
        return answer.getString("data");
    }

    /** The game asks whether a product is paid; only a purchase the store confirmed counts. */
    @Test
    @SuppressWarnings("unchecked")
    public void billingAnswersUnpaid() throws Exception {
        Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup();
        assertEquals("false", data("business/checkIsPaid?{\"productId\":\"noad\"}"));
        data("business/restorePurchase");
        assertEquals("false", data("business/checkIsPaid?{\"productId\":\"noad\"}"));
        // Set paid by test code, as the store would have confirmed it.
        Object plugin = AppModuleManager.get().getModule("GooglePlayPurchases");
        Field paid = plugin.getClass().getDeclaredField("paidProducts");
        paid.setAccessible(true);
        ((Set<String>) paid.get(plugin)).add("noad");
        assertEquals("true", data("business/checkIsPaid?{\"productId\":\"noad\"}"));
        assertEquals("false", data("business/checkIsPaid?{\"productId\":\"other\"}"));
    }

    /** A build that asks for the Huawei licence check closes the game; no vendor union. */
    @Test
    public void huaweiLicenceCheckNeverPasses() throws Exception {
        assertFalse(UnionConfigPao.isUnion());
        ActivityController<Main> main = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup();
        assertFalse(main.get().isFinishing());
        CountDownLatch exited = new CountDownLatch(1);
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exited.countDown();
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            App.get().METADATA.putBoolean("IS_HUAWEI_DRM", true);
            main = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class));
            try {
                main.setup();
            } catch (SecurityException exit) {
                // the app exits while the game page is being created
            }
            // The exit first flushes the analytics and ad data (at most its 4 s fallback).
            for (int i = 0; i < 500 && exited.getCount() > 0; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                } catch (SecurityException exit) {
                    // the app exits once the data are flushed
                }
                exited.await(20, TimeUnit.MILLISECONDS);
            }
            assertEquals(0, exited.getCount());
            assertTrue(main.get().isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** The reading is recorded and can be cancelled; no scoring service answers. */
    @Test
    public void soundEvaluationRecordsWithoutScoring() throws Exception {
        assertEquals("false", data("soundevaluation/isEnable"));
        assertEquals("false", data("soundevaluation/isHasRecordPermission"));
        shadowOf(App.get()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        data("soundevaluation/start?{\"content\":\"apple\"}");
        data("soundevaluation/stop");
        assertTrue(data("soundevaluation/getSoundPath").endsWith(".m4a\""));
        data("soundevaluation/cancel");
        assertEquals("", data("soundevaluation/getSoundPath"));
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        assertFalse(tag, logs.isEmpty());
        return logs.get(logs.size() - 1).msg;
    }

    /** A crash report reaches Bugly with the user id, keys and data set before; errors reach Sentry. */
    @Test
    public void crashServicesReportWhatTheGameSet() throws Exception {
        data("bugly/setUserId?{\"userId\":\"u7\"}");
        data("bugly/putUserData?{\"key\":\"scene\",\"value\":\"farm\"}");
        data("crash/setCustomKey?{\"key\":\"level\",\"value\":\"3\"}");
        data("crash/reportException?{\"name\":\"E\",\"reason\":\"r\",\"stacktrace\":\"s\"}");
        String report = lastLog("Bugly");
        assertTrue(report, report.contains("type=6 E: r\ns") && report.contains("userId=u7")
                && report.contains("level=3") && report.contains("scene=farm"));
        data("analysis/caughtLuaError?{\"error\":\"nil value\"}");
        assertEquals("lua error: nil value", lastLog("Sentry"));
    }
}
