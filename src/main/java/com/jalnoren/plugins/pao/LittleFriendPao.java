/*
 * Forwards two LittleFriend requests to the plugin named by AppModuleName.LittleFriend. The plugin
 * is fetched anew on each call, and each call does nothing when the plugin is not available.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.ILittleFriend;

/**
 * @desc LittleFriend相关门面
 */
public class LittleFriendPao extends BasePao {

    public static void requestLittleFriendWeMedia() {
        ILittleFriend plugin = getPlugin(AppModuleName.LittleFriend);
        if (plugin == null) {
            return;
        }
        plugin.requestLittleFriendWeMedia();
    }

    public static void setQiQiLocation() {
        ILittleFriend plugin = getPlugin(AppModuleName.LittleFriend);
        if (plugin == null) {
            return;
        }
        plugin.setQiQiLocation();
    }
}
