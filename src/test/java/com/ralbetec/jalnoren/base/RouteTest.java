package com.ralbetec.jalnoren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteCallback;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The router: URL parsing into classify/action/params, dispatch to the registered function, and
 * the error responses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTest {

    private static JsonObject open(String url) {
        return JsonParser.parseString(BBRoute.openProtocol(1, url)).getAsJsonObject();
    }

    @Test
    public void registeredActionGetsJsonAndQueryParams() {
        BBRoute.addAction("testroute", "echo", request ->
                BBRoute.getRequestSuccess(request.getStringParam("name", "") + request.getIntParam("n", 0)));

        JsonObject json = open("jalnoren://testroute/echo?{\"name\":\"abc\",\"n\":3}");
        assertEquals(BBRoute.REQUEST_SUCCESS, json.get("status").getAsInt());
        assertEquals("abc3", json.get("data").getAsString());

        JsonObject query = open("bbs://testroute/echo?name=x%20y&n=7");
        assertEquals("x y7", query.get("data").getAsString());
    }

    /** A query value that is itself an encoded URL keeps its own '&' and '=': each value is decoded once. */
    @Test
    public void encodedUrlValueIsDecodedOnce() {
        BBRouteRequest request = new BBRouteRequest(1, "bbs://testroute/echo?url=http%3A%2F%2Fa.example%2Fp%3Fx%3D1%26y%3D2&n=7");
        assertEquals("http://a.example/p?x=1&y=2", request.getStringParam("url", ""));
        assertEquals(7, request.getIntParam("n", 0));
    }

    @Test
    public void clearedParamsLeaveNoOldValuesAndNoNullInTheUrl() {
        BBRouteRequest request = new BBRouteRequest(1, "jalnoren://testroute/echo?{\"a\":\"1\"}");
        assertEquals("1", request.getStringParam("a", ""));
        request.setParams("");
        assertEquals("", request.getStringParam("a", ""));

        String url = new BBRouteRequest(1, "testroute", "echo", "").getUrl();
        assertTrue(url, url.endsWith("testroute/echo?"));
    }

    @Test
    public void unknownActionIs404AndThrowingActionFails() {
        assertEquals(BBRoute.REQUEST_UNDEFINE, open("jalnoren://testroute/none").get("status").getAsInt());

        BBRoute.addAction("testroute", "boom", request -> {
            throw new IllegalStateException("bad");
        });
        JsonObject failed = open("jalnoren://testroute/boom");
        assertEquals(BBRoute.REQUEST_FINAL, failed.get("status").getAsInt());
        assertEquals("调用失败:bad", failed.get("message").getAsString());
    }

    @Test
    public void urlWithoutActionIsFormatError() {
        assertEquals(BBRoute.REQUEST_FORMAT_ERROR, open("jalnoren://onlyclassify").get("status").getAsInt());
    }

    @Test
    public void callbackSeesRequestAndFormattedResponse() {
        final List<String> seen = new ArrayList<>();
        BBRoute.addAction("testroute", "cb", request -> BBRoute.getRequestSuccess("ok"));
        BBRoute.setRouteCallback(new BBRouteCallback() {
            @Override
            public void onRouteRequest(BBRouteRequest request) {
                seen.add(request.getClassify() + "/" + request.getActionName());
            }

            @Override
            public void onRouteResponse(BBRouteRequest request, String response) {
                seen.add(response);
            }
        });
        try {
            String response = BBRoute.openProtocol(1, "jalnoren://testroute/cb");
            assertEquals(2, seen.size());
            assertEquals("testroute/cb", seen.get(0));
            assertEquals(response, seen.get(1));
        } finally {
            BBRoute.setRouteCallback(null);
        }
    }
}
