/*
 * Stores DownloadInfo records in three key-value tables: DownloadInfoSp maps a key to the record's
 * JSON, DownloadFilePathSp maps a file path to a key, and DownloadUrlSp maps a URL to a key.
 * Lookups by path or URL first resolve a key and then go through getDownloadInfo, which tries a
 * soft-reference cache before parsing the stored JSON and adjusting its state. saveDownloadInfo
 * deletes the old entries in all three tables before writing new ones, while updateDownloadInfo
 * rewrites only the JSON. A single shared instance is used through getInstance.
 */
package com.ralbetec.jalnoren.download.data;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.data.table.DownloadFilePathSp;
import com.ralbetec.jalnoren.download.data.table.DownloadInfoSp;
import com.ralbetec.jalnoren.download.data.table.DownloadUrlSp;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class DownloadInfoManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static DownloadInfoManager INSTANCE = new DownloadInfoManager();
    /**
     * Only saveDownloadInfo fills this cache, and records parsed from storage are not added to it.
     * Soft references let the collector drop entries, and a cleared entry then falls back to
     * storage.
     */
    private final Map<String, SoftReference<DownloadInfo>> downloadInfoMap = new HashMap<>();

    public static DownloadInfoManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
    }

    public DownloadInfo getDownloadInfo(String key) {
        SoftReference<DownloadInfo> reference;
        DownloadInfo cachedInfo;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "getDownloadInfo(String)", new Class[]{String.class}, DownloadInfo.class);
        if (result.isSupported) {
            return (DownloadInfo) result.result;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (!this.downloadInfoMap.containsKey(key) || (reference = this.downloadInfoMap.get(key)) == null) {
            cachedInfo = null;
        } else {
            cachedInfo = reference.get();
        }
        if (cachedInfo != null) {
            return cachedInfo;
        }
        String data = DownloadInfoSp.getInstance().getString(key, "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            DownloadInfo info = JsonUtil.fromJson(data, DownloadInfo.class);
            // A record in state 5 is kept only while its file exists. Otherwise its entries in all
            // three tables and the cache are deleted, and null is returned.
            if (info.getState() == 5) {
                String filePath = info.getFilePath();
                if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                    removeDownloadInfo(info);
                    info = null;
                }
            } else if ((info.getState() == 3 || info.getState() == 7 || info.getState() == 1) && !DownloadManager.isDownloading(info.getUrl())) {
                info.setState(2);
            }
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            DownloadInfoSp.getInstance().remove(key);
            return null;
        }
    }

    public DownloadInfo getDownloadInfoByFilePath(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, "getDownloadInfoByFilePath(String)", new Class[]{String.class}, DownloadInfo.class);
        if (result.isSupported) {
            return (DownloadInfo) result.result;
        }
        String key = getKeyByFilePath(filePath);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDownloadInfo(key);
    }

    public DownloadInfo getDownloadInfoByUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "getDownloadInfoByUrl(String)", new Class[]{String.class}, DownloadInfo.class);
        if (result.isSupported) {
            return (DownloadInfo) result.result;
        }
        String key = getKeyByUrl(url);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return getDownloadInfo(key);
    }

    /**
     * Returns "" when no record is indexed under the path.
     */
    public String getKeyByFilePath(String filePath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, "getKeyByFilePath(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DownloadFilePathSp.getInstance().getString(filePath, "");
    }

    public String getKeyByUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "getKeyByUrl(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String key = DownloadUrlSp.getInstance().getString(url, null);
        if (TextUtils.isEmpty(key)) {
            // Retry with the other scheme
            if (url.startsWith("https")) {
                url = url.replaceFirst("https", "http");
            } else if (url.startsWith("http")) {
                url = url.replaceFirst("http", "https");
            }
            return DownloadUrlSp.getInstance().getString(url, null);
        }
        return key;
    }

    public void onLowSpace() {
    }

    /**
     * Entries are removed using the record's current key, path and URL, so table entries written
     * under an older path or URL are not removed by this call.
     */
    public void removeDownloadInfo(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, "removeDownloadInfo(DownloadInfo)", new Class[]{DownloadInfo.class}, void.class).isSupported) {
            return;
        }
        if (downloadInfo != null) {
            DownloadInfoSp.getInstance().remove(downloadInfo.getKey());
            DownloadFilePathSp.getInstance().remove(downloadInfo.getFilePath());
            DownloadUrlSp.getInstance().remove(downloadInfo.getUrl());
            this.downloadInfoMap.remove(downloadInfo.getKey());
        }
    }

    /**
     * Loads the record first so its path and URL entries can also be removed. If it cannot be
     * loaded, only the JSON entry under the key is deleted.
     */
    public void removeDownloadInfo(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "removeDownloadInfo(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            DownloadInfo downloadInfo = getDownloadInfo(key);
            if (downloadInfo == null) {
                DownloadInfoSp.getInstance().remove(key);
            } else {
                removeDownloadInfo(downloadInfo);
            }
        }
    }

    public void saveDownloadInfo(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, "saveDownloadInfo(DownloadInfo)", new Class[]{DownloadInfo.class}, void.class).isSupported) {
            return;
        }
        if (downloadInfo != null) {
            // Download count and start time carry over from the stored record unless there is none
            // or it is in state 5.
            DownloadInfo old = getInstance().getDownloadInfo(downloadInfo.getKey());
            if (!(old == null || old.getState() == 5)) {
                downloadInfo.setDownloadTimes(old.getDownloadTimes());
                downloadInfo.setStartTime(old.startTime);
            }
            // Deleting first drops the path and URL entries of the previous record, so changing
            // either leaves no stale mapping to this key.
            removeDownloadInfo(downloadInfo.getKey());
            DownloadInfoSp.getInstance().putString(downloadInfo.getKey(), JsonUtil.toJson(downloadInfo));
            DownloadFilePathSp.getInstance().putString(downloadInfo.getFilePath(), downloadInfo.getKey());
            DownloadUrlSp.getInstance().putString(downloadInfo.getUrl(), downloadInfo.getKey());
            this.downloadInfoMap.put(downloadInfo.getKey(), new SoftReference<>(downloadInfo));
        }
    }

    /**
     * Rewrites only the JSON. The path and URL tables and the cache are untouched, so this suits
     * changes that keep the key, path and URL the same.
     */
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, "updateDownloadInfo(DownloadInfo)", new Class[]{DownloadInfo.class}, void.class).isSupported) {
            return;
        }
        if (downloadInfo != null) {
            DownloadInfoSp.getInstance().putString(downloadInfo.getKey(), JsonUtil.toJson(downloadInfo));
        }
    }
}
