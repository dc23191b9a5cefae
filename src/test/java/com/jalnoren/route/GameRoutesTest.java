package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.route;
import static com.jalnoren.route.GameRouteCalls.status;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.plugin.main.activity.SchemeActivity;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.SplashAct;
import com.ralbetec.jalnoren.analysis.AnalyticsRecorder;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.analysis.interfaces.IUmengAnalysis;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The game's calls into the route tables: each call as the engine sends it, through
 * EngineMessageManager.sendMessage after the app's start with Main in front, checking the answer
 * or what the engine stand-in received, with the refusals and branches beside. Device info is in
 * DeviceRoutesTest.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoutesTest {
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        main = GameRouteCalls.startToMain();
    }

    /** The game's status codes and world/gameStatus reach the engine listeners. */
    @Test
    public void gameStatusCodesReachTheListeners() throws Exception {
        final List<String> events = new ArrayList<>();
        EngineManager.addListener(new EngineListener() {
            @Override
            public void onGameCompleted() {
                events.add("completed");
            }

            @Override
            public void onGameExit() {
                events.add("exit");
            }
        });
        assertEquals("", EngineMessageManager.sendMessage("gameStatus", "12"));
        assertEquals("", EngineMessageManager.sendMessage("gameStatus", "10"));
        EngineMessageManager.sendMessage("gameStatus", "13");
        EngineMessageManager.sendMessage("gameStatus", "100");
        EngineMessageManager.sendMessage("gameStatus", "010");
        assertEquals(List.of("completed", "exit"), events);
        data("world/gameStatus?{\"type\":2}");
        data("world/gameStatus?{\"type\":7}");
        assertEquals(List.of("completed", "exit", "exit"), events);
    }

    /** Java's calls reach the engine; the loaded game's config answers world/getGameInfo. */
    @Test
    public void javaCallbacksReachTheEngine() throws Exception {
        int before = Cocos2dxEngine.getCalls().size();
        EngineCallbackManager.loadGame(1, "{\"game\":7}");
        assertEquals("{\"game\":7}", data("world/getGameInfo"));
        // The answer to the game's permission request goes back through GameCallbackManager.
        data("base/requestPermissions?{\"permissions\":\"[\\\"android.permission.CAMERA\\\"]\"}");
        main.get().onRequestPermissionsResult(7007, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        List<String> calls = callsSince(before);
        assertTrue(calls.toString(), calls.get(0).contains("\"action\":\"LoadGame\",\"params\":\"{\\\"game\\\":7}\""));
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("cocos2dCallback|REQUEST_PERMISSIONS_CALLBACK|REQUEST_PERMISSIONS_CALLBACK|")
                && c.contains("\"result\":false")));

        // An interrupted permission dialog delivers empty result arrays: not granted either.
        before = Cocos2dxEngine.getCalls().size();
        data("base/requestPermissions?{\"permissions\":\"[\\\"android.permission.CAMERA\\\"]\"}");
        main.get().onRequestPermissionsResult(7007, new String[0], new int[0]);
        calls = callsSince(before);
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("cocos2dCallback|REQUEST_PERMISSIONS_CALLBACK|REQUEST_PERMISSIONS_CALLBACK|")
                && c.contains("\"result\":false")));
    }

    /** The engine calls made since the first {@code before} ones, each as its parts joined by "|". */
    private static List<String> callsSince(int before) {
        List<String> calls = new ArrayList<>();
        for (String[] call : Cocos2dxEngine.getCalls().subList(before, Cocos2dxEngine.getCalls().size())) {
            calls.add(String.join("|", call));
        }
        return calls;
    }

    /** The router's rules as the game meets them through the bridge. */
    @Test
    public void routerRulesFromTheGame() throws Exception {
        assertEquals(404, status("nothing/here"));
        assertEquals(404, status("base/nothing"));
        assertEquals(3, route("base").getInt("status"));
        JSONObject query = new JSONObject(EngineMessageManager.sendMessage("openProtocol", "bbs://base/getSharedPreferences?key=k12"));
        assertEquals(1, query.getInt("status"));
    }

    /** Scheme and notice links reach the game; the launcher opened again while the game runs closes on it; a scheme link before Main opens SplashAct. */
    @Test
    public void schemeLinkParamsReachTheGameOnce() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalnoren://com.jalnoren/game%3D5"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        assertTrue(scheme.isFinishing());
        assertEquals(null, shadowOf(scheme).getNextStartedActivity());
        assertEquals("com.jalnoren/game=5", text("base/getSchemeUrlParams"));
        assertEquals("", text("base/getSchemeUrlParams"));

        // The game runs (its start went through the launcher in this process): push/openHome and
        // a notice open the launcher again, which closes on the running game. The notice's link
        // is kept until the game reaches its welcome scene, then opened as a pushed route.
        App.get().processId = 4242;
        data("push/openHome");
        assertTrue(launcherAgain(shadowOf(App.get()).getNextStartedActivity()));
        data("business/showNotice?{\"title\":\"T\",\"jumpUrl\":\"jalnoren://push/openGame?{\\\"url\\\":\\\"g13\\\"}\"}");
        NotificationManager notifications = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent launch = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashAct.class.getName(), launch.getComponent().getClassName());
        assertTrue(launcherAgain(launch));
        EngineMessageManager.sendMessage("gameStatus", "2");
        idleUntil(() -> "g13".equals(SpUtil.getString("SCHEME_URL_PARAMS", "")));
        assertEquals("g13", text("base/getSchemeUrlParams"));

        App.get().mainActivity = null;
        scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        assertEquals(SplashAct.class.getName(), shadowOf(scheme).getNextStartedActivity().getComponent().getClassName());
    }

    /** A scheme link whose text holds a lone percent sign is kept as it came. */
    @Test
    public void schemeLinkWithALonePercentSignIsKeptAsItCame() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalnoren://com.jalnoren/sale=50%"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        assertTrue(scheme.isFinishing());
        assertEquals("com.jalnoren/sale=50%", text("base/getSchemeUrlParams"));
    }

    /** The launcher opened with launch params holding a bare "%" (no escape): it starts as usual and keeps them as given for the game. */
    @Test
    public void launchParamsWithABarePercentAreKeptAsGiven() throws Exception {
        App.get().processId = 4242;
        Intent launch = new Intent(App.get(), SplashAct.class).putExtra("LAUNCH_APP_PARAMS", "discount=50%");
        assertTrue(launcherAgain(launch));
        assertEquals("discount=50%", text("base/getSharedPreferences?key=LAUNCH_APP_PARAMS"));
    }

    /** The launcher opened with this intent while the game runs: it closed on the game and started nothing more. */
    private boolean launcherAgain(Intent intent) {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash.isFinishing() && !main.get().isFinishing() && shadowOf(App.get()).getNextStartedActivity() == null;
    }

    /** Run time recorded under a sign, per run and per day; stop clears it. */
    @Test
    public void runTimeIsRecordedUnderASign() throws Exception {
        assertEquals(2, status("business/startToRecordAppRunTime"));
        assertEquals("0", data("business/getSingleRunTime"));
        data("business/startToRecordAppRunTime?{\"sign\":\"act1\"}");
        long begin = System.currentTimeMillis();
        while (System.currentTimeMillis() - begin < 30) {
            Thread.yield();
        }
        long single = Long.parseLong(data("business/getSingleRunTime"));
        assertTrue(String.valueOf(single), single >= 30);
        assertTrue(Long.parseLong(data("business/getSingleDayRunTime")) >= single);
        data("business/stopToRecordAppRunTime");
        assertEquals("0", data("business/getSingleRunTime"));
    }

    /** Files and zips, with the copy and unzip callbacks reaching the engine. */
    @Test
    public void fileOperations() throws Exception {
        File dir = App.get().getFilesDir();
        File a = new File(dir, "a.txt");
        try (FileOutputStream out = new FileOutputStream(a)) {
            out.write("hello".getBytes());
        }
        File zip = new File(dir, "z.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("in/b.txt"));
            out.write("bb".getBytes());
        }
        String d = dir.getAbsolutePath();
        assertEquals("true", data("file/isExistInSDCard?{\"filePath\":\"" + d + "/a.txt\"}"));
        assertEquals("false", data("file/isExistInSDCard?{\"filePath\":\"" + d + "/none\"}"));
        assertEquals("true", data("file/checkFileInFilesDir?{\"filePath\":\"a.txt\"}"));
        assertEquals("true", data("file/unZip?{\"filePath\":\"" + d + "/z.zip\",\"desPath\":\"" + d + "/out\"}"));
        assertTrue(new File(dir, "out/in/b.txt").exists());
        assertEquals("false", data("file/unZip?{\"filePath\":\"" + d + "/none.zip\",\"desPath\":\"" + d + "/out2\"}"));
        assertEquals("true", data("file/copyFile?{\"filePath\":\"" + d + "/a.txt\",\"desPath\":\"" + d + "/c.txt\"}"));
        assertEquals("true", data("file/removeFile?{\"filePath\":\"" + d + "/c.txt\"}"));
        assertEquals("false", data("file/removeFile?{\"filePath\":\"" + d + "/c.txt\"}"));
        data("file/removeDirectory?{\"dirPath\":\"" + d + "/out\"}");
        assertFalse(new File(dir, "out").exists());
        assertEquals(3, status("file/isExistInSDCard?{}"));
        assertEquals(3, status("file/copyFile?{\"filePath\":\"" + d + "/a.txt\"}"));

        int before = Cocos2dxEngine.getCalls().size();
        data("file/copyFile?{\"filePath\":\"" + d + "/a.txt\",\"desPath\":\"" + d + "/e.txt\",\"callbackName\":\"CB\"}");
        idleUntil(() -> Cocos2dxEngine.getCalls().subList(before, Cocos2dxEngine.getCalls().size()).stream()
                .anyMatch(call -> String.join("|", call).contains("\"actionType\":\"CB\",\"action\":\"Copy_End\"")));
        assertTrue(new File(dir, "e.txt").exists());
        String sd = text("base/getSDCardPath");
        ShadowStatFs.registerStats(sd, 100, 60, 50);
        assertEquals(String.valueOf(100L * ShadowStatFs.BLOCK_SIZE), text("base/getSDTotalSize"));
        assertEquals(String.valueOf(50L * ShadowStatFs.BLOCK_SIZE), text("base/getSDCardAvailaleSize"));
    }

    /** A game sound plays, pauses, resumes and stops by its id. */
    @Test
    public void gameSoundsByTheirId() throws Exception {
        File sound = new File(App.get().getFilesDir(), "s.mp3");
        new FileOutputStream(sound).close();
        String path = sound.getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1500");
        int id = Integer.parseInt(data("hardware/playSound?{\"soundName\":\"" + path + "\"}"));
        assertNotEquals(0, id);
        assertEquals("1.5", data("hardware/soundDuration?{\"soundName\":\"" + path + "\"}"));
        assertEquals("true", data("business/londSoundIsPlaying?{\"soundID\":" + id + "}"));
        data("hardware/pauseSound?{\"soundId\":" + id + "}");
        assertEquals("false", data("business/londSoundIsPlaying?{\"soundID\":" + id + "}"));
        data("hardware/resumeSound?{\"soundId\":" + id + "}");
        assertEquals("true", data("business/londSoundIsPlaying?{\"soundID\":" + id + "}"));
        data("hardware/stopSound?{\"soundId\":" + id + "}");
        assertEquals("false", data("business/londSoundIsPlaying?{\"soundID\":" + id + "}"));
        assertEquals("0", data("hardware/playSound?{\"soundName\":\"" + path + ".none\"}"));
        assertEquals(3, status("hardware/playSound?{}"));
        assertEquals(3, status("hardware/stopSound?{}"));
    }

    /** The game turns screen capture off on the activity in front, and on again. */
    @Test
    public void preventRecordingScreen() throws Exception {
        data("base/setPreventRecordingScreen");
        shadowOf(Looper.getMainLooper()).idle();
        int flags = main.get().getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        data("base/clearPreventRecordingScreen");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Events reach both analytics back ends; crash keys reach the crash plugin. */
    @Test
    public void analysisAndCrashRoutes() throws Exception {
        AnalyticsRecorder aiolos = new AnalyticsRecorder();
        AnalyticsRecorder umeng = new AnalyticsRecorder();
        ModuleManager.replaceModule("aiolosAnalysis", AnalyticsRecorder.module("aiolosAnalysis", aiolos.as(IAiolosAnalysis.class)));
        ModuleManager.replaceModule("umengAnalysis", AnalyticsRecorder.module("umengAnalysis", umeng.as(IUmengAnalysis.class)));
        try {
            data("analysis/allPlatformRecordEvent?{\"var1\":\"e1\",\"var2\":\"tag\"}");
            assertEquals(List.of("recordEvent[e1, tag]"), aiolos.calls);
            assertEquals(List.of("recordEvent[e1, tag]"), umeng.calls);
            assertEquals(2, status("analysis/allPlatformRecordEvent?{\"var1\":\"e1\",\"var3\":\"x\"}"));
        } finally {
            ModuleManager.releaseModule("aiolosAnalysis");
            ModuleManager.releaseModule("umengAnalysis");
        }
        data("analysis/caughtLuaError?{\"error\":\"boom\"}");
        assertEquals(2, status("analysis/caughtLuaError"));

        data("crash/setCustomKey?{\"key\":\"scene\",\"value\":\"s1\"}");
        Object crash = AppModuleManager.get().getModule("UmengCrash");
        java.lang.reflect.Field info = crash.getClass().getDeclaredField("info");
        info.setAccessible(true);
        assertEquals("s1", ((java.util.Map<?, ?>) info.get(crash)).get("scene"));
        assertEquals(2, status("crash/setCustomKey?{\"value\":\"v\"}"));
        assertEquals(2, status("crash/reportException?{\"name\":\"n\"}"));
        assertEquals(2, status("crash/printLog?{\"logType\":1}"));
    }

    /** The game's key-value store; the key-chain routes answer that they were removed. */
    @Test
    public void sharedPreferencesAndKeyChain() throws Exception {
        data("base/setSharedPreferences?{\"key\":\"k81\",\"value\":\"v1\"}");
        assertEquals("v1", text("base/getSharedPreferences?{\"key\":\"k81\"}"));
        assertEquals("v1", text("base/getStringForKey?{\"key\":\"k81\"}"));
        data("base/removeSharedPreferences?{\"key\":\"k81\"}");
        assertEquals("", text("base/getSharedPreferences?{\"key\":\"k81\"}"));
        assertEquals(2, status("base/setSharedPreferences?{\"key\":\"\",\"value\":\"v\"}"));
        assertEquals(2, status("base/removeSharedPreferences"));
        // A value Java stores as a number is read back by its type, in any case.
        data("business/setLittleFriendAppear?{\"time\":30}");
        assertEquals("30", data("base/getStringForKey?{\"key\":\"QQ_WAIT_SHOW_TIME\",\"parmType\":\"INT\"}"));
        assertEquals(2, status("base/getStringForKey?{\"key\":\"k81\",\"parmType\":\"short\"}"));
        JSONObject removed = route("base/setAKeyChain?{\"key\":\"a\",\"value\":\"b\"}");
        assertEquals(0, removed.getInt("status"));
        assertEquals("调用失败:功能移除", removed.getString("message"));
    }

    /** Toast, notice, the filing-number page and the language group. */
    @Test
    public void smallHelpers() throws Exception {
        data("util/showToast?{\"toastStr\":\"hi\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, status("util/showToast?{\"toastStr\":\"\"}"));

        data("business/showNotice?{\"title\":\"T\",\"content\":\"C\"}");
        NotificationManager notifications = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("T", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        assertEquals(2, status("business/showNotice?{\"content\":\"C\"}"));

        data("util/openRecordNumberWeb");
        Intent web = shadowOf((Activity) main.get()).getNextStartedActivity();
        assertEquals("https://beian.miit.gov.cn/#/home", web.getDataString());
        assertEquals("繁体_英语_日语_法语", text("business/getLangGroup"));
    }
}
