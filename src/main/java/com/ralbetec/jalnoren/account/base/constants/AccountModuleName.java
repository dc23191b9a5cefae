/*
 * String names for the account modules and the third-party login libraries, kept in one place so
 * that lookups by name share the same spelling.
 */
package com.ralbetec.jalnoren.account.base.constants;

public class AccountModuleName {
    /**
     * The three core names are this prefix plus a suffix, e.g. "SDK_ACCOUNT_" + "CORE". The
     * third-party login names do not use the prefix.
     */
    public static final String MODULE_PREFIX = "SDK_ACCOUNT_";
    public static final String ACCOUNT_CORE = "SDK_ACCOUNT_CORE";
    public static final String ACCOUNT_UI = "SDK_ACCOUNT_UI";
    public static final String ACCOUNT_BASE = "SDK_ACCOUNT_BASE";
    // 三方登录库
    public static final String MODULE_LOGIN_HONOR = "honorLogin";
    public static final String MODULE_LOGIN_VIVO = "vivoLogin";
    public static final String MODULE_LOGIN_XIAOMI = "xiaomiLogin";
    public static final String MODULE_LOGIN_HUAWEI = "huaweiLogin";
    public static final String MODULE_LOGIN_LENOVO = "lenovoLogin";
    public static final String MODULE_LOGIN_SHANYAN = "shanyanLogin";
}
