package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 55: a self-media ad (advertiser 888 in the stand-in's placements) is delivered through the
 * platform's strategy and WeMediaProvider to slot 10001, shown on the home page (its exposure
 * recorded by the recommend SDK) and, tapped, handed to the recommend SDK's click (recorded).
 */
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdSelfMediaTest extends AdOwnSlotBase {

    private static String reports() {
        StringBuilder all = new StringBuilder();
        for (DBReportDataBean row : RecordDao.getReportData()) {
            all.append(row.getData());
        }
        return all.toString();
    }

    @Test
    public void selfMediaAdIsShownAndClicked() throws Exception {
        idleUntil(() -> AdBasePao.Companion.getWeMediaWelcomeReData().size() == 2);
        HomePageManager.getInstance().goBackToHomePage();
        idleUntil(() -> reports().contains("\"PackageName\":\"com.ralbetec.garden\",\"MaterialID\":20021,\"RecommendID\":2,\"AppID\":2002,\"AlgorithmID\":0,\"Tag\":1,\"View\":1"));
        assertTrue(reports(), reports().contains("\"PlaceID\":10001"));
        // The icons take taps once their entry animation has played.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        App.get().getCurAct().findViewById(R.id.magic_view_app_icon_img4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> reports().contains("\"AppID\":2002,\"AlgorithmID\":0,\"Tag\":1,\"View\":1,\"Click\":1"));
    }
}
