/*
 * Holds the three content URIs that RecordDao queries and writes through, in a lazily created
 * singleton whose fields start null.
 */
package com.ralbetec.jalnoren.wmrecommend.core.data.db;

import android.net.Uri;

public final class ProviderUris {

    public static ProviderUris instance;
    public Uri reportUri;
    public Uri multiReportUri;
    public Uri downloadUri;

    /**
     * 获取单例（非线程安全）
     *
     * @return ProviderUris
     */
    public static ProviderUris getInstance() {
        if (instance == null) {
            instance = new ProviderUris();
        }
        return instance;
    }
}
