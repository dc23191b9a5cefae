/*
 * Reads feature switches from ConfigManager by config name and key, with true as the default
 * whenever the config gives no value. processSwitchData copies the MV and Bugly switches into
 * SpUtil, so readers of those keys see the config as of its last call. isAutoLogin and isBoxOpen
 * instead query ConfigManager afresh on every call. One instance exists, held by a nested holder
 * class and handed out by get().
 */
package com.jalnoren.managers;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

/**
 * Describe:存放一些配置开关信息
 */
public class AppSwitchManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AppSwitchManager() {
    }

    /**
     * The JVM initializes this holder on its first use in get(), so the instance is built lazily
     * and only once.
     */
    private static class AppSwitchManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final AppSwitchManager INSTANCE = new AppSwitchManager();
    }

    public static AppSwitchManager get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "get()", new Class[]{}, AppSwitchManager.class);
        if (proxy.isSupported) {
            return (AppSwitchManager) proxy.result;
        }
        return AppSwitchManagerHolder.INSTANCE;
    }

    //初始化处理开关数据
    public void processSwitchData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "processSwitchData()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The two steps write separate keys, so their order does not matter.
        mvSwitch();
        buglySwitch();
    }

    /**
     * 是否自动登录
     */
    public boolean isAutoLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "isAutoLogin()", new Class[]{}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        //true 进行登录
        return ConfigManager.getInstance().getConfig("matrix_ShareLoginConfig", "enableShareLogin", true);
    }

    /**
     * 盒子是否打开
     */
    public boolean isBoxOpen() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "isBoxOpen()", new Class[]{}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // A missing switch counts as open, since the default is true.
        return ConfigManager.getInstance().getConfig("matrix_Bus_Box_Url", "switch", true);

    }

    //将MV开关状态保存在本地
    private void mvSwitch() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "mvSwitch()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        //默认是true
        boolean mvOpen = ConfigManager.getInstance().getConfig("matrix_MV_State", "switch", true);
        // Stored as the string "1" or "0", so readers must use getString for mv_state.
        String mvState = mvOpen ? "1" : "0";
        LogUtil.e("PluginBaseService", "AppSwitchManager mvSwitch:" + mvState);
        SpUtil.putString("mv_state", mvState);
    }

    //将Bugly开关状态保存在本地
    private void buglySwitch() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "buglySwitch()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        //默认为开
        boolean buglyStateSwitch = ConfigManager.getInstance().getConfig("matrix_Bugly_State", "switch", true);
        LogUtil.e("PluginBaseService", "AppSwitchManager buglySwitch:" + buglyStateSwitch);
        // Unlike mv_state, this key holds a boolean, so it must be read with getBoolean.
        SpUtil.putBoolean("bugly_state_switch", buglyStateSwitch);
    }
}
