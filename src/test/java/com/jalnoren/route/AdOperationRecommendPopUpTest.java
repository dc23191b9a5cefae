package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.route;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ralbetec.jalnoren.baseservice.business.operationrecommend.dialog.RecommendAdDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The operation-recommend config the home page asks for (matrix_Business_Recommend, from
 * the stand-in config service) holds a pop-up for the parent-centre sign-in; once its picture is
 * downloaded, the game's business/showRecommendAd of that type shows the pop-up.
 */
public class AdOperationRecommendPopUpTest extends AdOwnSlotBase {

    @Test
    public void recommendPopUpOfTheConfigShows() throws Exception {
        Dialog popUp = showPopUp();
        assertTrue(popUp.isShowing());
        assertTrue(server.calls("/AppPromoteStatic/recommend_pop.png").size() > 0);
    }

    /** Shows the parent-centre sign-in pop-up through the game's route. */
    static Dialog showPopUp() throws Exception {
        String call = "business/showRecommendAd?{\"type\":\"rec_ad_pc_login\",\"analysisId\":\"a\"}";
        idleUntil(() -> {
            try {
                return route(call).optString("data").equals("true");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RecommendAdDialog);
        return ShadowDialog.getLatestDialog();
    }
}
