package com.jalnoren.route;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.MyCouponListActivity;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import localserver.StandInServer;

/**
 * The coupon list as the game starts it. Its own class: the coupon list opens from the activity that
 * the app's foreground tracker holds, which is registered on the first test's application only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MemberCouponRouteTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * account/toVoucherList opens the coupon list, which lists the coupon the user claimed
     * in the member centre's coupon pop-up before closing the member centre (the list shows the
     * member centre's coupons and loads none itself). After the claim the member centre's packages
     * carry the coupon: the price after it and the coupon's countdown on the card. The pop-up's
     * 去使用 then leaves the user in this member centre.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void toVoucherListListsClaimedCoupon() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login("13900139040", "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());
        // The pop-up's config comes with the start's remote config (sent here before the test's
        // signature was in place); its coupons are loaded as the config's first answer does.
        ConfigManager.getInstance().requestData();
        GameRouteCalls.idleUntil(() -> ConfigManager.getInstance().containKey("matrix_Membership_Coupon"));
        CouponDialogManager.INSTANCE.loadCoupons();
        GameRouteCalls.idleUntil(() -> CouponDialogManager.INSTANCE.getPendingNormalCoupon() != null);

        ActivityController<MemberCenterActivity> centre = Robolectric.buildActivity(MemberCenterActivity.class,
                started("account/toMemberCenter", MemberCenterActivity.class)).setup();
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        Dialog popUp = ShadowDialog.getLatestDialog();
        ViewGroup offered = popUp.findViewById(R.id.rvCoupon);
        GameRouteCalls.idleUntil(() -> offered.getChildCount() == 2);
        View card = null;
        for (int i = 0; i < offered.getChildCount(); i++) {
            if ("VIP 10 off".contentEquals(((TextView) offered.getChildAt(i).findViewById(R.id.coupon_title)).getText())) {
                card = offered.getChildAt(i);
            }
        }
        card.findViewById(R.id.coupon_btn).performClick();
        TextView button = card.findViewById(R.id.coupon_btn_text);
        GameRouteCalls.idleUntil(() -> "去使用".contentEquals(button.getText()));
        // The member centre's coupon entry counts the claimed coupon.
        TextView count = centre.get().findViewById(R.id.tvCouponCount);
        GameRouteCalls.idleUntil(() -> count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText()));
        // The packages come again with the claimed coupon: the yearly one costs 198 - 10 and its
        // card runs the coupon's countdown (its time hidden while more than 48 hours are left).
        View decor = centre.get().getWindow().getDecorView();
        GameRouteCalls.idleUntil(() -> MemberCenterRoutesTest.texts(decor).contains("188"));
        ArrayList<View> yearly = new ArrayList<>();
        decor.findViewsWithText(yearly, "年度会员", View.FIND_VIEWS_WITH_TEXT);
        TextView countdown = ((View) yearly.get(0).getParent().getParent()).findViewById(R.id.tvCountdownAll);
        GameRouteCalls.idleUntil(() -> countdown.getText().toString().endsWith("后失效"));
        // 去使用 in the member centre's own pop-up closes it and stays in this member centre (no second one).
        card.findViewById(R.id.coupon_btn).performClick();
        GameRouteCalls.idleUntil(() -> !popUp.isShowing());
        assertNull(shadowOf(App.get()).getNextStartedActivity());
        centre.get().findViewById(R.id.rlBack).performClick();
        GameRouteCalls.idleUntil(() -> centre.get().isFinishing());
        centre.pause().stop().destroy();

        Activity page = Robolectric.buildActivity(MyCouponListActivity.class, started("account/toVoucherList", MyCouponListActivity.class)).setup().get();
        GameRouteCalls.idleUntil(() -> MemberCenterRoutesTest.texts(page.getWindow().getDecorView()).contains("VIP 10 off"));
    }

    /** Routes the call and answers the page it starts. */
    private static Intent started(String route, Class<? extends Activity> page) throws Exception {
        GameRouteCalls.data(route);
        Intent[] started = new Intent[1];
        GameRouteCalls.idleUntil(() -> {
            Intent next = shadowOf(App.get()).getNextStartedActivity();
            if (next != null && page.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
