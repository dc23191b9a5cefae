package com.jalnoren.utils.downloadutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.jalnoren.app.ConstTag;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 应用安装监听：首页存在期间监听系统的应用安装、卸载广播，记录到【已安装应用】日志
 */
public class InstallUtil {

    private static final InstallUtil INSTANCE = new InstallUtil();

    private BroadcastReceiver packageReceiver;

    private InstallUtil() {
    }

    public static InstallUtil get() {
        return INSTANCE;
    }

    /**
     * 开始监听；已在监听时不重复注册
     */
    public synchronized void init() {
        if (packageReceiver != null) {
            return;
        }
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                String packageName = data == null ? "" : data.getSchemeSpecificPart();
                ConstTag.INSTANCE.log(ConstTag.INSTALLED_APP, intent.getAction() + " " + packageName);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        BBHelper.getAppContext().registerReceiver(packageReceiver, filter);
    }

    /**
     * 停止监听
     */
    public synchronized void destroy() {
        if (packageReceiver == null) {
            return;
        }
        BBHelper.getAppContext().unregisterReceiver(packageReceiver);
        packageReceiver = null;
    }
}
