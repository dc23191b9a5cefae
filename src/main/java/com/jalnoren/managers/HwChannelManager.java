/*
 * Hands out the loaded HwChannel plugin when one is available, and otherwise a built-in fallback
 * whose channel info is null.
 */
package com.jalnoren.managers;

import com.jalnoren.plugins.interfaces.IHwChannel;
import com.jalnoren.utils.PluginUtil;

/**
 * 说明：华为渠道插件管理类
 */
public class HwChannelManager implements IHwChannel {

    private static HwChannelManager instance = new HwChannelManager();

    public static IHwChannel get() {

        IHwChannel plugin = getPlugin();
        if (plugin != null) {
            return plugin;
        }
        return instance;
    }

    private static IHwChannel getPlugin() {
        return (IHwChannel) PluginUtil.getPlugin("HwChannel");
    }

    @Override
    public String[] getChannelInfo() {
        // This is the fallback answer, so callers must handle a null array when no plugin is
        // loaded.
        return null;
    }
}
