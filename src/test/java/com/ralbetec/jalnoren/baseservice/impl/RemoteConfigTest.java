package com.ralbetec.jalnoren.baseservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ralbetec.android.analysis.interfaces.IBBSharjahAnalysis;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.config.library.BBConfig;
import com.ralbetec.android.config.library.bean.report.wrap.FunctionClickReport;
import com.ralbetec.jalnoren.analysis.AnalyticsRecorder;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.business.AppBusinessHelper;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.ipc.IPCHelper;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.util.ProjectHelper;
import com.ralbetec.jalnoren.persist.core.PersistConfig;

import localserver.ConfigService;
import localserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Remote config: ConfigManager asks the config server (the stand-in server, with values set on it)
 * for the registered Matrix keys through
 * PracticalConfigImpl and BBConfig, then answers reads by key and field, honouring each entry's
 * time window; a failed request reports false and keeps the stored config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        PersistConfig.init();
        IPCHelper.setContext(app);
        server = StandInServer.start();
        // The keys NetworkManager.init gives the business requests from the manifest.
        ProjectHelper.setBusinessXxteaKey(server.meta("SECURED_SERVER_KEY"));
        ProjectHelper.setBusinessSecretKey("secret-key");
        // Values set on the config server for this run.
        ConfigService config = server.service(ConfigService.class);
        config.set("test_banner", "[{\"configID\":7,\"configVerID\":1,\"data\":\"{\\\"url\\\":\\\"https://banner.example/\\\",\\\"count\\\":3}\"}]");
        config.set("test_window", "[{\"configID\":8,\"data\":\"past\",\"startTime\":1000,\"endTime\":2000},{\"configID\":9,\"data\":\"open\"}]");
        config.set("test_sale", "[{\"configID\":10,\"data\":\"sale\",\"startTime\":1000,\"endTime\":2000}]");
        String baseUrl = server.url() + "/";
        BBNetwork.getInstance().setBaseUrl(baseUrl);
        AppBusinessHelper.registerConfig();
        BBConfig.getInstance().initModuleApp(2, baseUrl, false, false);
        ConfigManager.addMatrixConfigKey("test_banner,test_window,test_sale,");
    }

    @After
    public void tearDown() {
        server.stop();
        BBModuleManager.releaseModule("analysis_sharjah");
    }

    private static List<Boolean> await(List<Boolean> results) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return results;
    }

    @Test
    public void configIsFetchedAndReadByKeyFieldAndTimeWindow() throws Exception {
        // As at start-up: the config plugin asks for the data, modules wait for the result (a
        // module that comes after an earlier request first hears that request's result).
        List<Boolean> results = Collections.synchronizedList(new ArrayList<>());
        ConfigManager.getInstance().requestData();
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            @Override
            public void onResult(boolean allConfigReady) {
                results.add(allConfigReady);
                if (allConfigReady) {
                    ConfigManager.getInstance().removeRequestCallback(this);
                }
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (!results.contains(true) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(results + " " + server.calls, results.contains(true));

        StandInServer.Call sent = server.calls("/AppConfig/GetConfigPageData").get(0);
        assertTrue(sent.toString(), sent.query.get("ReadShareConfig").startsWith("test_banner"));

        IConfigManager config = ConfigManager.getInstance();
        assertTrue(config.containKey("test_banner"));
        assertEquals("https://banner.example/", config.getConfig("test_banner", "url", ""));
        assertEquals(3, config.getConfig("test_banner", "count", 0));
        assertEquals("none", config.getConfig("test_banner", "missing", "none"));
        assertEquals(7, config.getConfigId("test_banner"));
        // Once the whole entry is cached, a field read as another type still gets that type.
        config.getConfig("test_banner", "", String.class);
        assertEquals("3", config.getConfig("test_banner", "count", ""));

        // The expired entry is skipped; the open one is used.
        assertEquals("open", config.getJsonConfig("test_window", ""));
        assertEquals(9, config.getConfigId("test_window"));
        // Both ends of a window are excluded.
        assertTrue(config.isEffectiveTime("test_sale", 1500));
        assertFalse(config.isEffectiveTime("test_sale", 1000));
        assertFalse(config.isEffectiveTime("test_sale", 2500));
        assertEquals(List.of("open"), config.getConfigList("test_window", String.class));
        assertEquals(List.of("past", "open"), config.getAllConfig("test_window", String.class));
        assertEquals("dflt", config.getJsonConfig("test_unknown", "dflt"));

        // A failed request reports false and the config read before stays.
        server.stop();
        List<Boolean> failed = Collections.synchronizedList(new ArrayList<>());
        ConfigManager.getInstance().requestCategoryData(null, failed::add);
        assertEquals(List.of(false), await(failed));
        assertEquals("https://banner.example/", config.getConfig("test_banner", "url", ""));
    }

    @Test
    public void functionAndConfigCountsAreSentAsTheirOwnEvents() {
        AnalyticsRecorder sharjah = new AnalyticsRecorder();
        BBModuleManager.replaceModule("analysis_sharjah", AnalyticsRecorder.module("analysis_sharjah", sharjah.as(IBBSharjahAnalysis.class)));
        BBConfig.getInstance().reportSystemConfigByShow("7");
        BBConfig.getInstance().reportSystem(new FunctionClickReport("7"));
        // The counts are sent when an activity stops.
        Robolectric.buildActivity(Activity.class).setup().stop();

        assertEquals(2, sharjah.calls.size());
        assertTrue(sharjah.calls.toString(), sharjah.calls.stream().anyMatch(call -> call.startsWith("eventPot[System_Function, ")));
    }
}
