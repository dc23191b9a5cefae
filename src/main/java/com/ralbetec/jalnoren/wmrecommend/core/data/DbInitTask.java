/*
 * Runs once on a thread started by the provider's onCreate: it loads SQLCipher's native libraries
 * with the provider's context, stores getDatabase's result in the provider, then sets the
 * provider's ready flag.
 */
package com.ralbetec.jalnoren.wmrecommend.core.data;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 在后台线程加载 SQLCipher 库并初始化数据库
 */
public final class DbInitTask implements Runnable {

    private static final String TAG_DATABASE = "WMR_数据库";

    public final WMRContentProvider provider;

    public DbInitTask(WMRContentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void run() {
        SQLiteDatabase.loadLibs(provider.getContext());
        provider.database = provider.getDatabase();
        provider.ready = true;
        WMRLog.i(TAG_DATABASE, "数据库初始化结束");
    }
}
