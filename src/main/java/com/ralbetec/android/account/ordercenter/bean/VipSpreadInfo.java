package com.ralbetec.android.account.ordercenter.bean;

/**
 * 会员套餐接口返回的推广信息（列表中的一项）。
 * Nothing in the app reads a field of a spread item yet, so the bean declares none; Gson skips the
 * server's fields until a reader needs them.
 */
public class VipSpreadInfo {
}
