package com.jalnoren.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.jalnoren.analysis.PurchaseTraceData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Purchase trace for the member-centre and purchase routes: route data (place, name, from, flag,
 * json extras) becomes the trace, and the trace is written into the member-centre link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseTraceTest {

    @After
    public void tearDown() {
        PurchaseTraceManager.webCachePurchaseTraceData = null;
    }

    @Test
    public void routeDataBecomesTraceAndTravelsInMemberCenterLink() throws Exception {
        PurchaseTraceData data = PurchaseTraceManager.handleRouteData("1", "", "", "flag",
                "{\"goods\":\"album\",\"coupons_id\":\"42\"}");
        assertEquals("游戏层入口", data.getName());
        assertEquals("路由", data.getFrom());
        assertEquals("flag", data.getSource());
        assertEquals("album", data.getResult().get(PurchaseTraceData.KEY_GOODS));
        assertEquals("42", data.getResult().get(PurchaseTraceData.KEY_COUPONS_ID));

        String link = PurchaseTraceManager.handleProtocol(data, "jalnoren://account/toMemberCenter?{\"source\":\"banner\"}");
        PurchaseTraceManager.RouteLinkBuilder builder = new PurchaseTraceManager.RouteLinkBuilder(link);
        // A source already in the link stays; the name is filled from the trace.
        assertEquals("banner", builder.get("source", null));
        assertEquals("游戏层入口", builder.get("name", null));
        JSONObject extra = new JSONObject(String.valueOf(builder.get("extra", null)));
        assertEquals("album", extra.getString("goods"));
        assertEquals("路由", extra.getString("from"));
    }

    @Test
    public void webPlaceUsesTraceCachedFromActivityPage() {
        PurchaseTraceData page = new PurchaseTraceData("活动页", "网页");
        PurchaseTraceManager.handleUrl(page, "https://h5.example/index.html#/pay?activityID=7&x=1");
        assertSame(page, PurchaseTraceManager.handleRouteData("3", null, null, null, null));
        assertEquals("7", page.getResult().get("activity"));

        // Without an activity page the web label is used; bad json leaves only the defaults.
        PurchaseTraceManager.handleUrl(null, null);
        PurchaseTraceData web = PurchaseTraceManager.handleRouteData("3", null, "push", null, "not json");
        assertEquals("网页", web.getName());
        assertEquals("push", web.getFrom());
        assertEquals(4, web.getResult().size());
    }
}
