package com.jalnoren.aiolos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnoren.aiolos.cache.AiolosContentProvider;
import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.cache.UserActiveStore;
import com.jalnoren.aiolos.event.EventManager;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.UserActiveBean;
import com.jalnoren.aiolos.util.PersistentStore;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 76 (Aiolos events): events are kept in the cache file and uploaded to the collect URL at the
 * end of a session, only once init data exists; a refused upload keeps them for the next one;
 * counted events of the same id and arguments are merged; a user_active row that the SDK's
 * encrypted (SQLCipher) cache keeps reads back through its provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiolosReportTest {

    private static boolean started;
    private static P04CollectServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        P03TestSignature.register();
        Robolectric.setupContentProvider(AiolosContentProvider.class, app.getPackageName() + ".AiolosContentProvider");
        if (server == null) {
            server = new P04CollectServer();
        }
        server.paths.clear();
        server.bodies.clear();
        server.code = 200;
        if (!started) {
            AiolosConfigBuild config = new AiolosConfigBuild();
            config.setAppKey("p04-app");
            config.setChannel("p04");
            config.setDomainInfo(server.base());
            config.setEnCodeRequestData(false);
            config.setLifeCycleFromApp(true);
            Aiolos.getInstance().startup(config);
            started = true;
        }
        EventManager.getInstance().deleteCacheFile();
    }

    @After
    public void tearDown() {
        InitDataStore.getInstance().setHeaderData("{}");
    }

    private static void endSession() {
        Aiolos.getInstance().onStart("page");
        Aiolos.getInstance().onStop("page");
    }

    private static void awaitRequests(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (server.bodies.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private static List<JSONObject> events(JSONObject report) throws Exception {
        JSONArray data = report.getJSONArray("data");
        List<JSONObject> events = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            events.add(data.getJSONObject(i));
        }
        return events;
    }

    private static JSONObject find(List<JSONObject> events, String type, String id) {
        for (JSONObject event : events) {
            if (type.equals(event.optString("etp")) && id.equals(event.optString("eid"))) {
                return event;
            }
        }
        throw new AssertionError("no event " + type + "/" + id + " in " + events);
    }

    @Test
    public void sessionEndUploadsCachedEventsToCollectUrl() throws Exception {
        InitDataStore.getInstance().setHeaderData("{\"deviceRegister\":\"1\"}");
        Aiolos.getInstance().recordEvent("e1", "label", "item");
        Aiolos.getInstance().startEvent("t1");
        Aiolos.getInstance().endEvent("t1");

        endSession();
        awaitRequests(1);

        assertEquals("/event", server.paths.get(0));
        List<JSONObject> events = events(P04CollectServer.decodeReport(server.bodies.get(0)));
        JSONObject plain = find(events, "0", "e1");
        assertEquals("label", plain.getString("ea1"));
        assertEquals("item", plain.getString("ea2"));
        assertEquals(AiolosCore.getInstance().getSessionId(), plain.getString("eud"));
        find(events, "10", "t1");
        // Once the server takes the report, the uploaded lines leave the cache file.
        long end = System.currentTimeMillis() + 5000;
        while (EventManager.getInstance().getCachedEvents().toString().contains("\"e1\"") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(EventManager.getInstance().getCachedEvents().toString().contains("\"e1\""));
    }

    @Test
    public void refusedUploadKeepsEventsForTheNextSession() throws Exception {
        InitDataStore.getInstance().setHeaderData("{\"deviceRegister\":\"1\"}");
        server.code = 500;
        Aiolos.getInstance().recordEvent("kept");
        endSession();
        awaitRequests(1);
        Thread.sleep(200);

        assertTrue(EventManager.getInstance().getCachedEvents().toString().contains("\"kept\""));

        server.code = 200;
        endSession();
        awaitRequests(2);
        find(events(P04CollectServer.decodeReport(server.bodies.get(1))), "0", "kept");
    }

    @Test
    public void withoutInitDataEventsStayCached() throws Exception {
        InitDataStore.getInstance().setHeaderData("");
        PersistentStore.remove2("header_data");
        Aiolos.getInstance().recordEvent("waiting");
        endSession();
        Thread.sleep(300);

        assertFalse(server.paths.contains("/event"));
        assertTrue(EventManager.getInstance().getCachedEvents().toString().contains("\"waiting\""));
    }

    @Test
    public void countedEventsOfSameIdAndArgumentsAreMerged() throws Exception {
        Aiolos.getInstance().calculateEvent("c1", "a", 2);
        Aiolos.getInstance().calculateEvent("c1", "a", 0);
        Aiolos.getInstance().calculateEvent("c1", "b", 4);
        EventManager.getInstance().flushPendingTimings();
        EventManager.getInstance().flushToFile();

        int merged = 0;
        for (String line : EventManager.getInstance().getCachedEvents()) {
            JSONObject event = new JSONObject(line);
            if ("c1".equals(event.optString("eid"))) {
                merged++;
                assertEquals("20", event.getString("etp"));
                assertEquals("a".equals(event.getString("ea1")) ? "3" : "4", event.getString("eex"));
            }
        }
        assertEquals(2, merged);
    }

    @Test
    public void userActiveRowReadsBackFromTheEncryptedCache() throws Exception {
        // The SDK's start opens the user_active database on its own thread.
        long end = System.currentTimeMillis() + 5000;
        while (UserActiveStore.getInstance().isNotReady() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        UserActiveBean bean = new UserActiveBean();
        bean.setSessionID("s14");
        bean.setTotalSeconds(125);
        UserActiveStore.getInstance().insert2(bean);

        long total = -1;
        for (UserActiveBean row : UserActiveStore.getInstance().queryAll()) {
            if ("s14".equals(row.getSessionID())) {
                total = row.getTotalSeconds();
            }
        }
        assertEquals(125, total);
    }
}
