package com.ralbetec.android.account.base.util;

import com.ralbetec.android.util.RomUtils;

/**
 * Channel checks of the account SDK: the app's channel (com.jalnoren.channel.ChannelUtil, from the
 * manifest's UMENG_CHANNEL) together with the phone's maker.
 */
public class ChannelUtil {
    private static final ChannelUtil INSTANCE = new ChannelUtil();

    public static ChannelUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A Huawei (or Honor) phone on the Huawei channel (A023, its SDK build A023_SDK included).
     */
    public boolean isHuaweiPhoneAndChannel() {
        return RomUtils.isHuawei()
                && (com.jalnoren.channel.ChannelUtil.isHuawei() || com.jalnoren.channel.ChannelUtil.isHuawei4SDK());
    }
}
