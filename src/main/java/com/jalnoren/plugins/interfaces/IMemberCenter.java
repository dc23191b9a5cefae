/*
 * Membership-center contract: whether the member center is open, an asynchronous purchase-record
 * check answered through a Consumer, and navigation to the member popup, code redemption, order
 * list and voucher list. It also covers a validity hint that takes a Runnable, and registering
 * dialog checks on a parent-center chain or a home-page activity.
 */
package com.jalnoren.plugins.interfaces;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager;

public interface IMemberCenter {


    /**
     * 是否在会员中心
     */
    boolean isInMemberCenter();

    /**
     * 查询是否有购买记录
     */
    void checkHasSub(Consumer<Boolean> consumer);

    /**
     * 生成会员弹窗
     *
     * @param from     表示从什么地方去到的
     */
    void toMemberCenter(Activity activity, String from, boolean isFirstLauncher);

    /**
     * 兑换码激活
     */
    void toConvertActivity(String from, String cardKey, boolean fault);

    /**
     * 开通会员记录
     */
    void toOrderList();

    /**
     * 体验券列表
     */
    void toVoucherList();

    /**
     * 显示会员过期或时长过短提示
     */
    void showVipValidHintDialog(Runnable checkValidTrue);


    /**
     * Describe:添加检测家长中心弹窗
     */
    void addParentCenterDialogChain(SingleChainEventManager chainEventManager);

    /**
     * 添加弹框检测机制
     */
    void addHomePageDialogChain(Activity activity);
}
