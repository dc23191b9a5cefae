/*
 * When config.installedListEnabled is set, reads the installed packages from the system and
 * appends those whose names pass InstalledAppsConfig.isOwnPackage to config.installedPackages. An
 * empty result, or one with fewer than two entries, is taken as the device blocking the query. In
 * that case the switch is turned off for later runs, an analytics event is recorded and nothing is
 * added. When the switch is off, the run only writes a log line.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.content.pm.PackageInfo;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRApkUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.WMRCoreImpl;

import java.util.List;

/**
 * 已安装应用列表管理任务
 **/
public final class InstalledAppsTask implements Runnable{

    public final InstalledAppsConfig config;    //配置类

    public InstalledAppsTask(InstalledAppsConfig config){
        this.config=config;
    }

    @Override
    public void run() {
        //判断是否开启了已安装列表使用逻辑
        if(config.installedListEnabled){
            WMRLog.i("WMR_已安装逻辑","config设置允许使用已安装列表");
            List<PackageInfo> list= WMRApkUtil.getInstallPackageInfoList(BBModuleManager.getContext());
            // For example, a list of one package turns the feature off, while a list of two
            // packages passes and goes on to filtering.
            if(WMRCollectionUtil.isEmpty(list)||list.size()<2){
                //切换控制量
                config.installedListEnabled = false;
                WMRLog.i("WMR_已安装逻辑","获取到的列表数量异常，怀疑是设备限制获取已安装列表！");
                //上报方法
                WMRCoreImpl.getInstance().getConfig().getIAnalyticsInterface().recordEvent("ZACBE20D1_4534_E5CC_18FC_9E4685DD86D4");
                return;
            }
            for(PackageInfo packageInfo:list){
                if(packageInfo==null){
                    continue;
                }
                String packageName=packageInfo.packageName;
                //只记录自家产品的包名
                if(InstalledAppsConfig.isOwnPackage(packageName)
                        && !config.installedPackages.contains(packageName)){
                    // Names are appended without clearing; a name already present is skipped
                    // so repeated runs do not add the same package again.
                    config.installedPackages.add(packageName);
                }
            }
            WMRLog.json("WMR_已安装逻辑","已安装ExampleCo的产品:", config.installedPackages);
        }else{
            WMRLog.i("WMR_已安装逻辑","不调用已安装列表方法");
        }
    }
}
