package com.jalnoren.channel;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

/**
 * 渠道：清单 meta-data UMENG_CHANNEL，启动时交给基础服务（BaseServiceConfig.setChannel）
 */
public class ChannelUtil {

    /**
     * 基础服务当前使用的渠道（可在运行中被 BaseServiceConfig.setChannel 修改）；未设置时为清单中的渠道
     */
    public static String getModificationChannel() {
        String channel = BBAppHelper.getChannel();
        if (TextUtils.isEmpty(channel) && App.get() != null) {
            channel = App.get().channel;
        }
        return channel == null ? "" : channel;
    }
}
