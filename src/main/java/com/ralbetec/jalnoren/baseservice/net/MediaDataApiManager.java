package com.ralbetec.jalnoren.baseservice.net;

import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;

/**
 * 描述：媒体数据接口
 */
public class MediaDataApiManager extends BaseApiManager {
    private static volatile MediaDataApiManager instance;

    public static MediaDataApiManager getInstance() {
        if (instance == null) {
            synchronized (MediaDataApiManager.class) {
                if (instance == null) {
                    instance = new MediaDataApiManager();
                }
            }
        }
        return instance;
    }

    @Override
    public BBDomain createDomain() {
        String domainInfo = BBNetWorkHelper.getDomainInfo();
        return new BBDomain.Builder()
                .setTitle("媒体数据域名")
                .setTag("mediadata")
                .setDevDomain("https://api-mediadata.development.platform." + domainInfo + "/")
                .setDebugDomain("https://api-mediadata.development.platform." + domainInfo + "/")
                .setPreDomain("https://api-mediadata.staging.platform." + domainInfo + "/")
                .setReleaseDomain("https://api-mediadata." + domainInfo + "/")
                .build();
    }
}
