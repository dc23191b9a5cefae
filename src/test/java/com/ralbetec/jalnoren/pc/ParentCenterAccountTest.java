package com.ralbetec.jalnoren.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pc.account.R;
import com.ralbetec.jalnoren.pc.account.widget.WheelListView;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.SignInService;
import localserver.StandInServer;

/**
 * PluginPcAccount (created at start from its meta-data) adds the account page, which the
 * parent centre opens first and fills from the signed-in account. Its baby tab
 * (BabyInfoFragment) checks an edited name on the server and saves it to the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ParentCenterAccountTest {
    private static final String PHONE = "13700137000";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void accountPageAndBabyName() throws Exception {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        idleUntil(AppModuleManager.get()::hasInitSDK);
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        idleUntil(() -> AccountManager.getUserData().isLogin() && AccountManager.getBabyData().getBabyInfo() != null);

        // A February birthday (2020-02-15, midday UTC): the day wheel offers February's 29 days.
        BabyInfoBean baby = AccountManager.getBabyData().getBabyInfo();
        baby.setBirthday(1581768000000L);
        AccountManager.getBusiness().getBabyInfoBusiness().updateBabyInfo(baby, null, null);
        idleUntil(() -> AccountManager.getBabyData().getBabyInfo().getBirthday() == 1581768000000L);

        Activity home = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup().get();
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://business/showParentCenter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        ParentCenterActivity centre = Robolectric.buildActivity(ParentCenterActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The account page shows the signed-in phone, masked.
        TextView name = centre.findViewById(R.id.tvName);
        assertEquals("137****7000", name.getText().toString());

        // The baby tab: a new name is checked by the server, then saved to the account.
        TabLayout tabs = centre.findViewById(com.ralbetec.jalnoren.pc.main.R.id.tabMenuGroup);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter days = ((WheelListView) centre.findViewById(R.id.day_view)).getAdapter();
        assertEquals("29日", days.getItem(days.getCount() - 1));
        EditText babyName = centre.findViewById(R.id.et_baby_name);
        babyName.requestFocus();
        babyName.setText("小米粒");
        babyName.clearFocus();
        idleUntil(() -> "小米粒".equals(AccountManager.getBabyData().getBabyInfo().getName()));
        assertEquals("小米粒", server.service(SignInService.class).account(PHONE).babies.get(0).optString("nickName"));
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
