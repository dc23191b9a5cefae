package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.startToMain;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recommend SDK is set up at start and asked for its pop-ups when the home page is
 * created; the game's business/showRecommendAd needs a type and shows nothing while the config
 * holds no pop-up of that type.
 */
@RunWith(RobolectricTestRunner.class)
public class AdOperationRecommendTest {

    @Test
    public void recommendPopUpFromTheGame() throws Exception {
        startToMain();
        assertFalse(OperationRecommendSDKManager.getInstance().isError());
        assertNotNull(OperationRecommendSDKManager.getInstance().getRecommendBeanList(Constants.Position.RECOMMEND_AD));
        assertEquals(3, status("business/showRecommendAd?{\"analysisId\":\"a\"}"));
        assertEquals("false", data("business/showRecommendAd?{\"type\":\"rec_ad_pc_login\",\"analysisId\":\"a\"}"));
    }
}
