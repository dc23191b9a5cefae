/*
 * Static entry points to the plugin registered as "AgeSetting". Each method looks the plugin up on
 * every call and forwards to it, falling back to a fixed value when no plugin is found.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.IAgeSetting;
import com.jalnoren.utils.PluginUtil;

/**
 * Describe 年龄设置门面类
 */
public class AgeSettingPao {

    public static Long getAgeTime() {
        IAgeSetting ageSettingPlugin = (IAgeSetting) PluginUtil.INSTANCE.getPlugin("AgeSetting");
        if (ageSettingPlugin != null) {
            return ageSettingPlugin.getAgeTime();
        }
        // Without the plugin the age time is reported as 0.
        return 0L;
    }

    public static boolean isLowAge() {
        IAgeSetting ageSettingPlugin = (IAgeSetting) PluginUtil.INSTANCE.getPlugin("AgeSetting");
        if (ageSettingPlugin != null) {
            return ageSettingPlugin.isLowAge();
        }
        // A missing plugin means the user is never treated as low age.
        return false;
    }

    /**
     * 跳转到年龄设置页面，插件不存在时返回true
     */
    public static boolean toAgeSettingActivity() {
        IAgeSetting ageSettingPlugin = (IAgeSetting) PluginUtil.INSTANCE.getPlugin("AgeSetting");
        if (ageSettingPlugin != null) {
            return ageSettingPlugin.toAgeSettingActivity();
        }
        return true;
    }
}
