/*
 * Resolves, for one kind of download, the URL, storage key, local file path and icon path from a
 * DownloadConfig, and serves as its own download listener with empty callbacks. The key is the MD5
 * of the config URL, and file names are that key plus the URL's suffix under either a configured
 * directory or getRootPath. Subclasses change behaviour mainly by overriding getRootPath,
 * supportHttps and autoRegister. Cache trimming is optional: enableCacheManager builds a
 * CacheConfig only when a root path exists, and clearCache then hands the work to it.
 */
package com.ralbetec.jalnoren.download.helper;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.download.constants.Constants;
import com.ralbetec.jalnoren.download.core.DownloadConfig;
import com.ralbetec.jalnoren.download.core.DownloadHelper;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.core.FileTypeManager;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.IDownloadListener;
import com.ralbetec.jalnoren.download.util.DownloadCacheUtil;
import com.ralbetec.android.util.FileUtils;

import java.io.File;

public abstract class BaseFileTypeHelper<T> implements IFileTypeHelper<T>, IDownloadListener {
    private static final String TAG = "DownloadFileType";
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int MAX_COUNT = 3;
    /**
     * Stays null until enableCacheManager runs with a non-empty root path; clearCache does nothing
     * while it is null.
     */
    private CacheConfig cacheConfig;

    /**
     * autoRegister is an overridable call made before any subclass fields are set, so overrides
     * must not read instance state. When it returns true, `this` is registered while it is still
     * being built.
     */
    public BaseFileTypeHelper() {
        if (autoRegister()) {
            FileTypeManager.getInstance().addFileType(this);
        }
    }

    /**
     * Adds a trailing separator so a file name can be appended directly; for example "/data/dl"
     * becomes "/data/dl/". Null or empty paths are returned unchanged.
     */
    private String safe2GetRootPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "safe2GetRootPath()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String path = getRootPath();
        if (!TextUtils.isEmpty(path) && !path.endsWith(File.separator)) {
            return path + File.separator;
        }
        return path;
    }

    public boolean autoRegister() {
        return false;
    }

    @Override
    public void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clearCache()", new Class[0], void.class).isSupported) {
            return;
        }
        if (this.cacheConfig != null) {
            this.cacheConfig.clearCache();
        }
    }

    /**
     * Passes 0 for both sizes, which turns off size-based trimming because CacheConfig requires
     * both sizes to be positive.
     */
    public void enableCacheManager(int maxCount, int minCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount), new Integer(minCount)}, this, changeQuickRedirect, false, "enableCacheManager(int,int)", new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        enableCacheManager(maxCount, minCount, 0, 0, 0);
    }

    public void enableCacheManager(int maxCount, int minCount, long maxSize, long minSize, int minMinCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount), new Integer(minCount), new Long(maxSize), new Long(minSize), new Integer(minMinCount)}, this, changeQuickRedirect, false, "enableCacheManager(int,int,long,long,int)", new Class[]{int.class, int.class, long.class, long.class, int.class}, void.class).isSupported) {
            return;
        }
        // Uses the raw root path. When it is empty, no config is built, and any config set earlier
        // is kept.
        String rootPath = getRootPath();
        if (!TextUtils.isEmpty(rootPath)) {
            this.cacheConfig = new CacheConfig(rootPath, maxCount, minCount, maxSize, minSize, minMinCount);
        }
    }

    @Override
    public boolean fileExists(DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadConfig}, this, changeQuickRedirect, false, "fileExists(DownloadConfig)", new Class[]{DownloadConfig.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (downloadConfig == null) {
            return false;
        } else {
            String filePath = getFilePath(downloadConfig);
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }
            return new File(filePath).exists();
        }
    }

    @Override
    public IDownloadListener getDownloadListener() {
        return this;
    }

    @Override
    public String getDownloadUrl(String defaultUrl, DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{defaultUrl, downloadConfig}, this, changeQuickRedirect, false, "getDownloadUrl(String,DownloadConfig)", new Class[]{String.class, DownloadConfig.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getSafeUrl(defaultUrl);
    }

    @Override
    public String getFilePath(DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadConfig}, this, changeQuickRedirect, false, "getFilePath(DownloadConfig)", new Class[]{DownloadConfig.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String filePath = downloadConfig.getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            String rootPath = safe2GetRootPath();
            if (TextUtils.isEmpty(rootPath)) {
                return filePath;
            }
            return rootPath + getKey(downloadConfig) + DownloadHelper.getSuffixName(downloadConfig.getUrl());
        } else if (!filePath.endsWith(File.separator)) {
            return filePath;
        } else {
            return filePath + getKey(downloadConfig) + DownloadHelper.getSuffixName(downloadConfig.getUrl());
        }
    }

    public final String getIconCachePath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getIconCachePath()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return Constants.getIconPath();
    }

    @Override
    public String getIconPath(DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadConfig}, this, changeQuickRedirect, false, "getIconPath(DownloadConfig)", new Class[]{DownloadConfig.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String iconUrl = getIconUrl(downloadConfig);
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        return getIconCachePath() + DownloadHelper.getMD5(iconUrl) + DownloadHelper.getSuffixName(iconUrl);
    }

    @Override
    public String getIconUrl(DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadConfig}, this, changeQuickRedirect, false, "getIconUrl(DownloadConfig)", new Class[]{DownloadConfig.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getSafeUrl(downloadConfig.getIcon());
    }

    @Override
    public String getKey(DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadConfig}, this, changeQuickRedirect, false, "getKey(DownloadConfig)", new Class[]{DownloadConfig.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built from the raw config URL, not the https-upgraded one, so the key stays the same
        // whether or not the scheme is rewritten.
        return DownloadHelper.getMD5(downloadConfig.getUrl());
    }

    @Override
    public int getMaxParallelRunningCount() {
        return 3;
    }

    /**
     * Returning null means there is no root: getFilePath then relies only on the config's path,
     * and enableCacheManager builds no cache config.
     */
    public String getRootPath() {
        return null;
    }

    public String getSafeUrl(String oldUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{oldUrl}, this, changeQuickRedirect, false, "getSafeUrl(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(oldUrl)) {
            return oldUrl;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && supportHttps() && oldUrl.startsWith("http:")) {
                oldUrl = oldUrl.replaceFirst("http:", "https:");
                LogUtil.e("DownloadFileType", "Http 转 Https ：" + oldUrl);
            }
            return oldUrl;
        }
    }

    @Override
    public String getUrl(DownloadConfig<T> downloadConfig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadConfig}, this, changeQuickRedirect, false, "getUrl(DownloadConfig)", new Class[]{DownloadConfig.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the config URL without the https rewrite that getDownloadUrl applies.
        return downloadConfig.getUrl();
    }

    @Override
    public boolean isAvailable(DownloadConfig downloadConfig) {
        return true;
    }

    @Override
    public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
    }

    @Override
    public void onDownloadInfoCreate(DownloadConfig<T> downloadConfig) {
    }

    @Override
    public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMessage) {
    }

    @Override
    public void onLowSpace() {
    }

    @Override
    public void onPaused(BaseDownloadTask task, DownloadInfo downloadInfo) {
    }

    @Override
    public void onPending(BaseDownloadTask task, DownloadInfo downloadInfo) {
    }

    @Override
    public void onProgress(BaseDownloadTask task, DownloadInfo downloadInfo) {
    }

    @Override
    public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {
    }

    public boolean supportHttps() {
        return true;
    }

    /**
     * Holds the trimming limits for one root directory: file counts and byte sizes.
     */
    public static class CacheConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        String rootPath;
        int minCount;
        int maxCount;
        long maxSpaceSize;
        long minSpaceSize;
        int minMinCount;

        public CacheConfig(String rootPath, int maxCount, int minCount, long maxSize, long minSize, int minMinCount) {
            this.rootPath = rootPath;
            this.maxCount = maxCount;
            this.minCount = minCount;
            this.maxSpaceSize = maxSize;
            this.minSpaceSize = minSize;
            this.minMinCount = minMinCount;
        }

        public void clearCache() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clearCache()", new Class[0], void.class).isSupported) {
                return;
            }
            // Count-based trimming runs on every call.
            DownloadCacheUtil.clearCaches(this.rootPath, this.maxCount, this.minCount);
            // Size-based trimming only when the limits are more than 10 MB apart
            if (this.maxSpaceSize > 0 && this.minSpaceSize > 0 && this.maxSpaceSize - this.minSpaceSize > 10485760L) {
                long usedSize = FileUtils.getLength(this.rootPath);
                if (usedSize >= this.maxSpaceSize) {
                    DownloadCacheUtil.clearCachesBySize(this.rootPath, usedSize - Math.min(this.maxSpaceSize, this.minSpaceSize), this.minCount);
                }
            }
        }
    }
}
