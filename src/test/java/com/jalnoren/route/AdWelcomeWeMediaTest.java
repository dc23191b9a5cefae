package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.startToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.welcomewemedia.common.WeMediaGate;
import com.jalnoren.plugin.webview.activity.OldWebBoxActivity;
import com.jalnoren.plugins.pao.WelcomeWeMediaPao;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Welcome-page promotion icons (WelcomeWeMedia), from the home page after the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdWelcomeWeMediaTest {

    /** Back on the home page the bus icon slides in; on Wi-Fi a tap on it, with the mascot on stage, opens the web bus box. */
    @Test
    public void busIconOnTheHomePageOpensTheWebBus() throws Exception {
        // A device above 2 GB of memory, on which the mascot comes on stage too.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ActivityController<Main> main = startToMain();
        assertTrue(WelcomeWeMediaPao.isShowBus());
        View busIcon = main.get().findViewById(R.id.magic_view_bus_icon);
        assertEquals(View.GONE, busIcon.getVisibility());
        HomePageManager.getInstance().goBackToHomePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.magic_view_bus_and_4logo_layout).getVisibility());
        assertEquals(View.VISIBLE, busIcon.getVisibility());
        ConnectivityManager network = (ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        View mascot = main.get().findViewById(com.jalnoren.plugin.littlefriend.R.id.little_friends_stage_layout);
        idleUntil(() -> mascot.getVisibility() == View.VISIBLE, 60000);
        // A finger's tap where the bus shows, given to the whole window.
        AdPayScreensTest.tap(busIcon);
        Intent web = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(OldWebBoxActivity.class.getName(), web.getComponent().getClassName());
    }

    /** The gate's channel rules from the manifest meta-data: a pre-install channel shows self-media only when it asks for own promotions, and none shows without the self-media provider. */
    @Test
    public void weMediaGateFollowsTheChannelMetaData() {
        assertTrue(WeMediaGate.isWeMediaEnabled());
        App.get().METADATA.putBoolean("IS_PRE_INSTALL_CHANNEL", true);
        assertFalse(WeMediaGate.isWeMediaEnabled());
        App.get().METADATA.putBoolean("NEED_JALNOREN_AD", true);
        assertTrue(WeMediaGate.isWeMediaEnabled());
        App.get().METADATA.remove("JALNOREN_AD_WEMEDIA");
        assertFalse(WeMediaGate.isWeMediaEnabled());
    }
}
