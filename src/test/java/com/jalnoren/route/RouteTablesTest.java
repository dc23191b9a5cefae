package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalnoren.managers.SchemeManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteCallback;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.persist.core.sp.SharePreferenceFactory;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The route tables the game, web pages and push links call (JOBS.md appendix A): what
 * BBRouteUtil registers, the tables' parameter rules, base/getChannel and base/getBaseUrl, and
 * SchemeManager holding a pushed link until the welcome scene opens it as a push route, and the
 * game's key-value routes on the persist module's MMKV store.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @BeforeClass
    public static void register() {
        BBRouteUtil.initRouteTable();
    }

    private static JSONObject open(String url) throws Exception {
        return new JSONObject(BBRouteUtil.openProtocol(url, 2));
    }

    @Test
    public void everyClassifyIsRegistered() {
        Map<String, Map<String, BBRouteFunction>> map = BBRoute.getRouteMap();
        List<String> classifies = Arrays.asList("base", "account", "business", "util", "push", "ad", "analysis",
                "apk", "download", "file", "game", "world", "video", "music", "hardware", "camera", "record",
                "soundevaluation", "rest", "custom", "wemedia", "bugly", "crash");
        int actions = 0;
        for (String classify : classifies) {
            assertTrue(classify, map.containsKey(classify));
            actions += map.get(classify).size();
        }
        assertEquals(433, actions);
    }

    @Test
    public void missingParametersAreRejected() throws Exception {
        assertEquals(BBRoute.REQUEST_PARAM_ERROR, open("jalnoren://analysis/umengSendEvent?{}").getInt("status"));
        assertEquals(BBRoute.REQUEST_PARAM_ERROR, open("jalnoren://util/saveImageToAlbum?{}").getInt("status"));
        assertEquals(BBRoute.REQUEST_FORMAT_ERROR, open("jalnoren://file/downloadFile?{\"url\":\"http://127.0.0.1/a\"}").getInt("status"));
        assertEquals(BBRoute.REQUEST_SUCCESS, open("jalnoren://analysis/umengSendEvent?{\"eventName\":\"E1\"}").getInt("status"));
    }

    @Test
    public void channelAndBaseUrls() throws Exception {
        assertEquals("\"jalnoren\"", open("jalnoren://base/getChannel").getString("data"));
        assertTrue(open("jalnoren://base/getBaseUrl?{\"type\":\"5\"}").getString("data").contains("matrixdataapi.vendor.example"));
        assertTrue(open("jalnoren://base/getBaseUrl?{\"type\":\"8\"}").getString("data").contains("matrixdataapi-cn.vendor.example"));
        assertTrue(open("jalnoren://base/getBaseUrl").getString("data").contains("appdataconfig.vendor.example"));
        // A full-URL domain setting (the stand-in server's) stands for each of them.
        System.setProperty("BB_DOMAIN_INFO", "http://127.0.0.1:9");
        try {
            for (String type : new String[]{"5", "8", "0"}) {
                assertTrue(type, open("jalnoren://base/getBaseUrl?{\"type\":\"" + type + "\"}").getString("data").contains("\"http://127.0.0.1:9"));
            }
        } finally {
            System.clearProperty("BB_DOMAIN_INFO");
        }
    }

    @Test
    public void keyValueRoutesReadBackFromANewStore() throws Exception {
        assertEquals(BBRoute.REQUEST_SUCCESS, open("jalnoren://base/setSharedPreferences?{\"key\":\"k81\",\"value\":\"v81\"}").getInt("status"));
        // As in a new process: the persist module opens its MMKV store again.
        SharePreferenceFactory.mmkvInstances.clear();
        SharePreferenceFactory.spInstances.clear();
        assertEquals("\"v81\"", open("jalnoren://base/getSharedPreferences?{\"key\":\"k81\"}").getString("data"));
    }

    @Test
    public void schemeLinkWaitsForTheWelcomeScene() throws Exception {
        final List<String> opened = new ArrayList<>();
        BBRoute.setRouteCallback(new BBRouteCallback() {
            @Override
            public void onRouteRequest(BBRouteRequest request) {
                opened.add(request.getPlatform() + " " + request.getClassify() + "/" + request.getActionName());
            }

            @Override
            public void onRouteResponse(BBRouteRequest request, String response) {
            }
        });
        try {
            // A new process has no welcome scene yet (the singleton lives on between tests here).
            Field instance = SchemeManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Intent launch = new Intent().putExtra(SchemeManager.SCHEME_OPEN_URL, "jalnoren://push/openGame?{\"url\":\"game1\"}");
            SchemeManager.get().startSplashAct(launch);
            assertTrue(opened.isEmpty());
            assertEquals("", launch.getStringExtra(SchemeManager.SCHEME_OPEN_URL));

            SchemeManager.get().onWelcomeScene();
            assertEquals(Arrays.asList("4 push/openGame"), opened);
            assertEquals("game1", SpUtil.getString("SCHEME_URL_PARAMS", ""));
            SchemeManager.get().onWelcomeScene();
            assertEquals(1, opened.size());

            // Once the welcome scene is up, a link that comes later opens at once.
            SchemeManager.get().startSplashAct(new Intent().putExtra(SchemeManager.SCHEME_OPEN_URL, "jalnoren://push/openGame?{\"url\":\"game1\"}"));
            assertEquals(2, opened.size());
        } finally {
            BBRoute.setRouteCallback(null);
        }
    }
}
