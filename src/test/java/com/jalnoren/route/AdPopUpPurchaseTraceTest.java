package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;

import com.jalnoren.activity.UnifyWebViewLandscapeActivity;
import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.managers.PurchaseTraceManager;
import com.ralbetec.jalnoren.baseservice.business.R;

import org.junit.Test;

/**
 * Purchase tracing from an operation pop-up: a tap on the parent-centre sign-in pop-up opens its activity
 * page and keeps the pop-up's place with the page's activity id for the purchases made there.
 */
public class AdPopUpPurchaseTraceTest extends AdOwnSlotBase {

    @Test
    public void popUpTapKeepsThePurchaseTrace() throws Exception {
        AdOperationRecommendPopUpTest.showPopUp().findViewById(R.id.iv_img).performClick();
        idleUntil(() -> PurchaseTraceManager.webCachePurchaseTraceData != null);
        PurchaseTraceData trace = PurchaseTraceManager.webCachePurchaseTraceData;
        assertEquals("运营推荐位-家长中心登录成功", trace.getName());
        assertEquals("31", trace.getResult().get("activity"));
        assertEquals(UnifyWebViewLandscapeActivity.class.getName(), nextPage().getComponent().getClassName());
    }
}
