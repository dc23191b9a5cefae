/*
 * Fallback helper for the "DEFAULT" file type. It stores files under
 * Constants.getDefaultDownloadPath and turns on cache trimming with counts of 300/100 and sizes of
 * 300 MiB (314572800) down to 100 MiB (104857600). It does not register itself and is used through
 * the shared INSTANCE.
 */
package com.ralbetec.jalnoren.download.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.download.constants.Constants;
import com.ralbetec.jalnoren.download.core.DownloadConfig;

public class DefaultDownloadHelper extends BaseFileTypeHelper {
    private static final String FILE_TYPE = "DEFAULT";
    private static final int MAX_COUNT = 300;
    private static final int MAX_SPACE = 314572800;
    private static final int MIN_COUNT = 100;
    private static final int MIN_MIN_COUNT = 10;
    private static final int MIN_SPACE = 104857600;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built when the class loads, so the root path is resolved and the cache config is created at
     * that moment.
     */
    private static DefaultDownloadHelper INSTANCE = new DefaultDownloadHelper();

    public DefaultDownloadHelper() {
        // Repeats the class constants: max 300 and min 100 files, 300 MiB and 100 MiB, and a
        // lowest count of 10. This runs after the base constructor, so the overridden getRootPath
        // is used here.
        enableCacheManager(300, 100, 314572800, 104857600, 10);
    }

    public static DefaultDownloadHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean autoRegister() {
        return false;
    }

    @Override
    public boolean fileExists(DownloadConfig downloadConfig) {
        // Reports no existing file whatever is on disk, replacing the base class check.
        return false;
    }

    @Override
    public String getFileType() {
        return "DEFAULT";
    }

    @Override
    public int getPriority() {
        // Priority 0.
        return 0;
    }

    @Override
    public String getRootPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getRootPath()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Constants.getDefaultDownloadPath();
    }

    @Override
    public String getTitle() {
        return "默认下载管理";
    }

    @Override
    public boolean supportHttps() {
        return true;
    }
}
