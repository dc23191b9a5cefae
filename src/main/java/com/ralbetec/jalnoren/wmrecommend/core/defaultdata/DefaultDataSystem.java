/*
 * Prepares and serves default recommendation beans for each placement, using a lazily built map
 * from place id to a DefaultDataCommonBo that holds the place's config, busy flag, quota and
 * pending callback. processData runs first, after DefaultDataCacheManager has prepared its cache.
 * It removes beans whose app id is already in the online id list, adds the overseas package
 * suffix, and drops beans with bad images, the business's own app, installed apps and depleted
 * black-list entries. It then stores up to processNumber beans as prepared data. getDataList later
 * reads those prepared beans, rechecks image resources and install state, and wraps each bean in a
 * RecommendsData. updateBlackList writes the given successList beans into the place's stored black
 * list, which the next processData run reads.
 */
package com.ralbetec.jalnoren.wmrecommend.core.defaultdata;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRApkUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.business.InstalledAppsConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.logic.AbstractDefaultData;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.logic.DefaultDataCommonBo;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.logic.DefaultDataProcessor;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.util.DefaultDataCache;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;
import com.ralbetec.jalnoren.wmrecommend.core.util.BlackListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * There is one shared instance, and its place map is a plain HashMap with no locking, so every
 * caller works on the same per-place entries.
 */
public class DefaultDataSystem {

    private static final String TAG = "默认图系统";
    /**
     * Keyed by PlaceConfig.getPlaceId(). Entries are added only by
     * getDefaultDataCommonBo(PlaceConfig) and are never removed in this class.
     */
    private Map<Integer, DefaultDataCommonBo> mDefaultDataCommonBoMap;

    private DefaultDataSystem(){

    }

    /**
     * Created eagerly when the class loads; the constructor is private, and getInstance returns
     * this field.
     */
    static DefaultDataSystem INSTANCE = new DefaultDataSystem();

    public static DefaultDataSystem getInstance() {
        return INSTANCE;
    }

    /**
     * Used for logs written before a per-place Bo exists; per-place logs use
     * DefaultDataCommonBo.getTag() instead.
     */
    private String getTAG() {
        return "WMR_在线数据_" + TAG;
    }

    /**
     * 获取默认图应用列表
     *
     * @param place 位置信息
     * @return 默认图列表
     */
    public List<RecommendsData> getDataList(int place) {
        // The place must already have an entry, normally created by processData through
        // getDefaultDataCommonBo(PlaceConfig), because the result is used without a null check.
        DefaultDataCommonBo abstractDefaultData = getDefaultDataCommonBo(place);
        WMRLog.i(abstractDefaultData.getTag(), "【获取数据】getDefaultDataList");
        // Reads the beans that processData last stored with savePreparedData for this place.
        List<RecommendsBean> list = DefaultDataCacheManager.getInstance().getPreparedData(abstractDefaultData.place);
        boolean isEmpty = WMRCollectionUtil.isEmpty(list);
        if (!isEmpty) {
            List<RecommendsData> saveList = new ArrayList<>();
            for (RecommendsBean tempBean : list) {
                if (null == tempBean) {
                    continue;
                }
                //获取图片地址对应的文件
                if(abstractDefaultData.placeConfig.isPushAllApp()){
                    tempBean.resolveJumpMarket();
                    WMRLog.i(abstractDefaultData.getTag(), "返回数据:" + WMRGsonUtil.getGson().toJson(tempBean));
                    RecommendsData recommendsData = new RecommendsData();
                    recommendsData.setRecommendsBean(tempBean);
                    recommendsData.setIRecommendsAppCallback(new RecommendsCallbackImpl().setIgnoreBlacklist(true));
                    saveList.add(recommendsData);
                } else {
                    // The bean's own place was stamped by processData, and it selects which
                    // resource URL list is searched.
                    int place2 = tempBean.getPlaces();
                    String localImagePath = tempBean.getLocalImagePath();
                    boolean cacheEnabled = DefaultDataCache.loaded;
                    boolean flag = false;//文件是否存在
                    // A bean keeps its image only when its local path (assets path, then a slash,
                    // then a picture URL) contains one of the URLs listed for its place in
                    // DefaultDataCache.resourceMap. An empty path, an empty map or a missing list
                    // leaves flag false, and the bean is logged and dropped.
                    if (!TextUtils.isEmpty(localImagePath)) {
                        List<String> urlList = WMRCollectionUtil.isEmpty(DefaultDataCache.resourceMap) ? null : DefaultDataCache.resourceMap.get(place2);
                        if (!WMRCollectionUtil.isEmpty(urlList)) {
                            for (String imageUrl : urlList) {
                                if (localImagePath.contains(imageUrl)) {
                                    flag = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (flag) {
                        InstalledAppsConfig installedAppsConfig = InstalledAppsConfig.getInstance();
                        String packageNameKey = tempBean.getPackageNameKey();
                        boolean installed;
                        // With the installed-list option on, the cached package list is checked,
                        // and a null list is first replaced by an empty one, so every app reads as
                        // not installed. Otherwise WMRApkUtil asks the device for the package.
                        if (installedAppsConfig.installedListEnabled) {
                            if (installedAppsConfig.installedPackages == null) {
                                installedAppsConfig.installedPackages = new ArrayList<>();
                            }
                            installed = installedAppsConfig.installedPackages.contains(packageNameKey);
                        } else {
                            installed = WMRApkUtil.isInstalled(BBModuleManager.getContext().getApplicationContext(), packageNameKey);
                        }
                        // This repeats the install check from processData at read time, so an app
                        // installed after preparation is not returned.
                        if (installed) {
                            WMRLog.i(abstractDefaultData.getTag(), "已安装:" + tempBean.getPackageNameKey());
                            continue;
                        }
                        tempBean.resolveJumpMarket();
                        WMRLog.i(abstractDefaultData.getTag(), "返回数据:" + WMRGsonUtil.getGson().toJson(tempBean));
                        RecommendsData recommendsData = new RecommendsData();
                        recommendsData.setRecommendsBean(tempBean);
                        // Unlike the push-all branch, this callback keeps the black list in
                        // effect.
                        recommendsData.setIRecommendsAppCallback(new RecommendsCallbackImpl().setIgnoreBlacklist(false));
                        saveList.add(recommendsData);
                    } else {
                        WMRLog.i(abstractDefaultData.getTag(), "文件不存在:" + tempBean.getLocalImagePath());
                    }
                }
            }
            // An empty result, whether there was no prepared data or every bean was filtered out,
            // comes back as null rather than as an empty list.
            if(WMRCollectionUtil.isNoEmpty(saveList)){
                return saveList;
            }
        } else {
            WMRLog.i(abstractDefaultData.getTag(), "本地无数据 + list");
        }
        return null;
    }

    /**
     * A null config returns null. Otherwise the existing entry for the place id is returned; a new
     * entry copies the place id, page code and config. A later call with a different PlaceConfig
     * for the same id does not replace the stored config.
     */
    public DefaultDataCommonBo getDefaultDataCommonBo(PlaceConfig placeConfig) {
        if (placeConfig == null) {
            WMRLog.i(getTAG(), "getDefaultDataCommonBo 返回空，placeConfig == null");
            return null;
        }
        DefaultDataCommonBo tempBo = getDefaultDataCommonBoMap().get(placeConfig.getPlaceId());
        if (null == tempBo) {
            tempBo = new DefaultDataCommonBo();
            tempBo.place = placeConfig.getPlaceId();
            tempBo.pageCode = placeConfig.getPageCodeStr();
            tempBo.placeConfig = placeConfig;
            getDefaultDataCommonBoMap().put(placeConfig.getPlaceId(), tempBo);
            return tempBo;
        } else {
            return getDefaultDataCommonBoMap().get(placeConfig.getPlaceId());
        }
    }

    /**
     * Only looks up, so a place never registered through the PlaceConfig overload yields null.
     */
    public DefaultDataCommonBo getDefaultDataCommonBo(int place) {
        return getDefaultDataCommonBoMap().get(place);
    }

    /**
     * Creates the map on first access; every method here reaches the map only through this getter.
     */
    public Map<Integer, DefaultDataCommonBo> getDefaultDataCommonBoMap() {
        if (mDefaultDataCommonBoMap == null) {
            mDefaultDataCommonBoMap = new HashMap<>();
        }
        return mDefaultDataCommonBoMap;
    }

    /**
     * Work happens asynchronously in the prepareCacheData callback, and iProcessData may be null.
     * When a run starts, the callback is stored as next on the Bo, and the run ends through
     * DefaultDataProcessor or finishProcess instead of a direct end() call here.
     */
    public void processData(final PlaceConfig placeConfig, final List<Integer> allIDList, final IProcessData iProcessData) {

        DefaultDataCacheManager.getInstance().prepareCacheData(placeConfig, new IProcessData() {
            @Override
            public void end() {
                // Creating the entry here is what registers the place for getDataList and
                // updateBlackList.
                final DefaultDataCommonBo tempDefaultDataCommonBo = getDefaultDataCommonBo(placeConfig);
                final List<Integer> allList = allIDList;
                // The early exits below end this call's callback directly, leaving a running
                // run's callback on the per-place entry in place.
                List<RecommendsBean> recommendsBeanList = DefaultDataCacheManager.getInstance().getDefaultData(tempDefaultDataCommonBo.place);
                // Beans are removed from, and renamed inside, the list exactly as getDefaultData
                // returned it.
                if (WMRCollectionUtil.isEmpty(recommendsBeanList)) {
                    WMRLog.i(tempDefaultDataCommonBo.getTag(), "当前数据为空");
                    if (null != iProcessData) {
                        iProcessData.end();
                    }
                    return;
                }
                WMRLog.i(tempDefaultDataCommonBo.getTag(), "canNotProcessList:" + tempDefaultDataCommonBo.canNotProcessList);
                // canNotProcessList acts as a per-place busy flag. It is set just below and not
                // cleared anywhere in this class, so a second call while it is set ends at once.
                if (tempDefaultDataCommonBo.canNotProcessList) {
                    if (null != iProcessData) {
                        iProcessData.end();
                    }
                    return;
                }
                tempDefaultDataCommonBo.canNotProcessList = true;
                tempDefaultDataCommonBo.next = iProcessData;
                // The quota is reloaded from the config on every run, before the online-list
                // subtraction below.
                tempDefaultDataCommonBo.processNumber = tempDefaultDataCommonBo.placeConfig.getProcessNumber();
                //过滤
                if (!WMRCollectionUtil.isEmpty(allList)) {
                    WMRLog.i(tempDefaultDataCommonBo.getTag(), "开始过滤存在于在线数据中的数据");
                    Iterator<RecommendsBean> sourceIterator = recommendsBeanList.iterator();
                    while (sourceIterator.hasNext()) {
                        RecommendsBean tempRecommendsBean = sourceIterator.next();
                        // Online data takes priority: a default bean whose app id is in allIDList
                        // is removed. Only beans that survive get the overseas suffix, and only
                        // when runEnvironment is 2. String.valueOf keeps the endsWith check from
                        // failing on a null package name.
                        if (allList.contains(tempRecommendsBean.getAppID())) {
                            WMRLog.i(tempDefaultDataCommonBo.getTag(), "已存在于在线数据中，需过滤掉，AppId:" + tempRecommendsBean.getAppID());
                            sourceIterator.remove();
                        } else if (SourceDataManager.getInstance().runEnvironment == 2
                                && !String.valueOf(tempRecommendsBean.getPackageNameKey()).endsWith(".overseas")) {
                            tempRecommendsBean.setPackageNameKey(tempRecommendsBean.getPackageNameKey() + ".overseas");
                        }
                    }
                    WMRLog.i(tempDefaultDataCommonBo.getTag(), "过滤结束");
                    // This subtracts the size of allList, not the number of beans removed. For
                    // example, processNumber 5 with three online ids gives 2, even if none
                    // matched. At zero or below, no default bean is kept.
                    tempDefaultDataCommonBo.processNumber -= allList.size();
                } else if (SourceDataManager.getInstance().runEnvironment == 2) {
                    for (RecommendsBean tempRecommendsBean : recommendsBeanList) {
                        // The cached beans are processed again on every run, so the suffix is
                        // added only once.
                        if (null != tempRecommendsBean
                                && !String.valueOf(tempRecommendsBean.getPackageNameKey()).endsWith(".overseas")) {
                            tempRecommendsBean.setPackageNameKey(tempRecommendsBean.getPackageNameKey() + ".overseas");
                        }
                    }
                }
                WMRLog.i(tempDefaultDataCommonBo.getTag(), "用于接下来处理的数据:" + WMRGsonUtil.getGson().toJson(recommendsBeanList));
                WMRLog.i(tempDefaultDataCommonBo.getTag(), "需处理的数据量是:" + tempDefaultDataCommonBo.processNumber);
                List<RecommendsBean> uninstalledList = new ArrayList<>();
                for (RecommendsBean tempBean : recommendsBeanList) {
                    if (null == tempBean) {
                        continue;
                    }
                    // Stamping the place here lets getDataList pick the matching resource URL list
                    // later.
                    tempBean.setPlaces(tempDefaultDataCommonBo.place);
                    tempBean.markMaterialInvalid();
                    //获取图片对应的name
                    String localImgName = DefaultDataImpl.getInstance().getAssetsPath() + "/";
                    switch (tempDefaultDataCommonBo.placeConfig.getImageType()) {
                        case 1:
                            localImgName = localImgName + tempBean.getLandscapePic().getUrl();
                            break;
                        case 2:
                            localImgName = localImgName + tempBean.getVerticalPic().getUrl();
                            break;
                        case 3:
                            localImgName = localImgName + tempBean.getLogoUrl().getUrl();
                            break;
                        case 4:
                            localImgName = localImgName + tempBean.getLandscapeMinPic().getUrl();
                            break;
                        default:
                            break;
                    }
                    tempBean.setLocalImagePath(localImgName);
                    // Push-all places keep every non-null bean. Other places drop beans flagged by
                    // needsImageUpdate for the configured image types, the bean whose app id
                    // equals businessId, and installed apps.
                    if (!tempDefaultDataCommonBo.placeConfig.isPushAllApp()) {
                        boolean isError = tempBean.needsImageUpdate(true, tempDefaultDataCommonBo.placeConfig.getImageTypeList());
                        if (isError) {
                            WMRLog.e(tempDefaultDataCommonBo.getTag(), "error bean:" + WMRGsonUtil.getGson().toJson(tempBean));
                            continue;
                        }
                        if (tempBean.getAppID() == SourceDataManager.getInstance().businessId) {
                            continue;
                        }
                        //根据包名判断应用是否已安装
                        InstalledAppsConfig installedAppsConfig = InstalledAppsConfig.getInstance();
                        String packageNameKey = tempBean.getPackageNameKey();
                        boolean installed;
                        if (installedAppsConfig.installedListEnabled) {
                            if (installedAppsConfig.installedPackages == null) {
                                installedAppsConfig.installedPackages = new ArrayList<>();
                            }
                            installed = installedAppsConfig.installedPackages.contains(packageNameKey);
                        } else {
                            installed = WMRApkUtil.isInstalled(BBModuleManager.getContext().getApplicationContext(), packageNameKey);
                        }
                        if (installed) {
                            continue;
                        }
                    }
                    uninstalledList.add(tempBean);
                }
                WMRLog.i(tempDefaultDataCommonBo.getTag(), "第一层过滤后:" + WMRGsonUtil.getGson().toJson(uninstalledList));
                WMRLog.i(tempDefaultDataCommonBo.getTag(), "第一层过滤后 size:" + uninstalledList.size());
                if (!tempDefaultDataCommonBo.placeConfig.isPushAllApp()) {
                    //处理黑名单
                    List<BlackListBean> blackListBeanList = DefaultDataCacheManager.getInstance().getBlackListData(tempDefaultDataCommonBo.place);
                    //本层黑名单过滤
                    WMRLog.i(tempDefaultDataCommonBo.getTag(), "处理黑名单逻辑");
                    if (WMRCollectionUtil.isEmpty(blackListBeanList)) {
                        WMRLog.i(tempDefaultDataCommonBo.getTag(), "默认图黑名单为空，停止处理黑名单逻辑");
                    } else {
                        // The ident strings returned here are compared with each remaining bean's
                        // identifier to decide whether to reset the stored black list.
                        List<String> blackListAppId = BlackListUtil.filterDepletedIdents(blackListBeanList);
                        boolean clearBlackList = false;
                        // The list is cleared when nothing remains to show, or when every
                        // remaining identifier is in blackListAppId; an empty blackListAppId keeps
                        // it. For example, remaining A and B with {A} keep the list, while {A, B}
                        // clear it and save it empty, so both beans stay eligible.
                        if (WMRCollectionUtil.isEmpty(uninstalledList)) {
                            clearBlackList = true;
                        } else if (WMRCollectionUtil.isEmpty(blackListAppId)) {
                            clearBlackList = false;
                        } else {
                            // clear only when every remaining app is already in the black list
                            clearBlackList = true;
                            for (RecommendsBean tempRecommendsBean : uninstalledList) {
                                String ident = tempRecommendsBean.getIdentifier();
                                if (!blackListAppId.contains(ident)) {
                                    clearBlackList = false;
                                    break;
                                }
                            }
                        }
                        if (clearBlackList) {
                            WMRLog.i(tempDefaultDataCommonBo.getTag(), "默认图黑名单清空");
                            // Clearing this same list object also empties blackListBeanList, so
                            // the filter loop below finds no entries and removes nothing on this
                            // run.
                            blackListBeanList.clear();
                            DefaultDataCacheManager.getInstance().saveBlackListData(tempDefaultDataCommonBo.place, blackListBeanList);
                        }
                    }
                    if(WMRCollectionUtil.isEmpty(uninstalledList)){
                        WMRLog.i(tempDefaultDataCommonBo.getTag(), "无数据进行黑名单过滤");
                    } else if(!WMRCollectionUtil.isEmpty(blackListBeanList)){
                        WMRLog.i(tempDefaultDataCommonBo.getTag(), "开始过滤在黑名单中数据");
                        // A bean is removed only when an entry with its identifier reports
                        // showNumIsDepleted(); a matching entry that is not depleted leaves it in
                        // place.
                        for (BlackListBean tempBlackListBean : blackListBeanList) {
                            Iterator iterator = uninstalledList.iterator();
                            while (iterator.hasNext()){
                                RecommendsBean next = (RecommendsBean)iterator.next();
                                if(TextUtils.equals(next.getIdentifier(),tempBlackListBean.getIdent())){
                                    if(tempBlackListBean.showNumIsDepleted()){
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    } else {
                        WMRLog.i(tempDefaultDataCommonBo.getTag(), "无黑名单数据");
                    }
                }
                if (!WMRCollectionUtil.isEmpty(uninstalledList)) {
                    List<RecommendsBean> saveDataList = new ArrayList<>();
                    for (RecommendsBean tempRecommendsBean : uninstalledList) {
                        // Keeps the first processNumber beans in list order. A quota of zero or
                        // below breaks at once, and the resulting empty list is still passed to
                        // savePreparedData.
                        if (saveDataList.size() >= tempDefaultDataCommonBo.processNumber) {
                            break;
                        }
                        saveDataList.add(tempRecommendsBean);
                    }
                    WMRLog.i(tempDefaultDataCommonBo.getTag(), "存入内存中的数据:" + WMRGsonUtil.getGson().toJson(saveDataList));
                    // The cache manager receives the beans together with a DefaultDataProcessor
                    // that wraps this place's Bo.
                    DefaultDataCacheManager.getInstance().savePreparedData(tempDefaultDataCommonBo.place, saveDataList, new DefaultDataProcessor(tempDefaultDataCommonBo));
                } else {
                    WMRLog.i(tempDefaultDataCommonBo.getTag(), "无数据需进行准备");
                    // With nothing to prepare, the run is ended through the Bo rather than through
                    // the cache manager.
                    tempDefaultDataCommonBo.finishProcess();

                }
            }
        });
    }


    /**
     * Acts only for places registered by processData and only for a non-empty successList; a null
     * or empty list changes nothing.
     */
    public void updateBlackList(int place, List<RecommendsBean> successList) {
        if (null == getDefaultDataCommonBo(place)) {
            WMRLog.i(getTAG(), "updateBlackList停止处理，位置信息:" + place);
            return;
        }
        DefaultDataCommonBo tempBo = getDefaultDataCommonBo(place);
        WMRLog.i(tempBo.getTag(), "【更新默认图本地黑名单数据】");
        if (!WMRCollectionUtil.isEmpty(successList)) {
            List<BlackListBean> oldBlackList = DefaultDataCacheManager.getInstance().getBlackListData(tempBo.place);
            // With no stored list, a new list is built with one BlackListBean.create entry per
            // bean, in successList order. Otherwise the beans are merged into the stored list, and
            // that same list object is saved back.
            if (WMRCollectionUtil.isEmpty(oldBlackList)) {
                WMRLog.i(tempBo.getTag(), "创建新的黑名单");
                List<BlackListBean> newBlackList = WMRCollectionUtil.isEmpty(successList) ? null : new ArrayList<>();
                if (!WMRCollectionUtil.isEmpty(successList)) {
                    for (RecommendsBean recommendsBean : successList) {
                        BlackListBean blackListBean = BlackListBean.create(recommendsBean);
                        newBlackList.add(blackListBean);
                    }
                }
                String json = WMRGsonUtil.getGson().toJson(newBlackList);
                WMRLog.i(tempBo.getTag(), "更新黑名单数据:" + json);
                DefaultDataCacheManager.getInstance().saveBlackListData(tempBo.place, newBlackList);
            } else {
                BlackListUtil.mergeRecommendsIntoBlackList(successList, oldBlackList);
                String json = WMRGsonUtil.getGson().toJson(oldBlackList);
                WMRLog.i(tempBo.getTag(), "更新默认图黑名单数据:" + json);
                DefaultDataCacheManager.getInstance().saveBlackListData(tempBo.place, oldBlackList);
            }

        }
    }
}
