package com.jalnoren.route;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.app.App;
import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponCallbackDispatcher;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.MyCouponListActivity;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.StandInServer;

/**
 * P10 job 40 as the game starts it. Its own class: the coupon list opens from the activity that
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
     * Job 40: account/toVoucherList opens the coupon list, which lists the coupon the user claimed
     * (the claim as the member centre's coupon pop-up makes it; the member centre, opened after it,
     * loads the user's coupons that the list shows).
     */
    @Test
    public void toVoucherListListsClaimedCoupon() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login("13900139040", "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());
        new DiscountCouponPersonalCenterPresenter(null).getVoucher(101, new CouponCallbackDispatcher(CouponManager2.INSTANCE));
        GameRouteCalls.idleUntil(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("/GetVoucher") && c.answered == 200));

        open("account/toMemberCenter", MemberCenterActivity.class);
        GameRouteCalls.idleUntil(() -> CouponManager2.INSTANCE.getCouponList() != null);
        Activity page = open("account/toVoucherList", MyCouponListActivity.class);
        GameRouteCalls.idleUntil(() -> MemberCenterRoutesTest.texts(page.getWindow().getDecorView()).contains("VIP 10 off"));
    }

    /** Routes the call and creates the page it starts. */
    private static Activity open(String route, Class<? extends Activity> page) throws Exception {
        GameRouteCalls.data(route);
        Intent[] started = new Intent[1];
        GameRouteCalls.idleUntil(() -> {
            Intent next = shadowOf(App.get()).getNextStartedActivity();
            if (next != null && page.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(page, started[0]).setup().get();
    }
}
