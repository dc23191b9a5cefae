package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.helper.DefaultDownloadHelper;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Part P19 downloads (job 60), from the game's download routes after the start. */
@RunWith(RobolectricTestRunner.class)
public class ContentDownloadTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        P03TestSignature.register();
        GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Job 60: startSimpleDownload reaches the download manager plugin, whose download module task
     * saves the server's file at the asked path. From API 27 on the module asks for the https form
     * of an http address (BaseFileTypeHelper.getSafeUrl), which the http-only stand-in server cannot
     * answer, so the download runs as on an API 26 device, where the address stays http.
     */
    @Test
    public void simpleDownloadSavesTheServersFile() throws Exception {
        String url = server.url() + "/MediaStatic/1002.mp4";
        assertEquals(url.replaceFirst("http:", "https:"), DefaultDownloadHelper.getInstance().getSafeUrl(url));
        File target = new File(App.get().getFilesDir(), "downloads/1002.mp4");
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

    private static boolean completed(String ask) {
        try {
            return new JSONObject(text(ask)).optInt("downloadState") == DownloadInfo.STATE_COMPLETED;
        } catch (Exception e) {
            return false;
        }
    }
}
