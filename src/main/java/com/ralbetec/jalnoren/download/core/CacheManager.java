package com.ralbetec.jalnoren.download.core;

import com.ralbetec.jalnoren.download.DownloadManagerImpl;
import com.ralbetec.jalnoren.download.constants.Constants;
import com.ralbetec.jalnoren.download.helper.FileTypeHelper;
import com.ralbetec.jalnoren.download.util.DownloadFileUtil;

import java.io.File;

/**
 * The download cache: every download is written under the cache folder first and copied to its
 * target paths when complete.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Cache file of a URL: MD5 of the URL plus its extension.
     */
    public String getCachePath(String url) {
        return Constants.getCachePath() + DownloadHelper.getMD5(url) + DownloadHelper.getSuffixName(url);
    }

    /**
     * Deletes cached files no running download is writing, then lets each file type trim its own
     * folder.
     */
    public void clearCache() {
        File[] files = new File(Constants.getCachePath()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (DownloadManagerImpl.getInstance().isCachePathInUse(file.getPath())) {
                    continue;
                }
                if (file.isDirectory()) {
                    DownloadFileUtil.deleteFolder(file.getPath());
                } else {
                    DownloadFileUtil.deleteFile(file);
                }
            }
        }
        for (FileTypeHelper typeHelper : FileTypeManager.getInstance().getAllFileTypeHelper()) {
            typeHelper.getHelper().clearCache();
        }
    }
}
