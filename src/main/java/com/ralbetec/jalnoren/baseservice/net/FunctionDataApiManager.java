package com.ralbetec.jalnoren.baseservice.net;

import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;

/**
 * 描述：功能数据接口
 */
public class FunctionDataApiManager extends BaseApiManager {
    private static volatile FunctionDataApiManager instance;

    public static FunctionDataApiManager getInstance() {
        if (instance == null) {
            synchronized (FunctionDataApiManager.class) {
                if (instance == null) {
                    instance = new FunctionDataApiManager();
                }
            }
        }
        return instance;
    }

    @Override
    public BBDomain createDomain() {
        String domainInfo = BBNetWorkHelper.getDomainInfo();
        return new BBDomain.Builder()
                .setTitle("功能数据域名")
                .setTag("functiondata")
                .setDevDomain("https://api-functiondata.development.platform." + domainInfo + "/")
                .setDebugDomain("https://api-functiondata.development.platform." + domainInfo + "/")
                .setPreDomain("https://api-functiondata.staging.platform." + domainInfo + "/")
                .setReleaseDomain("https://api-functiondata." + domainInfo + "/")
                .build();
    }
}
