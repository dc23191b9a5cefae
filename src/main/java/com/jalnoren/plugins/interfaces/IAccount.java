package com.jalnoren.plugins.interfaces;

/**
 * Describe：账号插件
 */
public interface IAccount {

    void showGameLogin(String source);

    void showLogout();

    void sysInAppOrder(String orderJson);

    String getVipGoodsListJson();

    long getRegisterDate();

    long getBirthday();

    long getTrafficBytes();
}
