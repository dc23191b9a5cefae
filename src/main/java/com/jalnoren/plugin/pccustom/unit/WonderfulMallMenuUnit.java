/*
 * Supplies the mall entry of the parent center menu: registerMallUnit adds an instance to
 * ParentCenterMgr, isEnable reads the mall config to decide visibility, and onClick opens the mall
 * page. isEnable stores the config in mallConfig and onClick later reads it, so a click does
 * nothing unless isEnable has run and found a config.
 */
package com.jalnoren.plugin.pccustom.unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jalnoren.activity.WonderfulMallActivity;
import com.jalnoren.bean.WonderfulMallConfigBean;
import com.jalnoren.plugin.pccustom.R;
import com.jalnoren.plugin.pccustom.manager.MallEventRecorder;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit;
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr;

public class WonderfulMallMenuUnit extends BaseMenuUnit {

    public WonderfulMallMenuUnit() {
        super("奇妙商城");
    }

    /**
     * Overwritten on every isEnable call and null when the config key is absent.
     */
    private WonderfulMallConfigBean mallConfig;

    public static void registerMallUnit() {
        ParentCenterMgr.INSTANCE.addFragment(new WonderfulMallMenuUnit());
    }

    @Override
    public int getMenuID() {
        return 5;
    }

    @Override
    public int getIconResID() {
        return R.drawable.pc_mall_rb;
    }

    @Override
    public int getTitleResID() {
        return R.string.pc_mall_rb;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public boolean isEnable() {
        mallConfig = ConfigManager.getInstance().getConfig(
                "matrix_PC_Mall_Config", null, WonderfulMallConfigBean.class);
        // The shown event is recorded on every call that returns true, so repeated isEnable calls
        // record it again each time.
        boolean canShow = mallConfig != null && mallConfig.isEnable();
        if (canShow) {
            MallEventRecorder.recordMallEnabled();
        }
        return canShow;
    }

    @SuppressLint("InflateParams")
    @Override
    public View createMainTabCustomView() {
        return View.inflate(BBHelper.getAppContext(), R.layout.pc_custom_layout_custom_tab, null);
    }

    @Override
    public void onClick(Activity activity) {
        super.onClick(activity);
        if (mallConfig == null) return;
        String url = mallConfig.getUrl();
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the domain URL
        // from ApiManager.
        if (!TextUtils.isEmpty(url)) {
            WonderfulMallActivity.toActivity(true, activity, url);
        } else {
            WonderfulMallActivity.toActivity(true, activity,
                    ApiManager.getWonderfulMallDomainUrl());
        }
        // Reached only after a page was launched; a null config returns earlier without recording.
        MallEventRecorder.recordMallOpened();
    }
}
