package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalnoren.activity.WonderfulMallActivity;
import com.jalnoren.app.App;
import com.jalnoren.base.webview.ShoppingWebViewActivity;
import com.jalnoren.plugin.pccustom.unit.WonderfulMallMenuUnit;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pc.main.R;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;
import com.ralbetec.jalnoren.pc.main.widget.MainMenuButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import localserver.AdService;
import localserver.ConfigService;
import localserver.StandInServer;

/**
 * The mall from the game's routes (account/toShoppingMall, custom/openShoppingMall) and
 * from the parent centre's mall menu, which the server's mall config turns on; the parent centre
 * also shows its ad view (slot 24) with the own ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ParentCenterMallTest {
    private StandInServer server;
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        server.service(ConfigService.class).set("Matrix_PC_Mall_Config",
                "[{\"configID\": 106, \"configVerID\": 1, \"data\": \"{\\\"enable\\\":true}\"}]");
        server.service(AdService.class).setPlaces("[{\"placementID\":\"24\",\"format\":5,\"hierarchyLimit\":1,"
                + "\"totalOverLoadTimeMs\":10000,\"adUnits\":[{\"unitOverLoadTimeMs\":5000,\"adVertiserID\":999,\"styleID\":3,\"priority\":1,\"weight\":1,\"adOwnData\":[{\"adID\":2401,"
                + "\"title\":\"Mall\",\"materialType\":1,\"showType\":1,\"weight\":1,\"startDate\":0,"
                + "\"endDate\":4102444800000,\"invokeTypeCode\":\"OpenWeb\",\"adConfig\":\"{\\\"link\\\":\\\"{server}/AdStatic/garden.html\\\"}\","
                + "\"materialLandscapeConfig\":\"{\\\"list\\\":[{\\\"materialID\\\":24011,\\\"materialUrl\\\":\\\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAF0lEQVR4nGP4v5mBJESa6lENoxqGlAYAuQeyEJhtUKwAAAAASUVORK5CYII=\\\","
                + "\\\"materialValue\\\":1,\\\"width\\\":360,\\\"height\\\":210}]}\","
                + "\"viewUrl\":\"{server}/AdReport/view?adID=2401\",\"clickUrl\":\"{server}/AdReport/click?adID=2401\"}]}]}]");
        P03TestSignature.register();
        main = GameRouteCalls.startToMain();
        idleUntil(() -> ConfigManager.getInstance().containKey("matrix_PC_Mall_Config"));
        idleUntil(() -> AdBasePao.Companion.isAdParentCenterActivityCanLoad());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void mallFromTheGameAndTheParentCentre() throws Exception {
        String mall = server.url() + "/activity/wonderfulMall";
        data("account/toShoppingMall?{\"url\":\"ShoppingMall\"}");
        assertEquals(mall, loaded(open(shadowOf(main.get()).getNextStartedActivity(), WonderfulMallActivity.class)));

        data("custom/openShoppingMall?{\"url\":\"" + server.url() + "/shop\"}");
        assertEquals(server.url() + "/shop",
                loaded(open(shadowOf(App.get()).getNextStartedActivity(), ShoppingWebViewActivity.class)));

        // The parent centre as the game opens it: the mall button, turned on by the config, and the ad view.
        data("business/showParentCenter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ParentCenterActivity centre = Robolectric.buildActivity(ParentCenterActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menus = centre.findViewById(R.id.menuGroup);
        MainMenuButton button = null;
        for (int i = 0; i < menus.getChildCount(); i++) {
            MainMenuButton each = (MainMenuButton) menus.getChildAt(i);
            if (each.getMenuUnit() instanceof WonderfulMallMenuUnit) button = each;
        }
        assertNotNull(button);
        button.findViewById(R.id.radioButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(mall, loaded(open(shadowOf(centre).getNextStartedActivity(), WonderfulMallActivity.class)));

        ViewGroup ad = centre.findViewById(com.jalnoren.plugin.pccustom.R.id.layout_activity);
        assertNotNull(ad);
        idleUntil(() -> ad.getChildCount() > 0);
        idleUntil(() -> server.service(AdService.class).reports.toString().contains("adID=2401"));
    }

    private static Activity open(Intent page, Class<? extends Activity> type) {
        assertEquals(type.getName(), page.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(type, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** The address the page's web view loaded last. */
    private static String loaded(Activity page) {
        WebView web = find(page.getWindow().getDecorView());
        assertNotNull(web);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return (WebView) ((com.tencent.smtt.sdk.WebView) view).getView();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
