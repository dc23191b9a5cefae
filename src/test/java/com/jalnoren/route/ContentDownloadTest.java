package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.io.File;

import localserver.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
     * Job 60: startSimpleDownload reaches the download manager plugin, which starts the download
     * module's task for the url at the asked path; on API 27 and later the module asks for the https
     * form of an http address (the stand-in server answers http only, so no bytes arrive).
     */
    @Test
    public void simpleDownloadStartsTheTaskAtTheAskedPath() throws Exception {
        String url = server.url() + "/MediaStatic/1002.mp4";
        File target = new File(App.get().getFilesDir(), "downloads/1002.mp4");
        data("download/startSimpleDownload?" + new JSONObject().put("url", url).put("filePath", target.getPath()));
        String ask = "download/getDownloadInfoByUrl?" + new JSONObject().put("url", url);
        idleUntil(() -> started(ask));
        JSONObject info = new JSONObject(text(ask));
        assertEquals(target.getPath(), info.getString("filePath"));
        assertEquals(url.replaceFirst("http:", "https:"), info.getString("url"));
    }

    private static boolean started(String ask) {
        try {
            return new JSONObject(text(ask)).has("filePath");
        } catch (Exception e) {
            return false;
        }
    }
}
