/*
 * Keeps in memory, per place type, three kinds of recommend data: bundled defaults read from an
 * assets JSON, plus blacklist and prepared lists that are cached as JSON files on disk. init must
 * run first, since it creates the two lists that the loaders and savers append to.
 * prepareCacheData then reads one place's files into memory. The save methods update memory at
 * once and write the file on a worker thread. The getters read from memory only. File names and
 * the base directory come from DefaultDataImpl.
 */
package com.ralbetec.jalnoren.wmrecommend.core.defaultdata;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRStringUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PreparedListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultDataCacheManager {

    /**
     * Holds one entry per place type, created by init; prepareCacheData appends entries read from
     * disk and saveBlackListData replaces or appends them. The copy-on-write list lets the getters
     * iterate while a save adds an entry.
     */
    private CopyOnWriteArrayList<BlackListCacheBean> blackListData;

    private CopyOnWriteArrayList<PreparedListCacheBean> preparedListData;

    /**
     * Maps place type to its bundled default list, filled from the assets JSON by init; it becomes
     * null when the assets text is empty.
     */
    private Map<Integer, List<RecommendsBean>> mPlaceRecommendsListMap = new HashMap<>();

    static DefaultDataCacheManager INSTANCE = new DefaultDataCacheManager();

    /**
     * INSTANCE is already built when the class loads, so this normally returns it directly; the
     * locked check only builds a new one when the field is null.
     */
    public static DefaultDataCacheManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DefaultDataCacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DefaultDataCacheManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * 获取黑名单数据
     */
    public List<BlackListBean> getBlackListData(int type) {
        // Returns null both when nothing is cached and when no entry matches type.
        if (WMRCollectionUtil.isEmpty(blackListData)) {
            return null;
        }
        // The first entry with a matching type wins, so an entry appended later for the same type
        // stays hidden.
        for (BlackListCacheBean bean : blackListData) {
            if (bean != null && type == bean.getType()) {
                return bean.getBlackList();
            }
        }

        return null;
    }

    /**
     * 获取默认数据
     */
    public List<RecommendsBean> getDefaultData(int type) {
        if (WMRCollectionUtil.isEmpty(mPlaceRecommendsListMap)) {
            return null;
        }
        // Returns null for a type whose key was absent from the assets JSON.
        return mPlaceRecommendsListMap.get(type);
    }

    /**
     * 获取就绪数据
     */
    public List<RecommendsBean> getPreparedData(int type) {
        if (WMRCollectionUtil.isEmpty(preparedListData)) {
            return null;
        }
        for (PreparedListCacheBean bean : preparedListData) {
            if (bean != null && type == bean.getType()) {
                return bean.getPreparedList();
            }
        }

        return null;
    }

    /**
     * 加载json并初始化blackListData集合
     */
    public void init(String jsonFilePath) {
        // Both lists are replaced, dropping any entries from an earlier init, while
        // getDefaultDataFromAssets reuses the existing default map and keeps its earlier keys.
        blackListData = new CopyOnWriteArrayList<>();

        preparedListData = new CopyOnWriteArrayList<>();

        mPlaceRecommendsListMap = getDefaultDataFromAssets(jsonFilePath);

        WMRLog.json("WMR_默认图", "mPlaceRecommendsListMap:", mPlaceRecommendsListMap);
    }

    /**
     * 准备缓存数据
     */
    public void prepareCacheData(PlaceConfig config, IProcessData iProcessData) {
        // 将缓存的黑名单数据加载到内存
        addBlackListDataIntoList(config.getPlaceId());

        // 将缓存的就绪数据加载到内存
        addPreparedDataIntoList(config.getPlaceId());

        // end() runs on the calling thread only after both synchronous loads have finished.
        if (iProcessData != null) {
            iProcessData.end();
        }
    }

    /**
     * 保存黑名单
     *
     * @param type          type
     * @param blackListBean data
     */
    public synchronized void saveBlackListData(int type, List<BlackListBean> blackListBean) {
        // Runs under the instance lock, as do both disk loaders, so a save and a load cannot
        // interleave their list updates.
        boolean updated = false;

        // The copy keeps the cached entry from sharing the caller's list, so later edits to that
        // list do not reach the cache.
        List<BlackListBean> blackList = new ArrayList<>(blackListBean);

        // Every matching entry is replaced, not just the first, because the loop does not stop at
        // a match.
        for (BlackListCacheBean bean : blackListData) {
            if (bean != null && type == bean.getType()) {
                bean.setBlackList(blackList);
                updated = true;
            }
        }

        if (!updated) {
            BlackListCacheBean bean = new BlackListCacheBean();
            bean.setType(type);
            bean.setBlackList(blackList);
            blackListData.add(bean);
        }

        // Serialized on the calling thread before posting, so the file gets the list as it was at
        // call time.
        final String jsonData = WMRGsonUtil.getGson().toJson(blackListBean);

        WMRThreadUtil.postWorkThread(new Runnable() {
            @Override
            public void run() {
                // For type 4 the file lands in the directory filePath + "4/", named by the
                // channel-based blacklist file name.
                WMRFileUtil.saveData(jsonData, getFilePath(type),
                        DefaultDataImpl.getInstance().getBlackListDataFileName());
            }
        });
    }

    /**
     * 保存就绪图片列表
     *
     * @param type                  type
     * @param preparedRecommendBean 就绪数据
     */
    public synchronized void savePreparedData(int type, List<RecommendsBean> preparedRecommendBean, IProcessData iProcessData) {
        boolean updated = false;

        List<RecommendsBean> preparedData = new ArrayList<>(preparedRecommendBean);

        for (PreparedListCacheBean bean : preparedListData) {
            if (bean != null && type == bean.getType()) {
                bean.setPreparedList(preparedData);
                updated = true;
            }
        }

        if (!updated) {
            PreparedListCacheBean bean = new PreparedListCacheBean();
            bean.setType(type);
            bean.setPreparedList(preparedData);
            preparedListData.add(bean);
        }

        // Serialized from the caller's list before posting, so later edits by the caller do not
        // change the written file.
        final String jsonData = WMRGsonUtil.getGson().toJson(preparedRecommendBean);

        WMRThreadUtil.postWorkThread(new Runnable() {
            @Override
            public void run() {
                WMRFileUtil.saveData(jsonData, getFilePath(type),
                        DefaultDataImpl.getInstance().getPreparedDataFileName());

                // end() fires only after the file write, on the worker thread.
                if (iProcessData != null) {
                    iProcessData.end();
                }
            }
        });
    }

    /**
     * 从assets中加载默认图片配置
     */
    private Map<Integer, List<RecommendsBean>> getDefaultDataFromAssets(String jsonFilePath) {

        String defaultDataConfig = WMRFileUtil.getJsonFromAssets(BBModuleManager.getContext(), jsonFilePath);

        if (TextUtils.isEmpty(defaultDataConfig)) {
            return null;
        }

        // Expects a JSON object whose keys are place numbers and whose values are lists of
        // recommend beans.
        Map<String, List<RecommendsBean>> map = WMRGsonUtil.getGson().fromJson(defaultDataConfig,
                new TypeToken<Map<String, List<RecommendsBean>>>() {
                }.getType());

        if (mPlaceRecommendsListMap == null) {
            mPlaceRecommendsListMap = new HashMap<>();
        }

        for (String key : map.keySet()) {
            // Only keys that WMRStringUtil.isInteger accepts are kept: {"3": [...], "abc": [...]}
            // yields just key 3.
            if (WMRStringUtil.isInteger(key)) {
                mPlaceRecommendsListMap.put(Integer.parseInt(key), map.get(key));
            }
        }

        return mPlaceRecommendsListMap;
    }

    /**
     * Appends the place's cached blacklist as a new entry; an empty or absent file leaves the list
     * unchanged.
     */
    private synchronized void addBlackListDataIntoList(int type) {
        String filePath = getFilePath(type);

        String dataCache = WMRFileUtil.getData(filePath, DefaultDataImpl.getInstance().getBlackListDataFileName());

        if (TextUtils.isEmpty(dataCache)) {
            return;
        }

        try {
            List<BlackListBean> blackListBeans = WMRGsonUtil.getGson().fromJson(dataCache,
                    new TypeToken<List<BlackListBean>>() {
                    }.getType());

            BlackListCacheBean bean = new BlackListCacheBean();
            bean.setType(type);
            bean.setBlackList(blackListBeans);
            blackListData.add(bean);
        } catch (Exception e) {
            e.printStackTrace();
            // A file Gson cannot parse is deleted, so a later load finds nothing and returns early
            // instead of failing again.
            WMRFileUtil.removeFile(filePath + DefaultDataImpl.getInstance().getBlackListDataFileName());
        }
    }

    /**
     * Same flow as the blacklist loader, but for the prepared-list file.
     */
    private synchronized void addPreparedDataIntoList(int type) {
        String filePath = getFilePath(type);

        String dataCache = WMRFileUtil.getData(filePath, DefaultDataImpl.getInstance().getPreparedDataFileName());

        if (TextUtils.isEmpty(dataCache)) {
            return;
        }

        try {
            List<RecommendsBean> recommendsBeans = WMRGsonUtil.getGson().fromJson(dataCache,
                    new TypeToken<List<RecommendsBean>>() {
                    }.getType());

            PreparedListCacheBean bean = new PreparedListCacheBean();
            bean.setType(type);
            bean.setPreparedList(recommendsBeans);
            preparedListData.add(bean);
        } catch (Exception e) {
            e.printStackTrace();
            WMRFileUtil.removeFile(filePath + DefaultDataImpl.getInstance().getPreparedDataFileName());
        }
    }

    private String getFilePath(int type) {
        // For type 7 and a base of ".../default/" this gives ".../default/7/"; the base is null
        // before DefaultDataImpl.init has run, and string concatenation then yields a path
        // starting with "null".
        return DefaultDataImpl.getInstance().getFilePath() + type + "/";
    }

}
