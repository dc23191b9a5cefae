package com.ralbetec.jalnoren.account.core.utils;

import com.ralbetec.jalnoren.base.sp.BaseSpUtil;

/**
 * 帐号模块的本地存储（一个名为 account 的 MMKV 存储文件）
 */
public class SpUtil extends BaseSpUtil {
    /**
     * 审核中的宝宝昵称
     */
    public static final String REVIEW_NICK_NAME = "review_nick_name";
    /**
     * 审核中的宝宝头像
     */
    public static final String REVIEW_AVATAR_URL = "review_avatar_url";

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

    @Override
    public String getSpName() {
        return "account";
    }

    @Override
    public boolean userMMKV() {
        return true;
    }

    @Override
    public boolean supportIPC() {
        return true;
    }
}
