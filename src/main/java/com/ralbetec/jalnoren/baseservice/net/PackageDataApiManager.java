package com.ralbetec.jalnoren.baseservice.net;

import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;

/**
 * 描述：包数据接口
 */
public class PackageDataApiManager extends BaseApiManager {
    private static volatile PackageDataApiManager instance;

    public static PackageDataApiManager getInstance() {
        if (instance == null) {
            synchronized (PackageDataApiManager.class) {
                if (instance == null) {
                    instance = new PackageDataApiManager();
                }
            }
        }
        return instance;
    }

    @Override
    public BBDomain createDomain() {
        String domainInfo = BBNetWorkHelper.getDomainInfo();
        return new BBDomain.Builder()
                .setTitle("包数据域名")
                .setTag("packagedata")
                .setDevDomain("https://api-packagedata.development.platform." + domainInfo + "/")
                .setDebugDomain("https://api-packagedata.development.platform." + domainInfo + "/")
                .setPreDomain("https://api-packagedata.staging.platform." + domainInfo + "/")
                .setReleaseDomain("https://api-packagedata." + domainInfo + "/")
                .build();
    }
}
