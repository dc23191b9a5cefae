package com.ralbetec.jalnoren.wmrecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.DBInsertTask;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportManager;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportUploadTask;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;
import com.ralbetec.jalnoren.wmrecommend.core.download.DownloadCallback;
import com.ralbetec.jalnoren.wmrecommend.core.download.FileDownloadCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IAnalyticsInterface;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;
import com.ralbetec.jalnoren.wmrecommend.core.util.BlackListUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import localserver.AppPromoteService;
import localserver.StandInServer;

/**
 * The recommend SDK as the ads code sets it up (WMRCoreManager.init with the app's
 * config); what it records goes through WMRContentProvider into its database and, when the app
 * exits, up to the app-promote stats service (stand-in server); the system download receiver hands
 * a finished recommended-app download to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendDataTest {

    private static StandInServer server;

    @Before
    public void initCore() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            P03TestSignature.register();
        }
        WMRConfig config = new WMRConfig();
        config.setBusinessId(1001);
        config.setAiolosProductId(1001);
        config.setChannel("A023");
        config.setDomainInfo(BBNetWorkHelper.getDomainInfo());
        config.setDefaultDataJsonFilePath("res/android_zh.json");
        config.setIAnalyticsInterface(new IAnalyticsInterface() {
            public void recordEvent(String event) { }
            public void recordEvent(String event, String name) { }
            public void recordEvent(String event, String name, String value) { }
            public void calculateEvent(String event) { }
            public void calculateEvent(String event, String name) { }
            public void calculateEvent(String event, String name, String value) { }
            public void startTrack(String event, Map<String, String> params) { }
            public String getSessionId() {
                return "session-1";
            }
        });
        config.setCallback(new IWMRCallback() {
            public String getAdAge() {
                return "3";
            }

            public void updateUiData(Map<String, String> map) { }
        });
        WMRCoreManager.getInstance().init(config);
    }

    private static <T> T waitFor(Callable<T> value) throws Exception {
        for (int i = 0; i < 300; i++) {
            T v = value.call();
            if (v != null) {
                return v;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void exposuresAreKeptAndMergedInTheRecommendDatabase() throws Exception {
        WMRCoreManager.getInstance().exposureApp(
                "{\"appID\":5,\"packageNameKey\":\"com.ralbetec.other\",\"appName\":\"Other\"}");
        List<DBReportDataBean> rows = waitFor(() -> {
            List<DBReportDataBean> r = RecordDao.getReportData();
            return r.isEmpty() ? null : r;
        });
        assertNotNull("no report row stored", rows);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getData(), rows.get(0).getData().contains("\"PackageName\":\"com.ralbetec.other\""));
        assertTrue(rows.get(0).getData(), rows.get(0).getData().contains("\"View\":1"));
        assertTrue(rows.get(0).getData(), rows.get(0).getData().contains("session-1"));

        // The same app shown again in the session: its stats merge into the stored report.
        WMRCoreManager.getInstance().exposureApp(
                "{\"appID\":5,\"packageNameKey\":\"com.ralbetec.other\",\"appName\":\"Other\"}");
        List<DBReportDataBean> merged = waitFor(() -> {
            List<DBReportDataBean> r = RecordDao.getReportData();
            return r.size() == 1 && r.get(0).getData().contains("\"View\":2") ? r : null;
        });
        assertNotNull(RecordDao.getReportData().toString(), merged);
    }

    @Test
    public void finishedDownloadOpensTheInstaller() throws Exception {
        File apk = new File(App.get().getExternalFilesDir("Download"), "other.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile() || apk.exists());
        // The row DownloadUtil2.startDownload writes when it hands an app to the download manager.
        waitFor(() -> {
            RecordDao.insertDownload(0, "com.ralbetec.other", 42L, "https://apps.example/other.apk", apk.getPath());
            return RecordDao.getDownloads().isEmpty() ? null : true;
        });

        App.get().sendBroadcast(new Intent("android.intent.action.DOWNLOAD_COMPLETE")
                .setPackage(App.get().getPackageName()).putExtra("extra_download_id", 42L));
        Intent started = waitFor(() -> shadowOf(App.get()).getNextStartedActivity());
        assertNotNull("installer not opened", started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getDataString(), started.getDataString().endsWith("other.apk"));
    }

    @Test
    public void exitUploadsTheStoredStats() throws Exception {
        WMRCoreManager.getInstance().exposureApp(
                "{\"appID\":6,\"packageNameKey\":\"com.ralbetec.third\",\"appName\":\"Third\"}");
        waitFor(() -> RecordDao.getReportData().toString().contains("com.ralbetec.third") ? true : null);

        WMRCoreManager.getInstance().exit(() -> { });
        AppPromoteService stats = server.service(AppPromoteService.class);
        JSONObject report = waitFor(() -> stats.reports.isEmpty() ? null : stats.reports.get(0));
        assertNotNull("no stats uploaded", report);
        assertEquals("session-1", report.getString("SessionID"));
        assertTrue(report.toString(), report.toString().contains("com.ralbetec.third"));
        // Uploaded rows leave the database.
        assertNotNull(waitFor(() -> RecordDao.getReportData().isEmpty() ? true : null));
    }

    @Test
    public void reportStoredDuringTheExitUploadIsKept() throws Exception {
        new DBInsertTask(ReportManager.getInstance(), row("stored", "session-0")).run();
        new ReportUploadTask(ReportManager.getInstance()).run();
        // A report stored while the upload is on its way.
        new DBInsertTask(ReportManager.getInstance(), row("later", "session-2")).run();
        assertNotNull(waitFor(() -> stored("session-0") ? null : true));
        assertTrue(stored("session-2"));
        // The other cases start from no stored report and no upload.
        App.get().getContentResolver().delete(ProviderUris.getInstance().reportUri, "identifier = ?", new String[]{"later"});
        server.service(AppPromoteService.class).reports.clear();
    }

    private static DBReportDataBean row(String identifier, String sessionId) {
        DBReportDataBean row = new DBReportDataBean();
        row.setIdentifier(identifier);
        row.setData("{\"SessionID\":\"" + sessionId + "\",\"SourceAppID\":1001}");
        return row;
    }

    private static boolean stored(String text) {
        return RecordDao.getReportData().stream().anyMatch(r -> r.getData().contains(text));
    }

    @Test
    public void placeFilledOnlineTakesNoDefaultRecommendations() throws Exception {
        assertNotNull(waitFor(() -> DefaultDataImpl.getInstance().isInit ? true : null));
        PlaceConfig place = new PlaceConfig();
        place.setPlaceId(10010);
        place.setProcessNumber(2);
        place.setPushAllApp(true);
        boolean[] ended = {false};
        // Two online apps already fill the place's two places.
        DefaultDataImpl.getInstance().processData(place, Arrays.asList(1, 2), () -> ended[0] = true);
        assertNotNull(waitFor(() -> ended[0] ? true : null));
        assertNull(DefaultDataImpl.getInstance().getDataList(10010));
    }

    @Test
    public void requestedPlaceAsksTheRecommendService() throws Exception {
        PlaceConfig place = new PlaceConfig();
        place.setPlaceId(10007);
        place.setProcessNumber(1);
        place.setImageTypeList(Collections.singletonList(1));
        final Object[] outcome = {null};
        IGetDataCallback callback = new IGetDataCallback() {
            public void success(List<RecommendsData> list) {
                outcome[0] = list;
            }

            public void fail(int code, String msg) {
                outcome[0] = code;
            }
        };
        // A place the app did not ask for is refused.
        WMRCoreManager.getInstance().getData(place, callback);
        assertEquals(10002, waitFor(() -> outcome[0]));

        outcome[0] = null;
        WMRCoreManager.getInstance().setRequestPlacesInfo(Collections.singletonList(10007));
        WMRCoreManager.getInstance().getData(place, callback);
        // The server holds no recommends for it, so the place ends without data.
        assertNotNull(waitFor(() -> outcome[0]));
        assertEquals(1, server.calls("/AppPromote/Recommends").size());
        JSONObject asked = new JSONObject(StandInServer.aes(Cipher.DECRYPT_MODE,
                server.calls("/AppPromote/Recommends").get(0).body, server.aesKey()));
        assertEquals("10007", asked.getString("PlaceIDs"));
        assertEquals(3, asked.getInt("AppAge"));
        assertEquals(Integer.valueOf(1), SourceDataManager.getInstance().templateId);
    }

    @Test
    public void fullAnswerToAResumedDownloadReplacesTheOldBytes() throws Exception {
        File temp = new File(App.get().getCacheDir(), "btn.png.temp");
        Files.write(temp.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        File saved = new File(App.get().getCacheDir(), "btn.png");
        // The server ignores the range and sends the whole file with 200.
        Response response = new Response.Builder()
                .request(new Request.Builder().url("https://res.example/btn.png").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("image/png"), "new")).build();
        new FileDownloadCallback(new DownloadCallback() {
            public void onSuccess() { }
            public void onFail(String msg) { }
        }, temp, saved.getPath()).onResponse(null, response);
        assertEquals("new", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void appShownTwiceInOneBatchUsesUpOneBlackListEntry() {
        RecommendsBean shown = WMRGsonUtil.getGson().fromJson("{\"ident\":\"a1\"}", RecommendsBean.class);
        shown.setShowTimes(2);
        List<BlackListBean> blackList = new ArrayList<>();
        BlackListUtil.mergeRecommendsIntoBlackList(Arrays.asList(shown, shown), blackList);
        assertEquals(1, blackList.size());
        assertTrue(blackList.get(0).showNumIsDepleted());
    }
}
