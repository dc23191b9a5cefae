package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.jalnoren.app.App;
import com.jalnoren.managers.homelink.MatrixHomeLinkActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import localserver.ConfigService;
import localserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * App self-update, from the start with the config server answering. The store
 * jump is dropped within 1 s of the last one, so the route's jump goes first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ContentAppUpdateTest {
    private StandInServer server;
    private final PackageInfo store = new PackageInfo();

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        P03TestSignature.register();
        store.packageName = "com.tencent.android.qqdownloader";
        shadowOf(App.get().getPackageManager()).installPackage(store);
    }

    /** The start to the game with this run's config offering an update, forced or not. */
    private void startOffering(boolean forced) throws Exception {
        server.service(ConfigService.class).set("Matrix_JalnoRen_Update",
                "[{\"configID\": 104, \"configVerID\": 1, \"data\": \"{\\\"isUpdate\\\":true,\\\"isForce\\\":" + forced + "}\"}]");
        GameRouteCalls.startToMain();
        idleUntil(() -> !SpUtil.getString("PLUGINBABYBUSUPDATE_UPDATEDATA", "").isEmpty());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The update plugin asks the config server for its update at start and saves the one offered; the game reads it (1, not forced), and handling it opens the app's page in the installed store. */
    @Test
    public void appUpdateFromTheConfigServer() throws Exception {
        startOffering(false);
        assertEquals("1", text("business/getAppUpdateStatus"));
        data("business/handleAppUpdate");
        Intent market = shadowOf(App.get().getCurAct()).getNextStartedActivity();
        assertEquals(store.packageName, market.getPackage());
        assertTrue(market.getDataString(), market.getDataString().startsWith("market://details?id=" + App.get().getPackageName() + "&"));
    }

    /**
     * The update step of the start's home pop-up chain (MatrixHomeLinkActivity), with a forced
     * update offered: the game reads 2, the step opens the app's page in the store and the chain
     * goes on, so the page closes on the game's home page, whose self-media icons (their pictures
     * downloaded) are drawn as the start draws them (native graphics).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offeredUpdateLetsTheStartGoOn() throws Exception {
        startOffering(true);
        assertEquals("2", text("business/getAppUpdateStatus"));
        idleUntil(() -> AdBasePao.Companion.getWeMediaWelcomeReData().size() == 2);
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        MatrixHomeLinkActivity page = Robolectric.buildActivity(MatrixHomeLinkActivity.class).setup().get();
        idleUntil(page::isFinishing);
        Intent market = shadowOf(App.get()).getNextStartedActivity();
        while (market != null && !store.packageName.equals(market.getPackage())) {
            market = shadowOf(App.get()).getNextStartedActivity();
        }
        assertNotNull("the store was not opened", market);
    }
}
