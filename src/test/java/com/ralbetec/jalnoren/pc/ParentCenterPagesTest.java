package com.ralbetec.jalnoren.pc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.jalnoren.plugin.pccustom.unit.WonderfulMallMenuUnit;
import com.jalnoren.app.App;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.pc.core.manager.ViewMgr;
import com.ralbetec.jalnoren.pc.main.widget.MainMenuButton;
import android.view.ViewGroup;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.pc.fragment.feedback.FeedbackUnit;
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.Keychain;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The parent centre's pages from the game's route business/showParentCenter (ParentCenterOpenTest covers the shell).
 * PluginPcSetting (created at start from its meta-data) adds the settings menu to the
 * parent centre; its eye-care tab stores the parent's switch through the parent centre's SpUtil,
 * its product-settings tab the traffic protection and the verify type.
 * PluginPcFeedback adds the help and feedback menu.
 * PluginPcAccount (ParentCenterAccountTest) puts the account page first.
 * PluginPcCustom adds the mall menu, which gets no button while no mall config enables it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ParentCenterPagesTest {

    @Test
    public void settingsAndMallMenusFromTheirPlugins() {
        // A returning user's start: the SDK init creates the plugins from their meta-data.
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        long end = System.currentTimeMillis() + 20000;
        while (!AppModuleManager.get().hasInitSDK() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The start: the game's route, with the game activity in front.
        Activity home = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup().get();
        EngineMessageManager.sendMessage("openProtocol", "jalnoren://business/showParentCenter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        Intent started = shadowOf(home).getNextStartedActivity();
        ParentCenterActivity centre = Robolectric.buildActivity(ParentCenterActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The mall unit is registered but, without its config, has no button.
        WonderfulMallMenuUnit mall = null;
        for (Object unit : ViewMgr.INSTANCE.getMenuFragmentUnitArray()) {
            if (unit instanceof WonderfulMallMenuUnit) mall = (WonderfulMallMenuUnit) unit;
        }
        assertNotNull(mall);
        ViewGroup menus = centre.findViewById(com.ralbetec.jalnoren.pc.main.R.id.menuGroup);
        for (int i = 0; i < menus.getChildCount(); i++) {
            assertNotSame(mall, ((MainMenuButton) menus.getChildAt(i)).getMenuUnit());
        }

        // The settings menu (the account page, menu 0, opens first) with its time-control tab.
        for (int i = 0; i < menus.getChildCount(); i++) {
            MainMenuButton button = (MainMenuButton) menus.getChildAt(i);
            if (button.getMenuUnit() instanceof AppSettingUnit) {
                button.findViewById(com.ralbetec.jalnoren.pc.main.R.id.radioButton).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(centre.findViewById(R.id.rg_title));
        TabLayout tabs = centre.findViewById(com.ralbetec.jalnoren.pc.main.R.id.tabMenuGroup);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        centre.findViewById(R.id.cb_eyecare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", SpUtil.getString(Keychain.INSTANCE.getPC_EYECAREREST(), "0"));

        // The product-settings tab: traffic protection and the verify type the gate uses.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.flowNoNeedVerifyRL).performClick();
        assertFalse(FlowVerifyLogic.INSTANCE.isNeedVerifyWhenAppRestart());
        centre.findViewById(R.id.rlVerifyTypeMulti).performClick();
        assertEquals(2, BaseVerifyManager.config().getVerifyType());

        // PluginPcFeedback's unit gets its menu button in the parent centre.
        MainMenuButton feedback = null;
        for (int i = 0; i < menus.getChildCount(); i++) {
            MainMenuButton button = (MainMenuButton) menus.getChildAt(i);
            if (button.getMenuUnit() instanceof FeedbackUnit) feedback = button;
        }
        assertNotNull(feedback);
    }
}
