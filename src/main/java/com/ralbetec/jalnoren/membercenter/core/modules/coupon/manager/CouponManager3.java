/*
 * Holds a volatile static slot for a shared instance and a raw coupon list that starts empty on
 * construction.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class CouponManager3 {

    public static volatile CouponManager3 instance;

    public final ArrayList coupons = new ArrayList<>();

    public CouponManager3() {
        new ArrayList<>();
        new SimpleDateFormat("yyyy-MM-dd");
    }


}
