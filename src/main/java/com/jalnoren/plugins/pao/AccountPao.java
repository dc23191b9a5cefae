package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IAccount;

/**
 * Describe：账号插件门面
 */
public class AccountPao extends BasePao {

    private static IAccount getAccount() {
        return getPlugin("Account");
    }

    /**
     * 游戏调用登录
     *
     * @param source 来源
     */
    public static void showGameLogin(String source) {
        IAccount account = getAccount();
        if (account == null) {
            return;
        }
        account.showGameLogin(source);
    }

    public static void showLogout() {
        IAccount account = getAccount();
        if (account == null) {
            return;
        }
        account.showLogout();
    }

    /**
     * 游戏上报后台支付订单
     */
    public static void sysInAppOrder(String orderJson) {
        IAccount account = getAccount();
        if (account == null) {
            return;
        }
        account.sysInAppOrder(orderJson);
    }

    /**
     * 已购买的商品列表（json），没有账号插件时为 null
     */
    public static String getVipGoodsListJson() {
        IAccount account = getAccount();
        if (account == null) {
            return null;
        }
        return account.getVipGoodsListJson();
    }

    /**
     * 注册时间，没有账号插件时为 0
     */
    public static long getRegisterDate() {
        IAccount account = getAccount();
        if (account == null) {
            return 0L;
        }
        return account.getRegisterDate();
    }

    /**
     * 宝宝生日，0 表示没有
     */
    public static long getBirthday() {
        IAccount account = getAccount();
        if (account == null) {
            return 0L;
        }
        return account.getBirthday();
    }

    /**
     * 已使用的流量（字节），没有账号插件时为 0
     */
    public static long getTrafficBytes() {
        IAccount account = getAccount();
        if (account == null) {
            return 0L;
        }
        return account.getTrafficBytes();
    }
}
