package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import localserver.StandInServer;

/**
 * Config and requests from the game's side, against the local stand-in server: the remote config the
 * start fetched, read by key, field and id; the game's own GET, POST and upload requests with
 * their answers sent back to the engine, and the network time.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoutesTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        // The app's signature module is native; its JVM stand-in signs the requests.
        P03TestSignature.register();
        GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String engineCall(String part) throws Exception {
        String[] found = new String[1];
        idleUntil(() -> {
            for (String[] call : Cocos2dxEngine.getCalls()) {
                if (String.join("|", call).contains(part)) {
                    found[0] = String.join("|", call);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The config the start fetched from the server, as the game reads it. */
    @Test
    public void remoteConfigByKeyFieldAndId() throws Exception {
        idleUntil(() -> !server.calls("/AppConfig/GetConfigPageData").isEmpty());
        idleUntil(() -> {
            try {
                return "1".equals(text("business/getConfig?{\"key\":\"matrix_PC_CS_Switch\",\"param\":\"switch\"}"));
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("Member centre", text("business/getConfig?{\"key\":\"matrix_VIP_PC_Enter_Text\",\"param\":\"text\"}"));
        assertEquals("{\"switch\":\"1\"}", text("business/getConfig?{\"key\":\"matrix_PC_CS_Switch\"}"));
        assertEquals("[\"{\\\"switch\\\":\\\"1\\\"}\"]", data("business/getConfigList?{\"key\":\"matrix_PC_CS_Switch\"}"));
        assertEquals("101", data("business/getConfigId?{\"key\":\"matrix_PC_CS_Switch\"}"));
        assertEquals("true", data("business/isConfigEffectiveTime?{\"key\":\"matrix_PC_CS_Switch\"}"));
        assertEquals("d", text("business/getConfig?{\"key\":\"absent\",\"defaultValue\":\"d\"}"));
        assertEquals(3, status("business/getConfig?{\"param\":\"switch\"}"));
        assertEquals(3, status("business/getConfigList"));
    }

    /** The game's requests leave signed, and their answers come back to the engine. */
    @Test
    public void gameRequestsAnswerTheEngine() throws Exception {
        String base = server.url();
        data("base/getRequest?{\"url\":\"" + base + "/agreement/user_agreement.html\",\"callbackName\":\"GET_CB\"}");
        assertTrue(engineCall("\"action\":\"GET_CB\"").contains("User agreement"));
        data("base/getRequest?{\"url\":\"" + base + "/nothing\",\"callback_method\":\"M\",\"callback_key\":\"K\"}");
        assertTrue(engineCall("cocos2dCallback|M|K|").contains("404"));
        data("base/postRequest?{\"url\":\"" + base + "/v4/get_protocol_update\",\"post_params\":\"{\\\"a\\\":1}\",\"callbackName\":\"POST_CB\"}");
        assertTrue(engineCall("\"action\":\"POST_CB\"").contains("resultCode"));
        assertEquals(2, status("base/getRequest?{\"callbackName\":\"GET_CB\"}"));
        assertEquals(2, status("base/postRequest?{\"post_params\":\"{}\"}"));

        File file = new File(App.get().getFilesDir(), "up.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("upload-body".getBytes());
        }
        String upload = "base/uploadFile?{\"url\":\"" + base + "/upload\",\"file_path\":\"" + file + "\",\"callbackName\":\"UP_CB\"}";
        assertEquals(2, status(upload));
        shadowOf(App.get()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        data(upload);
        engineCall("\"action\":\"UP_CB\"");
        assertTrue(server.calls("/upload").get(0).body.contains("upload-body"));
        assertEquals(2, status("base/uploadFile?{\"url\":\"" + base + "/upload\",\"file_path\":\"" + file + ".none\"}"));

        long time = Long.parseLong(data("base/getNetworkTime"));
        assertTrue(String.valueOf(time), Math.abs(time - System.currentTimeMillis()) < 60000);
    }
}
