/*
 * Maps a recommendation place code to a purchase-trace record and hands it, with the opened URL,
 * to PurchaseTraceManager. For the three member-center places, a pending
 * MemberCenterPao.purchaseTraceData supplies the name and source, and the place label becomes the
 * new name. Without one, a fresh record carries the place label with the member-center source.
 */
package com.jalnoren.plugin.operationrecommend;

import android.text.TextUtils;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.managers.PurchaseTraceManager;
import com.jalnoren.plugins.pao.MemberCenterPao;

/**
 * 推广埋点工具类
 */
public class PurchaseTraceHelper {

    public static void recordPurchaseTrace(String place, String openUrl) {
        // An empty or null URL returns before any record is built, so nothing is traced.
        if (TextUtils.isEmpty(openUrl)) {
            return;
        }
        PurchaseTraceData purchaseTraceData = null;
        // place must be non-null here, because a Java switch on a null String throws
        // NullPointerException.
        switch (place) {
            case "LOGIN":// 运营推荐位-家长中心登录成功
                purchaseTraceData = new PurchaseTraceData("运营推荐位-家长中心登录成功", "家长中心");
                break;
            case "VIP_HINT":// 会员中心领取福利按钮
                if (MemberCenterPao.purchaseTraceData != null) {
                    // Example: a pending record named A from source B yields a new record with
                    // name A, source B and new name set to the welfare-button label; the pending
                    // record itself is not changed here.
                    purchaseTraceData = new PurchaseTraceData(MemberCenterPao.purchaseTraceData.getName(), MemberCenterPao.purchaseTraceData.getFrom());
                    purchaseTraceData.setNewName("会员中心领取福利按钮");
                } else {
                    purchaseTraceData = new PurchaseTraceData("会员中心领取福利按钮", "会员中心");
                }
                break;
            case "VIP_BUY":// 运营推荐位-vip支付成功
                if (MemberCenterPao.purchaseTraceData != null) {
                    purchaseTraceData = new PurchaseTraceData(MemberCenterPao.purchaseTraceData.getName(), MemberCenterPao.purchaseTraceData.getFrom());
                    purchaseTraceData.setNewName("运营推荐位-vip支付成功");
                } else {
                    purchaseTraceData = new PurchaseTraceData("运营推荐位-vip支付成功", "会员中心");
                }
                break;
            case "PAY_SUCCESS":// 会员中心支付成功页面
                if (MemberCenterPao.purchaseTraceData != null) {
                    purchaseTraceData = new PurchaseTraceData(MemberCenterPao.purchaseTraceData.getName(), MemberCenterPao.purchaseTraceData.getFrom());
                    purchaseTraceData.setNewName("会员中心支付成功页面");
                } else {
                    purchaseTraceData = new PurchaseTraceData("会员中心支付成功页面", "会员中心");
                }
                break;
            case "APP_PURCHASE":// 运营推荐位-内购支付成功
                purchaseTraceData = new PurchaseTraceData("运营推荐位-内购支付成功", "游戏层页面");
                break;
            // Unknown place codes leave the record null, so the method returns without calling the
            // manager.
            default:
                break;
        }
        if (purchaseTraceData == null) {
            return;
        }
        PurchaseTraceManager.handleUrl(purchaseTraceData, openUrl);
    }

}
