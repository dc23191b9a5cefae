package com.ralbetec.jalnoren.account.core.utils;

import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.base.proxy.PersistManager;

/**
 * 帐号模块的本地存储（一个名为 account 的存储文件）
 */
public class SpUtil {
    /**
     * 审核中的宝宝昵称
     */
    public static final String REVIEW_NICK_NAME = "review_nick_name";
    /**
     * 审核中的宝宝头像
     */
    public static final String REVIEW_AVATAR_URL = "review_avatar_url";

    private static final String NAME = "account";

    private static volatile SpUtil instance;

    public static SpUtil getInstance() {
        if (instance == null) {
            synchronized (SpUtil.class) {
                if (instance == null) {
                    instance = new SpUtil();
                }
            }
        }
        return instance;
    }

    private ISharePreference getSp() {
        return PersistManager.createSharePreference(NAME, true);
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * @param useEncrypt 加密存储
     */
    public String getString(String key, String defValue, boolean useEncrypt) {
        return getSp().getString(key, defValue, useEncrypt);
    }

    public void putString(String key, String value) {
        getSp().putString(key, value);
    }

    public void putString(String key, String value, boolean useEncrypt) {
        getSp().putString(key, value, useEncrypt);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().putBoolean(key, value);
    }

    public void remove(String key) {
        getSp().remove(key);
    }
}
