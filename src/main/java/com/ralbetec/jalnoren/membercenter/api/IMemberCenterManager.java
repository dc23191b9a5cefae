/*
 * Entry points for opening the member center, either with a full EnterInfo or with single flags,
 * plus the voucher and order lists, a hook run after SDK init and the VIP validity dialog.
 */
package com.ralbetec.jalnoren.membercenter.api;

import android.app.Activity;

public interface IMemberCenterManager {
    void toActivity(Activity activity, EnterInfo enterInfo);

    void toActivity(Activity activity,String returnActivityName,boolean isSilent,boolean fromPush);

    void afterSDKInit();

    boolean isInMemberCenter();

    void toVoucherList();

    void toOrderList();

    void showVipValidHintDialog(Runnable runnable);
}
