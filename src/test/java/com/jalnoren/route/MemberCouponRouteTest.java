package com.jalnoren.route;

import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.MyCouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * P10 job 40 as the game starts it. Its own class: the coupon list opens from the activity that
 * the app's foreground tracker holds, which is registered on the first test's application only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MemberCouponRouteTest {

    /** Job 40: account/toVoucherList opens the coupon list. */
    @Test
    public void toVoucherListOpensCouponList() throws Exception {
        MemberCenterRoutesTest.opens("account/toVoucherList", MyCouponListActivity.class);
    }
}
