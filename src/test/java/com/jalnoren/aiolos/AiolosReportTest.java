package com.jalnoren.aiolos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.jalnoren.aiolos.cache.AiolosContentProvider;
import com.jalnoren.aiolos.cache.InitDataStore;
import com.jalnoren.aiolos.cache.UserActiveStore;
import com.jalnoren.aiolos.event.EventManager;
import com.jalnoren.aiolos.event.EventReporter;
import com.jalnoren.aiolos.event.FlowTrackLogic;
import com.jalnoren.aiolos.event.PageTrackingManager;
import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.UserActiveBean;
import com.jalnoren.aiolos.report2.PushTokenReporter;
import com.jalnoren.aiolos.util.PersistentStore;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.network.P03TestSignature;

import localserver.CollectService;
import localserver.StandInServer;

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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Aiolos events: events are kept in the cache file and uploaded to the collect URL at the
 * end of a session, only once init data exists; a refused upload keeps them for the next one;
 * counted events of the same id and arguments are merged; a user_active row that the SDK's
 * encrypted (SQLCipher) cache keeps reads back through its provider. The stand-in server's
 * collection service takes the uploads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiolosReportTest {

    private static boolean started;
    private static StandInServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        P03TestSignature.register();
        Robolectric.setupContentProvider(AiolosContentProvider.class, app.getPackageName() + ".AiolosContentProvider");
        if (server == null) {
            server = StandInServer.start();
        }
        server.calls.clear();
        if (!started) {
            AiolosConfigBuild config = new AiolosConfigBuild();
            config.setAppKey("test-app");
            config.setChannel("test");
            config.setDomainInfo(server.url());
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
        long end = System.currentTimeMillis() + 30000;
        while (server.calls("/event").size() < count && System.currentTimeMillis() < end) {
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

        List<JSONObject> events = events(CollectService.report(server.calls("/event").get(0), P03TestSignature.AES_KEY));
        // The collection service counted the uploaded events.
        assertEquals(1, server.service(CollectService.class).count("e1"));
        JSONObject plain = find(events, "0", "e1");
        assertEquals("label", plain.getString("ea1"));
        assertEquals("item", plain.getString("ea2"));
        assertEquals(AiolosCore.getInstance().getSessionId(), plain.getString("eud"));
        find(events, "10", "t1");
        // Once the server takes the report, the uploaded lines leave the cache file.
        long end = System.currentTimeMillis() + 30000;
        while (EventManager.getInstance().getCachedEvents().toString().contains("\"e1\"") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(EventManager.getInstance().getCachedEvents().toString().contains("\"e1\""));
    }

    @Test
    public void refusedUploadKeepsEventsForTheNextSession() throws Exception {
        InitDataStore.getInstance().setHeaderData("{\"deviceRegister\":\"1\"}");
        // A device whose AES key the server does not hold: its report is refused.
        P03TestSignature.register(new P03TestSignature() {
            @Override
            public String getAesKey(android.content.Context context, String key) {
                return "another-key";
            }
        });
        Aiolos.getInstance().recordEvent("kept");
        // The session end's upload step calls back once the server's answer is handled.
        CountDownLatch answered = new CountDownLatch(1);
        EventReporter.getInstance().onSessionEndWithListener(0, moduleId -> answered.countDown());
        assertTrue(answered.await(5, TimeUnit.SECONDS));
        assertEquals(1, server.calls("/event").size());

        assertTrue(EventManager.getInstance().getCachedEvents().toString().contains("\"kept\""));

        P03TestSignature.register();
        endSession();
        awaitRequests(2);
        assertEquals(400, server.calls("/event").get(0).answered);
        find(events(CollectService.report(server.calls("/event").get(1), P03TestSignature.AES_KEY)), "0", "kept");
    }

    @Test
    public void flowTracksOfEveryFlushAreUploaded() throws Exception {
        InitDataStore.getInstance().setHeaderData("{\"deviceRegister\":\"1\"}");
        // Two flushes before an upload, as two trips to the background: each writes its own line.
        Aiolos.getInstance().startTrack("home", "first", "com.example.first");
        FlowTrackLogic.getInstance().flush();
        Aiolos.getInstance().startTrack("home", "second", "com.example.second");
        FlowTrackLogic.getInstance().flush();

        endSession();
        awaitRequests(1);

        JSONArray flow = CollectService.report(server.calls("/event").get(0), P03TestSignature.AES_KEY).getJSONArray("flow");
        List<String> clicks = new ArrayList<>();
        for (int i = 0; i < flow.length(); i++) {
            clicks.add(flow.getJSONObject(i).getString("tr2"));
        }
        assertTrue(clicks.toString(), clicks.contains("first") && clicks.contains("second"));
    }

    @Test
    public void withoutInitDataEventsStayCached() throws Exception {
        InitDataStore.getInstance().setHeaderData("");
        PersistentStore.remove2("header_data");
        Aiolos.getInstance().recordEvent("waiting");
        // The session end's upload step calls back once it has decided.
        CountDownLatch decided = new CountDownLatch(1);
        EventReporter.getInstance().onSessionEndWithListener(0, moduleId -> decided.countDown());
        assertTrue(decided.await(5, TimeUnit.SECONDS));

        assertTrue(server.calls("/event").isEmpty());
        assertTrue(EventManager.getInstance().getCachedEvents().toString().contains("\"waiting\""));
    }

    @Test
    public void sessionEndWithNoEventsReadStillCallsBack() throws Exception {
        InitDataStore.getInstance().setHeaderData("{\"deviceRegister\":\"1\"}");
        // Any cache file is over a 0 MB limit, so the upload step reads no events.
        AiolosConfig.getInstance().setClearEventDataSize(0);
        try {
            CountDownLatch decided = new CountDownLatch(1);
            EventReporter.getInstance().onSessionEndWithListener(0, moduleId -> decided.countDown());
            assertTrue(decided.await(5, TimeUnit.SECONDS));
        } finally {
            AiolosConfig.getInstance().setClearEventDataSize(10);
        }
    }

    @Test
    public void pushTokenRefusedByTheServerIsSentAgain() throws Exception {
        InitDataStore.getInstance().setHeaderData("{\"deviceRegister\":\"1\"}");
        PushTokenReporter reporter = new PushTokenReporter(RuntimeEnvironment.getApplication());
        // The stand-in server has no token service: it answers 404.
        reporter.reportPushToken("token-1", 1);
        long end = System.currentTimeMillis() + 5000;
        while (!TextUtils.isEmpty(reporter.getToken()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        reporter.reportPushToken("token-1", 1);
        end = System.currentTimeMillis() + 5000;
        while (server.calls("/ActionData/Token").size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(2, server.calls("/ActionData/Token").size());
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
        long end = System.currentTimeMillis() + 30000;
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

    @Test
    public void viewActivatedOnANewVisitOfItsScreenGetsANewRecord() {
        Aiolos.getInstance().viewActivating("shop", "buy");
        Aiolos.getInstance().viewActivating("home");
        Aiolos.getInstance().viewActivating("shop");
        Aiolos.getInstance().viewActivating("shop", "buy");

        assertEquals(1, PageTrackingManager.getInstance().getLastViewBean().getViewClickCount());
    }

    @Test
    public void loginWithoutNetworkStillSetsTheReportedAccount() {
        ConnectivityManager connectivity = (ConnectivityManager) AiolosCore.getInstance().getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            Aiolos.getInstance().loginAction(42L, "signature", 1, 10L, 20L);
            assertEquals(42L, AiolosConfig.accountId);
            Aiolos.getInstance().loginAction(0L, "", 0, 0L, 0L);
            assertEquals(0L, AiolosConfig.accountId);
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }
}
