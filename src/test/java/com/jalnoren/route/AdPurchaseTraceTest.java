package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.startToMain;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoren.activity.CommonActivePageActivity;
import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.managers.PurchaseTraceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase tracing, from the game's route to an activity page. */
@RunWith(RobolectricTestRunner.class)
public class AdPurchaseTraceTest {

    /** The activity page opens, and its activity id is kept with the game's place for the purchases made from that page. */
    @Test
    public void activityPageKeepsItsTraceForPurchases() throws Exception {
        startToMain();
        assertEquals(1, status("business/openActivePage?{\"type\":\"1\",\"name\":\"summer\",\"source\":\"game\","
                + "\"param\":\"https://act.example/page?activityID=88\"}"));
        Intent page = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(CommonActivePageActivity.class.getName(), page.getComponent().getClassName());
        PurchaseTraceData trace = PurchaseTraceManager.webCachePurchaseTraceData;
        assertEquals("summer", trace.getName());
        assertEquals("88", trace.getResult().get("activity"));
    }
}
