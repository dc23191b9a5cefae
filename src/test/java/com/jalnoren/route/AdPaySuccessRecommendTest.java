package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.manager.PaySuccessRecommendManager;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.MemberPlanPaySuccessActivity;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.DefaultDataImpl;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Pay-success recommendations (place 10010): the member centre has the recommend SDK
 * read the bundled default data (assets res/android_zh.json, zh/pay_success) for the ten apps the
 * place names; the pay-success page, opened as the pay flow opens it after a paid order, shows
 * them in its six subject groups and reports them shown.
 */
public class AdPaySuccessRecommendTest extends AdOwnSlotBase {

    @Test
    public void paySuccessPageShowsTheDefaultRecommendations() throws Exception {
        idleUntil(() -> DefaultDataImpl.getInstance().isInit);
        data("account/toMemberCenter?source=1");
        Intent centrePage = nextPage();
        Activity centre = Robolectric.buildActivity(MemberCenterActivity.class, centrePage).setup().get();
        idleUntil(() -> PaySuccessRecommendManager.getInstance().paySuccessItems != null);
        assertEquals(6, PaySuccessRecommendManager.getInstance().paySuccessItems.size());

        Activity paid = Robolectric.buildActivity(MemberPlanPaySuccessActivity.class,
                new Intent(centre, MemberPlanPaySuccessActivity.class)).setup().get();
        assertEquals(View.VISIBLE, paid.findViewById(R.id.rl_paysuccess_recommendapp).getVisibility());
        View homeland = paid.findViewById(R.id.rl_ps_ra_homeland);
        assertEquals("Homeland", ((TextView) homeland.findViewById(R.id.tv_ps_ra_appname)).getText().toString());
        View safety = paid.findViewById(R.id.rl_ps_ra_safe);
        assertEquals("Safety Tips", ((TextView) safety.findViewById(R.id.tv_ps_ra_appname)).getText().toString());
        idleUntil(() -> {
            for (DBReportDataBean row : RecordDao.getReportData()) {
                if (row.getData().contains("\"PlaceID\":10010")) {
                    return true;
                }
            }
            return false;
        });
    }
}
