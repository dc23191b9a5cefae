package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.jalnoren.app.App;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.markettip.activity.LandscapeMarketTipActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A self-media ad (advertiser 888 in the stand-in's placements) is delivered through the
 * platform's strategy and WeMediaProvider to slot 10001, shown on the home page (its exposure
 * recorded by the recommend SDK) and, tapped, handed to the recommend SDK's click (recorded); the
 * app not installed, the click goes to the device's store through the install-guide tip.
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

    /** The device has a store with guide art (the recommend data picks the store it jumps to when it comes). */
    @Before
    @Override
    public void start() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.bbk.appstore";
        shadowOf(App.get().getPackageManager()).installPackage(store);
        super.start();
    }

    @Test
    public void selfMediaAdIsShownAndClicked() throws Exception {
        idleUntil(() -> AdBasePao.Companion.getWeMediaWelcomeReData().size() == 2);
        HomePageManager.getInstance().goBackToHomePage();
        idleUntil(() -> reports().contains("\"MaterialID\":20021,\"RecommendID\":2,\"AppID\":2002,\"AlgorithmID\":0,\"Tag\":1,\"View\":1"));
        assertTrue(reports(), reports().contains("\"PlaceID\":10001"));
        // The icons take taps once their entry animation has played (1950 ms with the fourth
        // icon), on the app's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        App.get().getCurAct().findViewById(R.id.magic_view_app_icon_img4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> reports().contains("\"AppID\":2002,\"AlgorithmID\":0,\"Tag\":1,\"View\":1,\"Click\":1"));
        assertEquals(LandscapeMarketTipActivity.class.getName(), nextPage().getComponent().getClassName());
    }
}
