/*
 * Writes a prepared-data string to the place's directory under the cache's filePath, next to the
 * black list file but under OperationalImpl's prepared-data file name. The cache reference
 * supplies only that base path.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;

public final class SavePreparedDataTask implements Runnable {
    public final BlackListCache cache;
    public final String data;
    public final int placeId;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // filePath is read when the task runs, not when it is built, so a later change to it
        // decides where the data goes.
        WMRFileUtil.saveData(this.data, this.cache.filePath + this.placeId + "/", OperationalImpl.getInstance().getPreparedDataFileName());
    }

    public SavePreparedDataTask(BlackListCache blackListCache, String data, int placeId) {
        this.cache = blackListCache;
        this.data = data;
        this.placeId = placeId;
    }
}
