package com.ralbetec.android.account.ordercenter.bean;

/**
 * 订单状态里的订阅类型。No caller reads its fields yet, so it declares none.
 */
public class SubscribeInfo {
}
