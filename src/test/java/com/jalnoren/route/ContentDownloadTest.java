package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.helper.DefaultDownloadHelper;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import localserver.StandInServer;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** Downloads, from the game's download routes after the start. */
@RunWith(RobolectricTestRunner.class)
public class ContentDownloadTest {
    private StandInServer server;
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        P03TestSignature.register();
        main = GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * startSimpleDownload reaches the download manager plugin, whose download module task
     * saves the server's file at the asked path. From API 27 on the module asks for the https form
     * of an http address (BaseFileTypeHelper.getSafeUrl), which the http-only stand-in server cannot
     * answer, so the download runs as on an API 26 device, where the address stays http.
     */
    @Test
    public void simpleDownloadSavesTheServersFile() throws Exception {
        String url = server.url() + "/MediaStatic/1002.mp4";
        assertEquals(url.replaceFirst("http:", "https:"), DefaultDownloadHelper.getInstance().getSafeUrl(url));
        File target = new File(App.get().getFilesDir(), "downloads/1002.mp4");
        // The device has room for the file, which the module checks when the server names its length.
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 26);
        try {
            data("download/startSimpleDownload?" + new JSONObject().put("url", url).put("filePath", target.getPath()));
            String ask = "download/getDownloadInfoByUrl?" + new JSONObject().put("url", url);
            idleUntil(() -> completed(ask));
            assertEquals(url, new JSONObject(text(ask)).getString("url"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(server.data("media/1002.mp4"), new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * A zip download the game starts shows its notice while it runs, titled and with the
     * app's icon as the large icon (the notice takes the icon as a bitmap). Robolectric's package
     * manager answers its own default icon unless given one, so it is given the manifest's, as a
     * device loads it. The server here takes the connection and never answers, so the download
     * stays running until the game cancels it, which takes the notice away.
     */
    @Test
    public void zipDownloadShowsItsNotice() throws Exception {
        shadowOf(App.get().getPackageManager()).setApplicationIcon(App.get().getPackageName(),
                App.get().getDrawable(App.get().getApplicationInfo().icon));
        try (ServerSocket silent = new ServerSocket(0)) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/pack.zip";
            File target = new File(App.get().getFilesDir(), "downloads/pack.zip");
            data("download/startZipDownload?" + new JSONObject().put("url", url).put("title", "Pack")
                    .put("filePath", target.getPath()).put("upZipPath", target.getParent() + "/pack"));
            NotificationManager notices = (NotificationManager) App.get().getSystemService(Context.NOTIFICATION_SERVICE);
            idleUntil(() -> !shadowOf(notices).getAllNotifications().isEmpty());
            Notification notice = shadowOf(notices).getAllNotifications().get(0);
            assertEquals("正在下载Pack", notice.extras.getString(Notification.EXTRA_TITLE));
            assertNotNull(notice.getLargeIcon());
            // Cancelled (with its file deleted), the download takes its notice away.
            data("download/cancelByUrl?" + new JSONObject().put("url", url).put("deleteFile", true));
            idleUntil(() -> shadowOf(notices).getAllNotifications().isEmpty());
        }
    }

    /**
     * launchApp starts an installed app's launcher page (a new task, cleared when asked);
     * uninstallApp asks the system to delete the package and, back on Main, tells the game whether
     * it is gone. install is retired in the route table (it only answers).
     */
    @Test
    public void apkRoutesLaunchAndUninstall() throws Exception {
        ComponentName other = new ComponentName("com.example.other", "com.example.other.Start");
        ShadowPackageManager packages = shadowOf(App.get().getPackageManager());
        packages.addActivityIfNotPresent(other);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(other, launcher);
        data("apk/install");
        assertNull(shadowOf(App.get()).getNextStartedActivity());
        data("apk/launchApp?{\"appKey\":\"com.example.other\",\"isCleanup\":true}");
        Intent launch = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(other, launch.getComponent());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, launch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        data("apk/uninstallApp?{\"appKey\":\"com.example.other\"}");
        Intent delete = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.other", delete.getDataString());
        packages.deletePackage("com.example.other");
        int from = Cocos2dxEngine.getCalls().size();
        shadowOf(main.get()).receiveResult(delete, Activity.RESULT_OK, null);
        idleUntil(() -> uninstallAnswer(from) != null);
        assertEquals("[cocos2dCallback, UNINSTALL_CALLBACK, UNINSTALL_OK, 1]", uninstallAnswer(from));
    }

    private static String uninstallAnswer(int from) {
        return Cocos2dxEngine.getCalls().stream().skip(from).map(Arrays::toString).filter(call -> call.contains("UNINSTALL_CALLBACK")).findFirst().orElse(null);
    }

    private static boolean completed(String ask) {
        try {
            return new JSONObject(text(ask)).optInt("downloadState") == DownloadInfo.STATE_COMPLETED;
        } catch (Exception e) {
            return false;
        }
    }
}
