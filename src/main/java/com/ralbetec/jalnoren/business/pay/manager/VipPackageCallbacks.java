/*
 * Declares a listener with two callbacks: onEmpty, which takes nothing, and onLoaded, which takes
 * a VipPackageInfoBean.
 */
package com.ralbetec.jalnoren.business.pay.manager;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;

public final class VipPackageCallbacks {

    public interface VipPackageListener {
        void onEmpty();

        void onLoaded(VipPackageInfoBean vipPackageInfoBean);
    }
}
