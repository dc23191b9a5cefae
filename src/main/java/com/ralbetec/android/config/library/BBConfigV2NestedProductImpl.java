/*
 * Fetches per-product configuration from the server and keeps it in two tiers: an in-memory map
 * per product ID and a preference file per product. Calls with no category code are full loads,
 * which replace all stored data. Calls with a category code are category loads, which merge keys
 * into existing data and are skipped when that category was already fetched. The raw server map is
 * stored under one key, and when the processing switch is on, a processed copy is written through
 * handleAfterCalculateConfig under another. getConfig and the full-load error path both fall back
 * to the stored JSON when memory holds nothing.
 */
package com.ralbetec.android.config.library;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.config.library.adapter.IBBConfigImplStrategy;
import com.ralbetec.android.config.library.bean.ConfigDataProcessNestedProduct;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.config.library.bean.ServerData;
import com.ralbetec.android.config.library.bean.param.NestedProductParam;
import com.ralbetec.android.config.library.interfaces.IConfigCallback;
import com.ralbetec.android.config.library.mvp.model.AppConfigModel;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BBConfigV2NestedProductImpl extends IBBConfigImplStrategy<ConfigDataProcessNestedProduct, Map<String, CopyOnWriteArrayList<ServerCommonBean>>> {
    /**
     * Per-product in-memory config. setConfig refills the existing inner map rather than swapping
     * it, updateConfig merges into it, and handleRequestConfigOnNone removes it.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>> mEnginePackagesServerDataBeanMap = new ConcurrentHashMap<>();
    /**
     * Per-product list of category codes already answered by the server. Each full-load reply
     * empties the list, so categories are fetched again after a full load.
     */
    private ConcurrentHashMap<String, List<String>> mEnginePackagesLoadedCategoryCodes = new ConcurrentHashMap<>();

    /**
     * description ： 请求线上配置
     */
    @Override
    public void requestEnginePackage(NestedProductParam nestedProductParam, String appversionCode, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> config) {
        // A null category makes this a full load, and full loads are never counted as loaded, so
        // this always goes to the network unless basic package info is missing.
        requestEnginePackage(nestedProductParam, null, appversionCode, false, config);
    }

    @Override
    public void requestEnginePackage(NestedProductParam nestedProductParam, String categoryId, String appversionCode, boolean forceRequest, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> config) {
        // Without basic package info there is no base URL, so the method returns without calling
        // the callback.
        if (getBasicPackageInfoBean() == null) {
            return;
        }
        // Must run first, because checkCategoryLoaded and addCategoryToLoadedCategoryCodes use the
        // list without a null check.
        checkLoadedCategoryCodes(nestedProductParam.getProductID());
        // Cache hit: the callback gets the current map, which getConfig may first load from
        // preferences, and no request is made.
        if (!forceRequest && checkCategoryLoaded(nestedProductParam.getProductID(), categoryId)) {
            if (config != null) {
                config.onSuccess(getConfig(nestedProductParam.getProductID()));
            }
            return;
        }
        // The request body is the JSON of createEnginePackageInfo. Both subscription and
        // observation are on the io scheduler, so every callback method runs off the main thread.
        new AppConfigModel(nestedProductParam.getNetwork()).fetchV2AppConfig(getBasicPackageInfoBean().getBaseUrl(), categoryId, appversionCode, GsonUtils.toJson(nestedProductParam.createEnginePackageInfo()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<ServerData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ServerData> baseResponse) {
                        L.i("ConfigFactory", " get server data success ");
                        // The category is marked loaded before the data is checked, so a category
                        // reply with null or empty data also counts as loaded.
                        addCategoryToLoadedCategoryCodes(nestedProductParam.getProductID(), categoryId);
                        // Null data clears memory and preferences on a full load but leaves a
                        // category load's state untouched; both report onError with the server
                        // message.
                        if (baseResponse.getData() == null) { //后台返回data为空
                            handleRequestConfigOnNone(nestedProductParam.getProductID(), categoryId);
                            if (config != null) {
                                config.onError(baseResponse.getMsg());
                            }
                            return;
                        }

                        boolean isParseZero = false;
                        // Data counts as empty when it is null, an empty string, the string "{}",
                        // or an empty LinkedTreeMap (Gson's map type for untyped JSON objects).
                        Object mapObj = baseResponse.getData().getConfigData();
                        //配置数据为空：全量请求按无数据处理，分类请求标记为空数据
                        if (mapObj == null || (mapObj instanceof String && (TextUtils.isEmpty((String) mapObj) || ((String) mapObj).equals("{}")))
                                || (mapObj instanceof LinkedTreeMap) && ((LinkedTreeMap) mapObj).isEmpty()) {
                            // A full load with empty data is treated like null data. A category
                            // load continues with isParseZero set, which stores nothing but still
                            // reports onSuccess.
                            if (isInitConfigLoad(categoryId)) {
                                handleRequestConfigOnNone(nestedProductParam.getProductID(), categoryId);
                                if (config != null) {
                                    config.onError(baseResponse.getMsg());
                                }
                                return;
                            }
                            isParseZero = true;
                        }

                        //继续处理配置数据并回调
                        handleRequestConfigOnSuccess(nestedProductParam.getProductID(), categoryId, baseResponse.getData(), isParseZero);
                        // onSuccess receives the whole merged map for the product, not only the
                        // categories in this reply; version data is passed separately afterwards.
                        if (config != null) {
                            config.onSuccess(getConfig(nestedProductParam.getProductID()));
                            config.onSuccessVerData(baseResponse.getData().getVerData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport or parse failure, a full load restores the last stored
                        // map and a category load changes nothing. The callback gets the exception
                        // message.
                        handleRequestConfigOnError(nestedProductParam.getProductID(), categoryId);
                        if (config != null) {
                            config.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * @feature description : 处理配置请求无数据的情况
     * 1.全量请求的云端配置为空时，清空内存中的配置Map和该产品的SP数据
     */
    private void handleRequestConfigOnNone(String productId, String categoryCode) {
        // Category loads never wipe data, so a single empty category cannot erase the product's
        // config.
        if (!isInitConfigLoad(categoryCode)) { //只有全量请求才清空数据
            return;
        }

        // The shared inner map is cleared before it is removed, so any caller still holding it
        // from getConfig sees it empty. The preferences clear drops both the raw and the processed
        // keys.
        ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> stringCopyOnWriteArrayListConcurrentHashMap = mEnginePackagesServerDataBeanMap.get(productId);
        if (stringCopyOnWriteArrayListConcurrentHashMap != null) {
            stringCopyOnWriteArrayListConcurrentHashMap.clear();
        }
        mEnginePackagesServerDataBeanMap.remove(productId);
        SpUtil.getInstance(assembleSPNameByProductId(productId)).clear();
    }

    /**
     * @feature description : 处理配置请求成功后的一些取值
     * 1.请求的云端配置Map不为空时，如下流程：
     * 比对本地的云端配置Bean和刚获取的云端配置Bean内容，如果相同，就意味着本地的已处理过的数据Map也不必再处理了，所以就取它直接返回
     * 2.如果两者不同的话，说明云端的内容更新了，需要对新请求的云端配置Map再处理，然后把配置Map返回回调出去
     */
    private void handleRequestConfigOnSuccess(String productId, String categoryId, ServerData serverData, boolean isParseZero) {

        // The JSON round trip turns the untyped configData into the typed map. Statistics fields
        // are reset before the map is compared with or saved to preferences.
        if (isInitConfigLoad(categoryId)) { //全量请求与分类请求区别对待
            //1.取出后台返回的data数据
            String dataJson = GsonUtils.toJson(serverData.getConfigData());
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map = GsonUtils.fromJson(dataJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());
            //2.对map进行预处理,处理统计数据
            resetRequestedStatData(map, serverData.getStatData());


            //3.与本地SP中存储的原始配置比对，相同则取已处理过的本地数据
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> localMap = useLocalProccessDataIfEqualsServeBeans(productId, GsonUtils.toJson(map));
            // If the stored raw JSON equals this reply and a non-empty processed map exists, that
            // map is used as is. Saving and reprocessing are skipped because the stored raw JSON
            // already matches.
            if (localMap != null && !localMap.isEmpty()) {
                //如果有处理过的本地数据，则直接使用该数据
                setConfig(productId, localMap);

                return;
            }


            //保存原始配置数据
            saveConfigMaterialSeverConfig(productId, map, true);


            //对原始数据再处理
            startConfigV2DataProcess(productId, categoryId, map);

            //将map维护在内存
            setConfig(productId, map);

        } else { //分类请求
            // An empty category reply leaves both memory and preferences unchanged.
            if (isParseZero) {
                return;
            }

            //1.取出后台返回的data数据
            String dataJson = GsonUtils.toJson(serverData.getConfigData());
            // Guards against serialization yielding nothing before parsing.
            if (dataJson == null || TextUtils.isEmpty(dataJson)) {
                return;
            }

            // Category data is appended to raw preferences, processed with the category code so
            // handleAfterCalculateConfig merges rather than overwrites, then merged into memory
            // key by key.
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map = GsonUtils.fromJson(dataJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());
            //对map进行预处理,处理统计数据
            resetRequestedStatData(map, serverData.getStatData());


            //2.保存原始配置数据
            saveConfigMaterialSeverConfig(productId, map, false);


            //3.对原始数据再处理
            startConfigV2DataProcess(productId, categoryId, map);


            //4.将map维护在内存
            updateConfig(productId, map);
        }
    }

    /**
     * description ： 配置请求出错的逻辑
     */
    private void handleRequestConfigOnError(String productId, String categoryId) {
        // Only full loads fall back to stored data; a failed category load keeps whatever memory
        // already holds.
        if (!isInitConfigLoad(categoryId)) { //只有全量请求时才拿本地历史数据
            return;
        }

        try {
            // The stored copy is read from the same key that holds the live data: processed when
            // the switch is on, raw otherwise.
            String key = getBasicPackageInfoBean().isConfigDataProcessSwitch() ? ConfigConstants.SP_KEY_APP_CONFIG_DATA_PROCESS_V2 : ConfigConstants.SP_KEY_APP_CONFIG_V2;
            String appConfigJson = SpUtil.getInstance(assembleSPNameByProductId(productId)).get(key, "");
            if (appConfigJson == null || TextUtils.isEmpty(appConfigJson)) { //本地也没有数据
                return;
            }
            //使用本地的上次拉取到的数据
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map = GsonUtils.fromJson(appConfigJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());
            // If the parse yields null, setConfig keeps the current memory map.
            setConfig(productId, map);
        } catch (Exception e) {
            e.printStackTrace();
            L.i("GlobalConfig", " getConfigBean fail exception = " + e.getMessage());
            // Unreadable stored JSON clears the whole preference file for the product, so the next
            // fallback finds nothing instead of failing again.
            SpUtil.getInstance(assembleSPNameByProductId(productId)).clear();
        }
    }

    /**
     * 1.服务器返回的云端配置bean和本地SP存储的云端配置bean
     * 2.如果两者内容相同，就意味着本地的已处理过的数据Map也不必再处理了，直接返回SP中存储的已处理数据
     * 3.如果两者不同的话，说明云端的内容有更新，需要重新处理本地的新数据，本方法返回null
     * 【作用到全量拉取】
     */
    private ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> useLocalProccessDataIfEqualsServeBeans(String productID, String serverMapJson) {
        //1.服务器返回的云端配置Bean和本地SP存储的云端配置Bean比对结果,是否不相等
        String appConfigJson = SpUtil.getInstance(assembleSPNameByProductId(productID)).get(ConfigConstants.SP_KEY_APP_CONFIG_V2, "");
        // result is true when no raw copy is stored or it differs from the server JSON; only when
        // they match can stored processed data be reused.
        boolean result = TextUtils.isEmpty(appConfigJson) || !appConfigJson.equals(serverMapJson);

        //2.如果两者内容相同，就意味着本地的已处理过的数据Map也不必再处理了，直接将本地已处理过的数据返回
        if (!result) {
            // With processing off there is no processed copy to reuse, so the caller saves the raw
            // map and uses it directly.
            if (!getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
                return null;
            }
            String appConfigJson1 = SpUtil.getInstance(assembleSPNameByProductId(productID)).get(ConfigConstants.SP_KEY_APP_CONFIG_DATA_PROCESS_V2, "");
            if (TextUtils.isEmpty(appConfigJson1)) {
                return null;
            }

            try {
                ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map = GsonUtils.fromJson(appConfigJson1, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
                }.getType());
                return map;
            } catch (Exception e) {
                e.printStackTrace();
                L.i("GlobalConfig", " getConfigBean fail exception = " + e.getMessage());
                // A corrupt processed copy clears the product's preferences, and the method falls
                // through to null so the caller reprocesses.
                SpUtil.getInstance(assembleSPNameByProductId(productID)).clear();
            }
        }

        return null;
    }


    /**
     * description ： 处理存储修改之后的配置数据
     */
    private void startConfigV2DataProcess(String productId, String categoryCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> originMap) {
        // With the switch off, no processed copy is produced and the raw map is the live config.
        if (!getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
            return;
        }
        startConfigDataProcess(productId, categoryCode, originMap, ConfigDataProcessNestedProduct.class);
    }

    /**
     * description ： 请求网络之前、查询上次的配置、没有就使用本地的
     */
    private void loadLocalConfigBeforeRequest(String productId) {
        // Reuses the full-load error path, since a null category selects it, to fill memory from
        // stored JSON.
        handleRequestConfigOnError(productId, null);
    }

    private String assembleSPNameByProductId(String productId) {
        // For example, product ID "p1" gives the preference file name "global_config_V2_p1".
        return ConfigConstants.SP_GLOBAL_CONFIG_V2 + "_" + productId;
    }

    private void checkLoadedCategoryCodes(String productId) {
        // If two threads race, putIfAbsent keeps the first list, so both callers use the same
        // list.
        if (mEnginePackagesLoadedCategoryCodes.get(productId) == null) {
            mEnginePackagesLoadedCategoryCodes.putIfAbsent(productId, new CopyOnWriteArrayList<String>());
        }
    }

    private void addCategoryToLoadedCategoryCodes(String productId, String categoryCode) {
        List<String> loadedCategoryCodes = mEnginePackagesLoadedCategoryCodes.get(productId);
        // A full load resets the product's loaded categories; a repeated category code is not
        // added twice.
        if (isInitConfigLoad(categoryCode)) {
            loadedCategoryCodes.clear();
        } else if (!loadedCategoryCodes.contains(categoryCode)) {
            loadedCategoryCodes.add(categoryCode);
        }
    }

    private boolean checkCategoryLoaded(String productId, String categoryCode) {
        // Full loads always report not loaded, so they are never served from cache.
        if (isInitConfigLoad(categoryCode)) {
            return false;
        }
        List<String> loadedCategoryCodes = mEnginePackagesLoadedCategoryCodes.get(productId);
        return loadedCategoryCodes.contains(categoryCode);
    }

    private Boolean isInitConfigLoad(String categoryCode) {
        // Null and "" both mean a full load.
        return categoryCode == null || TextUtils.isEmpty(categoryCode);
    }

    //数据处理完成后将结果保存到本地缓存,全量请求时覆盖,分类请求时在已有数据上追加
    @Override
    public synchronized void handleAfterCalculateConfig(String productID, String categoryCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map) {
        // A full load overwrites the processed JSON. A category load reads it back and lets the
        // new keys replace old ones; for example, stored {a,b} plus {b'} becomes {a,b'}. The
        // method is synchronized on the instance, so this read-modify-write cannot interleave with
        // saveConfigMaterialSeverConfig.
        if (isInitConfigLoad(categoryCode)) {
            SpUtil.getInstance(assembleSPNameByProductId(productID)).set(ConfigConstants.SP_KEY_APP_CONFIG_DATA_PROCESS_V2, GsonUtils.toJson(map));
        } else {
            String appConfigJson = SpUtil.getInstance(assembleSPNameByProductId(productID)).get(ConfigConstants.SP_KEY_APP_CONFIG_DATA_PROCESS_V2, "");
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> entries = GsonUtils.fromJson(appConfigJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());
            // Covers an empty or unparsable stored string, so the first category merge starts from
            // an empty map.
            if (entries == null) {
                entries = new ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>();
            }
            entries.putAll(map);
            SpUtil.getInstance(assembleSPNameByProductId(productID)).set(ConfigConstants.SP_KEY_APP_CONFIG_DATA_PROCESS_V2, GsonUtils.toJson(entries));
        }
    }

    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig(String productID) {
        // Lazily fills memory from preferences on first access. The result can still be null when
        // nothing is stored.
        if (mEnginePackagesServerDataBeanMap.get(productID) == null) {
            //直接使用本地配置数据
            loadLocalConfigBeforeRequest(productID);
        }
        return mEnginePackagesServerDataBeanMap.get(productID);
    }

    @Override
    public ConfigDataProcessNestedProduct assmebleConfigData() {
        // Each call returns a fresh instance.
        return new ConfigDataProcessNestedProduct();
    }

    /**
     * Intentionally empty; nothing is initialized here.
     */
    @Override
    public void initModuleApp(int moduleType, String moduleName, boolean isSupportDynamicFestival, boolean console) {
    }

    /**
     * Intentionally empty; nothing is initialized here.
     */
    @Override
    public void initModuleApp(int moduleType, String moduleName, boolean isShowApp, boolean isSupportDynamicFestival, boolean console) {

    }

    /**
     * description ： 本地SP应用配置参数数据维护
     */
    private synchronized void saveConfigMaterialSeverConfig(String productid, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map, boolean isAllConfigRequest) { //如果当前是分类请求需要在现有的基础上追加数据
        // Read-modify-write of the raw JSON. A full load clears the old entries first, so stored
        // {a,b} with reply {c} becomes {c}; a category reply {b'} instead becomes {a,b'}.
        String appConfigJson = SpUtil.getInstance(assembleSPNameByProductId(productid)).get(ConfigConstants.SP_KEY_APP_CONFIG_V2, "");
        ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> entries = GsonUtils.fromJson(appConfigJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
        }.getType());
        if (entries == null) {
            entries = new ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>();
        }
        if (isAllConfigRequest) {
            entries.clear();
        }
        entries.putAll(map);
        SpUtil.getInstance(assembleSPNameByProductId(productid)).set(ConfigConstants.SP_KEY_APP_CONFIG_V2, GsonUtils.toJson(entries));
    }

    /**
     * description ： 内存应用配置参数数据维护、更新机制
     */
    private void setConfig(String productID, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map) {
        ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> appGlobalConfigMap = mEnginePackagesServerDataBeanMap.get(productID);
        // Equal contents skip the write. Otherwise the existing inner map object is refilled, so
        // maps returned earlier by getConfig reflect the new data.
        if (map != null && (appGlobalConfigMap == null || !appGlobalConfigMap.equals(map))) { //只有数据变化才更新
            //使用新的配置数据
            if (appGlobalConfigMap == null) {
                appGlobalConfigMap = new ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>();
            }
            appGlobalConfigMap.clear();
            appGlobalConfigMap.putAll(map);
            mEnginePackagesServerDataBeanMap.put(productID, appGlobalConfigMap);
        } else {
            L.e("数据测试", "信息一致不做处理");
        }
    }

    private void updateConfig(String productID, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> map) {
        // Merges the keys of a non-empty category map into memory, replacing the list for any key
        // already present.
        if (map != null && !map.isEmpty()) {
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> appGlobalConfigMap = mEnginePackagesServerDataBeanMap.get(productID);
            if (appGlobalConfigMap == null) {
                appGlobalConfigMap = new ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>();
            }
            appGlobalConfigMap.putAll(map);
            mEnginePackagesServerDataBeanMap.put(productID, appGlobalConfigMap);
        }
    }
}
