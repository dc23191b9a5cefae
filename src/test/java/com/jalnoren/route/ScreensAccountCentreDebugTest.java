package com.jalnoren.route;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalnoren.app.App;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralInputView;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.ds.DebugSystemHelper;
import com.ralbetec.jalnoren.ds.ui.activity.DsHomeActivity;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import localserver.StandInServer;

/**
 * The account, parent centre, debug system and permission pages at the start's screen (1280x720
 * landscape), opened as a user opens them: the controls each page wires have a finger's size
 * (30dp each way at least) and lie on screen. Native graphics, so texts take their real size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ScreensAccountCentreDebugTest {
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
    public void controlsHaveSizeOnScreen() throws Exception {
        // The debug system is set up as App does in a debuggable build (DebugSystemTest).
        BBHelper.setDebug(true);
        DebugSystemHelper.INSTANCE.init();
        BBHelper.setDebug(false);
        P03TestSignature.register();
        ActivityController<Main> game = GameRouteCalls.startToMain();
        Main main = game.get();

        // The parent centre's account page, signed out.
        ActivityController<ParentCenterActivity> centre = parentCentre(main);
        page("account", centre.get().getWindow().getDecorView(), "tvLogin", "tvAgreementPrivacy1", "tvAgreementUser1", "sVipCardView");
        centre.pause().stop().destroy();
        game.resume();

        // The login dialogs: QR, SMS, password and the agreement the password login asks first.
        GameRouteCalls.data("account/showLogin?style=1");
        Dialog qr = dialog("LoginQrWechatDialog", "ivClose", "rlQrcode", "tvPrivacyAgreement", "tvUserAgreement", "llLoginMethod");
        tap(((ViewGroup) qr.findViewById(id("llLoginMethod"))).getChildAt(0));
        Dialog sms = dialog("GeneralLoginSmsDialog", "ivClose", "vPhone", "vCode", "vCode/tvRight", "tvConfirm", "vClick", "llLoginMethod");
        tap(((ViewGroup) sms.findViewById(id("llLoginMethod"))).getChildAt(0));
        Dialog login = dialog("GeneralLoginDialog", "ivClose", "vPhone", "vPwd", "vPwd/tvRight", "tvConfirm", "vClick",
                "tvPrivacyAgreement", "tvUserAgreement", "llLoginMethod");
        ((GeneralInputView) login.findViewById(id("vPhone"))).getContentView().setText("13900139000");
        ((GeneralInputView) login.findViewById(id("vPwd"))).getContentView().setText("abc12345");
        tap(login.findViewById(id("tvConfirm")));
        Dialog agree = dialog("GeneralAgreementDialog", "ivClose", "tvConfirm", "tvPrivacyAgreement1", "tvUserAgreement1");
        tap(agree.findViewById(id("tvConfirm")));
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin() && AccountManager.getBabyData().getBabyInfo() != null);

        // Signed in: the account page, the baby tab and its birthday picker.
        centre = parentCentre(main);
        View decor = centre.get().getWindow().getDecorView();
        page("accountIn", decor, "ivHead1", "layAccountManager", "tvAgreementPrivacy2", "tvAgreementUser2", "sVipCardView");
        TabLayout tabs = decor.findViewById(id("tabMenuGroup"));
        tabs.getTabAt(1).select();
        page("baby", decor, "lay_baby_name", "lay_baby_birthday", "lay_baby_age");
        tap(decor.findViewById(id("lay_baby_birthday")));
        page("birthday", decor, "tv_ae_cancel", "tv_ae_ok", "year_view", "month_view", "day_view");
        tap(decor.findViewById(id("tv_ae_cancel")));
        tabs.getTabAt(0).select();

        // The account manager, its password and logout dialogs.
        tap(decor.findViewById(id("layAccountManager")));
        page("manager", decor, "rel_close", "rel_set_pwd", "rel_change_phone", "tv_logout");
        tap(decor.findViewById(id("rel_set_pwd")));
        tap(dialog("GeneralModifyPasswordDialog", "ivClose", "vPwd", "vNewPwd", "tvConfirm").findViewById(id("ivClose")));
        tap(decor.findViewById(id("tv_logout")));
        tap(dialog("LogoutDialog", "tv_cancel", "tv_confirm").findViewById(id("tv_cancel")));
        tap(decor.findViewById(id("rel_close")));

        // The settings menu's tabs, then help and feedback.
        ViewGroup menus = decor.findViewById(id("menuGroup"));
        tap(menus.getChildAt(1).findViewById(id("radioButton")));
        page("time", decor, "lin_tc_top_left", "lin_tc_top_right", "sb_everyday_usetime", "sb_everyday_resttime");
        tabs.getTabAt(1).select();
        page("eyecare", decor, "cb_eyecare", "em_recommended", "em_outdoor", "em_sleeping", "tv_sleeptime", "tv_waketime");
        tabs.getTabAt(2).select();
        page("product", decor, "flowNeedVerifyRL", "flowNoNeedVerifyRL", "rlVerifyTypeImage");
        tap(menus.getChildAt(2).findViewById(id("radioButton")));
        page("feedback", decor, "close_page", "rb_type", "tv_confirm");
        centre.pause().stop().destroy();
        game.resume();

        // The permission explanation over the game while the system asks.
        GameRouteCalls.data("base/requestPermissions?{\"permissions\":\"[\\\"android.permission.CAMERA\\\"]\"}");
        View gameDecor = main.getWindow().getDecorView();
        page("permission", gameDecor, "layoutRoot", "layoutRoot/ivIcon");
        main.onRequestPermissionsResult(7007, new String[]{"android.permission.CAMERA"}, new int[]{-1});

        // The debug entrance on the game page, its pages panel and quick actions, the debug home.
        page("entrance", gameDecor, "vDialog", "vFloatingLayout");
        tap(gameDecor.findViewById(id("vDialog")));
        Dialog pages = dialog("DsHomeWidgetDialog", "swi");
        // The first page's quick-action switch puts it on the quick-action panel.
        tap(pages.findViewById(id("swi")));
        pages.dismiss();
        View floating = gameDecor.findViewById(id("vFloatingLayout"));
        floating.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        floating.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        page("quick", gameDecor, "vAllMenu", "vAlphaMenu", "vCloseMenu");
        View tag = gameDecor.findViewById(id("lin_tag"));
        for (int i = 0; i < 4; i++) {
            tag.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        }
        DsHomeActivity home = Robolectric.buildActivity(DsHomeActivity.class,
                shadowOf((Application) App.get()).getNextStartedActivity()).setup().get();
        View dsDecor = home.getWindow().getDecorView();
        String[][] dsPages = {{"应用信息", "rvContent"}, {"所有日志", "ibSearch"}, {"模拟路由", "nav_host_fragment/tvName"}};
        for (String[] dsPage : dsPages) {
            View row = findText(dsDecor.findViewById(id("rvMenu")), dsPage[0]);
            tap((View) row.getParent());
            page(dsPage[0], dsDecor, dsPage[1]);
        }
    }

    private static ActivityController<ParentCenterActivity> parentCentre(Main main) throws Exception {
        GameRouteCalls.data("business/showParentCenter");
        idle();
        return Robolectric.buildActivity(ParentCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** The shown dialog of this class, once it shows, with its named controls checked. */
    private Dialog dialog(String simpleName, String... ids) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        GameRouteCalls.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.getClass().getSimpleName().equals(simpleName)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        page(simpleName, found[0].getWindow().getDecorView(), ids);
        return found[0];
    }

    /** Each named view ("id" or "parentId/id") is shown, 30dp each way at least, inside the screen. */
    protected void page(String name, View root, String... ids) {
        idle();
        for (String path : ids) {
            View v = root;
            for (String step : path.split("/")) {
                v = v == null ? null : v.findViewById(id(step));
            }
            assertTrue(name + " " + path + " missing", v != null && v.isShown());
            AdPayScreensTest.usable(60, v);
        }
    }

    /** A tap, after the 800 ms in which the account and parent centre buttons take one tap. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(900);
        view.performClick();
        idle();
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int id(String name) {
        Application app = App.get();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
