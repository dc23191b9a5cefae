/*
 * Exposes the parent center interstitial ad as an app module that implements its own interface, so
 * getModuleImpl returns this object. Each public call picks a manager from the position string and
 * forwards to it. Position "73" goes to the exit singleton; any other value, null included, goes
 * to ParentCenterInsertManager2. The loaded query and show add guards before forwarding.
 */
package com.jalnoren.plugin.parentcenterinsert;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IParentCenterInsert;
import com.jalnoren.plugins.pao.AdBasePao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description : 家长中心插屏组件
 */
public class PluginParentCenterInsert extends AppModule<IParentCenterInsert> implements IParentCenterInsert {
    public static final String TAG = "【ParentCenterInsert】:";

    public PluginParentCenterInsert(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "ParentCenterInsert";
    }

    @Override
    public String desc() {
        return "家长中心插屏组件";
    }

    @Override
    public IParentCenterInsert getModuleImpl() {
        return this;
    }

    @Override
    public boolean isParentCenterInsertLoad(String position) {
        //是否是错误广告
        if (AdBasePao.Companion.isErrorData()) {
            // Error ad data overrides any manager state and reports the ad as not loaded.
            return false;
        }
        return getParentCenterInsertManager(position).isLoaded();
    }

    @Override
    public void loadParentCenterInsert(String position) {
        getParentCenterInsertManager(position).load();
    }

    @Override
    public void parentCenterInsertReleaseAudio(String position) {
        getParentCenterInsertManager(position).release();
    }

    @Override
    public void onResumeParentCenterInsert(Activity activity, String position) {
        getParentCenterInsertManager(position).onResume(activity);
    }

    @Override
    public void onPauseParentCenterInsert(Activity activity, String position) {
        getParentCenterInsertManager(position).onPause(activity);
    }

    /**
     * 展示家长中心插屏广告
     */
    @Override
    public boolean showParentCenterInsert(final Activity activity, String position, Function0<Unit> onCloseCallback) {
        // A null activity still fires the close callback so the caller is not left waiting, and
        // false reports that nothing was shown.
        if (activity == null) {
            if (onCloseCallback != null) {
                onCloseCallback.invoke();
            }
            return false;
        }
        return getParentCenterInsertManager(position).show(activity, onCloseCallback);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only delegates to AppModule; no manager is dismissed or released here.
        super.onActivityDestroyed(activity);
    }

    /**
     * 使用哪个manager <br/>
     * 73:家长中心，退出 <br/>
     * 其他:默认manager
     *
     * @param position
     */
    private ParentCenterInsertManager getParentCenterInsertManager(String position) {
        // TextUtils.equals treats null safely, so a null position falls through to the default
        // manager.
        if (TextUtils.equals(position, "73")) {
            return ParentCenterExitInsertManager.getInstance();
        }
        return ParentCenterInsertManager2.getInstance();
    }


}
