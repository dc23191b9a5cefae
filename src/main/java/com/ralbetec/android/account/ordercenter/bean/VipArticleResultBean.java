package com.ralbetec.android.account.ordercenter.bean;

/**
 * 会员套餐接口返回的订阅说明/提示文章（列表中的一项）。
 * Nothing in the app reads a field of an article item yet, so the bean declares none; Gson skips the
 * server's fields until a reader needs them.
 */
public class VipArticleResultBean {
}
