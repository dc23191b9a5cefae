/*
 * Handles package install and removal broadcasts. On install, it strips the "package:" prefix from
 * the intent data and matches the name against RecommendClickHandler's pending recommendations. A
 * match is moved to click state 7, its callback is notified and an install-success stat is queued.
 * Separately from that match, both actions keep InstalledAppsConfig.installedPackages in step with
 * the device, but only when the installed list is enabled and isOwnPackage accepts the name.
 */
package com.ralbetec.jalnoren.wmrecommend.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.StatsBean;
import com.ralbetec.jalnoren.wmrecommend.core.business.InstalledAppsConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.RecommendClickHandler;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportManager;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * @description 系统安装和卸载接收器
 */
public class SystemInstallOrRemoveReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, "onReceive(Context,Intent)", new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intent.getAction();
        InstalledAppsConfig instance;
        switch (action) {
            case "android.intent.action.PACKAGE_ADDED":
                // For example, "package:com.example.app" becomes "com.example.app".
                String replace = intent.getDataString().replace("package:", "");
                WMRLog.i("WMR_下载App", "安装完成: " + replace);
                // 记录安装成功
                RecommendClickHandler clickHandler = RecommendClickHandler.getInstance();
                // No pending beans, or an empty name, skips the report but not the installed-list
                // update below.
                if (!WMRCollectionUtil.isEmpty(clickHandler.pendingBeans) && !TextUtils.isEmpty(replace)) {
                    RecommendsBean installedBean = null;
                    Iterator iterator = clickHandler.pendingBeans.iterator();
                    while (iterator.hasNext()) {
                        RecommendsBean item = (RecommendsBean) iterator.next();
                        // The first bean whose package key equals the name is used; later
                        // duplicates are not touched.
                        if (item != null && TextUtils.equals(replace, item.getPackageNameKey())) {
                            installedBean = item;
                            break;
                        }
                    }
                    if (installedBean == null) {
                        WMRLog.i("WMR_点击", "recordInstallSuccess recommendsBean == null");
                    } else {
                        // Callbacks are looked up by the bean's toString, so null is passed when
                        // none was registered for this exact bean.
                        IClickActionCallback callback = clickHandler.callbacks.containsKey(installedBean.toString())
                                ? clickHandler.callbacks.get(installedBean.toString()) : null;
                        // Uses code 7 here, where DownloadCompleteTask uses 6 for a finished
                        // download. The callback gets the same code with appName and appKey.
                        installedBean.setClickState(7);
                        HashMap params = new HashMap<>();
                        params.put("appName", installedBean.getAppName());
                        params.put("appKey", installedBean.getPackageNameKey());
                        RecommendClickHandler.callbackActionState(7, callback, params);
                        StatsBean statsBean = new StatsBean();
                        StatsBean.InstallBean installStats = new StatsBean.InstallBean();
                        installStats.setSuccess(1);
                        statsBean.setInstall(installStats);
                        // Recorded as an InstallBean success stat, unlike the AfterClick install
                        // flag that DownloadCompleteTask queues when it opens a type 0 file.
                        ReportManager.getInstance().addStats(installedBean, statsBean);
                    }
                }
                instance = InstalledAppsConfig.getInstance();
                // The list changes only when it is enabled and isOwnPackage accepts the name, so
                // other packages never enter it.
                if (!TextUtils.isEmpty(replace) && instance.installedListEnabled && InstalledAppsConfig.isOwnPackage(replace)) {
                    // Created lazily so the first add does not hit a null list.
                    if (instance.installedPackages == null) {
                        instance.installedPackages = new ArrayList<>();
                    }
                    // A name already present is skipped, so an update broadcast for the same
                    // package does not add it again.
                    if (!instance.installedPackages.contains(replace)) {
                        instance.installedPackages.add(replace);
                    }
                    return;
                }
                return;
            case "android.intent.action.PACKAGE_REMOVED":
                String replace2 = intent.getDataString().replace("package:", "");
                WMRLog.i("WMR_下载App", "卸载产品: " + replace2);
                instance = InstalledAppsConfig.getInstance();
                // Removal uses the same enabled and isOwnPackage checks as install, so any name
                // that could have been added can also be removed.
                if (!TextUtils.isEmpty(replace2) && instance.installedListEnabled && InstalledAppsConfig.isOwnPackage(replace2)) {
                    if (instance.installedPackages == null) {
                        instance.installedPackages = new ArrayList<>();
                    }
                    // Removes at most one occurrence, which is enough because the install path
                    // never adds a name twice. A name that was never added leaves the list
                    // unchanged.
                    instance.installedPackages.remove(replace2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
