/*
 * Supplies the remote-config implementation: the plugin registered as "RemoteConfig" when one is
 * available, otherwise this class, whose getters return null and whose callback methods do
 * nothing.
 */
package com.jalnoren.managers;

import com.jalnoren.plugins.interfaces.IFireBaseRemoteConfig;
import com.jalnoren.utils.PluginUtil;

public class FirebaseRemoteConfigManager implements IFireBaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfigManager";

    public static final String RXTAG_REMOTE_CONFIG_UPDATE = "REMOTE_CONFIG_UPDATE";



    private static IFireBaseRemoteConfig instance;

    /**
     * The first implementation chosen is kept; once the fallback has been stored, the plugin
     * lookup is never tried again.
     */
    public static IFireBaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = getPlugin();
        }

        if (instance == null) {
            instance = new FirebaseRemoteConfigManager();
        }
        return instance;
    }

    private static IFireBaseRemoteConfig getPlugin() {
        return (IFireBaseRemoteConfig) PluginUtil.INSTANCE.getPlugin("RemoteConfig");
    }


    @Override
    public Boolean getBooleanConfig(String key) {
        return null;
    }

    @Override
    public Long getLongConfig(String key) {
        return null;
    }

    @Override
    public Double getDoubleConfig(String key) {
        return null;
    }

    @Override
    public String getStringConfig(String key) {
        return null;
    }

    /**
     * Ignores callbacks, so the fallback never delivers an update.
     */
    @Override
    public void addRemoteConfigCallback(String key, FirebaseRemoteConfigCallback callback) {

    }

    @Override
    public void removeRemoteConfigCallback(String key) {

    }
}
