/*
 * Names integer codes for the member center's dialog kinds: 0 through 6 are consecutive, and end
 * sits far apart at 999. As compile-time constants they are inlined into callers.
 */
package com.ralbetec.jalnoren.membercenter.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 弹窗类别
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DialogType {
    int UserGroupPackageDialog = 0;  // 用户分群弹窗
    int CouponDialog = 1;  // 优惠券弹窗
    int MemberIncreaseDialog = 2;  // 会员冲刺倒计时
    int MemberExpireDialog = 3;  // 会员即将到期弹窗
    int CouponExpireDialog = 4;  // 优惠券即将到期弹窗
    int VipValidHintDialog = 5;  // VIP 有效期提示弹窗
    int UnPayRemindDialog = 6;  // 未支付提醒
    int end = 999;
}
