/*
 * Keeps each place's black list in memory and mirrors it to a JSON file at filePath + placeId +
 * "/" under OperationalImpl's black list file name. loadFromFiles fills the memory list from those
 * files for places not yet cached, then signals the caller through processData.end().
 * updateBlackList changes memory at once and writes the file later on a worker thread. Both
 * methods are synchronized on the shared instance, so neither changes caches while the other runs,
 * and filePath must be set before either is called because every path is built from it.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PreparedListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlackListCache {
    /**
     * Created eagerly, so the null check in getInstance only builds a new instance if this public
     * field has been cleared.
     */
    public static BlackListCache instance = new BlackListCache();
    /**
     * Holds one bean per place id as these methods keep it: loadFromFiles adds an id only when
     * absent, and updateBlackList updates every bean with a matching id.
     */
    public ArrayList<BlackListCacheBean> caches = new ArrayList<BlackListCacheBean>();
    /**
     * Place ids are appended directly, so this should end with a separator: with "/data/wmr/",
     * place 12 maps to "/data/wmr/12/".
     */
    public String filePath;
    public boolean initialized;
    public ArrayList<PreparedListCacheBean> unusedCaches;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static BlackListCache getInstance() {
        // When the proxy reports isSupported, its result replaces the whole method body; every
        // method and run() here starts with this same early return.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0], BlackListCache.class);
        if (result.isSupported) {
            return (BlackListCache) result.result;
        }
        if (instance == null) {
            synchronized (BlackListCache.class) {
                if (instance == null) {
                    instance = new BlackListCache();
                }
            }
        }
        return instance;
    }

    /**
     * Loads from disk only the places with no cached bean, so a list loaded before is never
     * overwritten from the file. Null configs are skipped, a missing or empty file only logs, and
     * processData.end() runs once on the calling thread even when nothing is loaded, so
     * processData must not be null.
     */
    public final synchronized void loadFromFiles(List<PlaceConfig> list, IProcessData processData) {
        if (PatchProxy.proxy(new Object[]{list, processData}, this, changeQuickRedirect, false, "a(List,IProcessData)", new Class[]{List.class, IProcessData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The label lets the inner duplicate check move straight on to the next place.
        placeLoop:
        for (PlaceConfig placeConfig : list) {
            if (placeConfig == null) {
                continue;
            }
            int placeId = placeConfig.getPlaceId();
            WMRLog.i("WMR_在线数据", "addBlackListDataIntoList:" + placeId);
            // Skip places whose black list is already cached
            for (BlackListCacheBean cachedBean : this.caches) {
                if (cachedBean.getType() == placeId) {
                    WMRLog.i("WMR_在线数据", "addBlackListDataIntoList 已存在");
                    continue placeLoop;
                }
            }
            String path = this.filePath + placeId + "/";
            String data = WMRFileUtil.getData(path, OperationalImpl.getInstance().getBlackListDataFileName());
            String message;
            if (TextUtils.isEmpty(data)) {
                message = "addBlackListDataIntoList 本地无数据:" + placeId;
            } else {
                try {
                    // Gson builds the list type from the token; any parse or cast failure drops
                    // into the catch below.
                    List blackList = (List) WMRGsonUtil.getGson().fromJson(data, new BlackListTypeToken().getType());
                    BlackListCacheBean blackListCacheBean = new BlackListCacheBean();
                    blackListCacheBean.setType(placeId);
                    blackListCacheBean.setBlackList(blackList);
                    this.caches.add(blackListCacheBean);
                    WMRLog.i("WMR_在线数据", "addBlackListDataIntoList end:" + placeId);
                    // Skips the shared log call, which only reports the empty-file and
                    // failed-parse cases.
                    continue;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Drop the unreadable file so it is not parsed again
                    WMRFileUtil.removeFile(path + OperationalImpl.getInstance().getBlackListDataFileName());
                    message = "addBlackListDataIntoList error:" + placeId;
                }
            }
            WMRLog.i("WMR_在线数据", message);
        }
        // Called after all places are tried, whatever each result was.
        processData.end();
    }

    /**
     * Replaces the black list of placeId in memory at once, then writes it to the place's file on
     * a worker thread. Every cached entry with type placeId gets the same copy. If there is none,
     * a new entry is appended.
     */
    public final synchronized void updateBlackList(int placeId, List<BlackListBean> list) {
        if (PatchProxy.proxy(new Object[]{new Integer(placeId), list}, this, changeQuickRedirect, false, "a(int,List)", new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cache keeps its own copy, so later changes to the caller's list don't reach memory;
        // every matching bean shares this one copy.
        final ArrayList copy = new ArrayList(list);
        Iterator it2 = this.caches.iterator();
        boolean found = false;
        while (it2.hasNext()) {
            BlackListCacheBean blackListCacheBean = (BlackListCacheBean) it2.next();
            // Null beans are passed over, and the loop continues after a match so duplicate
            // entries for the same id also get the new list.
            if (blackListCacheBean != null && placeId == blackListCacheBean.getType()) {
                blackListCacheBean.setBlackList(copy);
                found = true;
            }
        }
        if (!found) {
            BlackListCacheBean newCacheBean = new BlackListCacheBean();
            newCacheBean.setType(placeId);
            newCacheBean.setBlackList(copy);
            this.caches.add(newCacheBean);
        }
        // Serialized here on the calling thread, before the worker runs; until the write finishes,
        // memory is ahead of the file.
        final String json = WMRGsonUtil.getGson().toJson(list);
        WMRThreadUtil.postWorkThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Writes to the same directory and file name that loadFromFiles reads.
                WMRFileUtil.saveData(json, BlackListCache.this.filePath + placeId + "/", OperationalImpl.getInstance().getBlackListDataFileName());
            }
        });
    }
}
