/*
 * Supplies the ITTChannel implementation. get() returns the "TTChannel" plugin from PluginUtil
 * when one is available, and otherwise a single built-in fallback instance whose getChannel
 * returns null.
 */
package com.jalnoren.managers;

import com.jalnoren.plugins.interfaces.ITTChannel;
import com.jalnoren.utils.PluginUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TTChannelManager implements ITTChannel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This fallback is created once in the static block and is returned only when no plugin is
     * found.
     */
    private static TTChannelManager instance;

    public static ITTChannel get() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], ITTChannel.class);
        if (localPatchProxyResult.isSupported) {
            return (ITTChannel) localPatchProxyResult.result;
        }
        ITTChannel ttChannel = getPlugin();
        if (ttChannel != null) {
            return ttChannel;
        }

        return instance;
    }

    private static ITTChannel getPlugin() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getPlugin()", new Class[0], ITTChannel.class);
        if (localPatchProxyResult.isSupported) {
            return (ITTChannel) localPatchProxyResult.result;
        }
        return (ITTChannel) PluginUtil.getPlugin("TTChannel");
    }

    static {
        instance = new TTChannelManager();
    }

    @Override
    public String getChannel() {
        // The fallback reports no channel, so callers must handle a null result.
        return null;
    }
}
