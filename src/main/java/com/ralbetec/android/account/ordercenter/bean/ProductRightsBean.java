package com.ralbetec.android.account.ordercenter.bean;

/**
 * 会员包权益（服务端返回的权益列表中的一项）。
 * Nothing in the app reads a field of a rights item yet, so the bean declares none; Gson skips
 * the server's fields until a reader needs them.
 */
public class ProductRightsBean {
}
