/*
 * Fetches remote configuration keyed by category code, keeps it in an in-memory map of
 * ServerCommonBean lists, and persists raw and processed copies in the "global_config_V2"
 * preference store. All request overloads end in the four-argument request, which returns cached
 * data for a named category already loaded and otherwise subscribes to AppConfigModel on the io
 * scheduler. A null or empty category is a full load that replaces stored data, while a named
 * category merges into it. On failure, a full load restores the stored copy, and getConfig does
 * the same lazily when memory is empty. When the process switch is on, processed results come back
 * through handleAfterCalculateConfig, which saves them and recomputes beans.
 */
package com.ralbetec.android.config.library;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.config.library.adapter.IBBConfigImplStrategy;
import com.ralbetec.android.config.library.bean.ConfigDataProcessV2;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.config.library.bean.ServerData;
import com.ralbetec.android.config.library.interfaces.IConfigCallback;
import com.ralbetec.android.config.library.mvp.model.AppConfigModel;
import com.ralbetec.android.util.GsonUtils;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BBConfigV2Impl extends IBBConfigImplStrategy<ConfigDataProcessV2, Map<String, CopyOnWriteArrayList<ServerCommonBean>>> {
    /**
     * In-memory config. It stays null until setConfig or updateConfig fills it, and becomes null
     * again after a full load returns no data.
     */
    private ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> mServerDataBean;
    /**
     * Named categories fetched since the last full-load response. Requests for these skip the
     * network unless forced; callbacks touch this list from io threads.
     */
    private List<String> loadedCategoryCodes = new CopyOnWriteArrayList<>();

    /**
     * Each overload fills missing arguments with a null category, a null subCode or isForce false,
     * so all of them reach the four-argument request.
     */
    @Override
    public void request(IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> iConfigCallback) {
        request(null, null, iConfigCallback);
    }

    @Override
    public void request(String categoryCode, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> iConfigCallback) {
        request(categoryCode, null, iConfigCallback);
    }

    @Override
    public void request(String categoryCode, boolean isForce, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> iConfigCallback) {
        request(categoryCode, null, isForce, iConfigCallback);
    }

    @Override
    public void request(IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> iConfigCallback, String subCode) {
        request(null, subCode, iConfigCallback);
    }

    @Override
    public void request(String categoryCode, String subCode, IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> iConfigCallback) {
        request(categoryCode, subCode, false, iConfigCallback);
    }

    @Override
    public void request(String categoryCode, String subCode, boolean isForce, final IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>> iConfigCallback) {
        // Without package info there is no base URL, so the call returns without invoking the
        // callback at all.
        if (getBasicPackageInfoBean() == null) {
            return;
        }
        // Only a named, already-loaded category short-circuits, because checkCategoryLoaded is
        // false for full loads. getConfig() may restore from preferences and can still hand the
        // callback null.
        if (!isForce && checkCategoryLoaded(categoryCode)) {
            if (iConfigCallback != null) {
                iConfigCallback.onSuccess(getConfig());
            }
            return;
        }

        // Both subscription and observation use the io scheduler, so every callback and state
        // change below runs on a background thread.
        new AppConfigModel().fetchV2AppConfig(getBasicPackageInfoBean().getBaseUrl(), categoryCode, subCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<ServerData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<ServerData> result) {
                        L.i("ConfigFactory", " get server data success ");
                        // The category is marked loaded on any response, even one without data, so
                        // a later unforced request for it returns the cache. A full load empties
                        // the list instead.
                        addCategoryToLoadedCategoryCodes(categoryCode);
                        // With no data, a full load wipes memory and preferences, while a named
                        // category leaves state unchanged. Both report onError and a false result.
                        if (result.getData() == null) {
                            handleRequestConfigOnNone(categoryCode);

                            if (iConfigCallback != null) {
                                iConfigCallback.onError(result.getMsg());
                            }

                            handleRequestResultCallback(categoryCode, false);
                            return;
                        }
                        Object configData = result.getData().getConfigData();
                        boolean isNeedClearCache = false;
                        // Empty config means null, an empty string, the literal "{}", or an empty
                        // map produced by Gson.
                        if (configData == null
                                || (configData instanceof String && (TextUtils.isEmpty((String) configData) || ((String) configData).equals("{}")))
                                || (configData instanceof LinkedTreeMap && ((LinkedTreeMap) configData).isEmpty())) {
                            // A full load with empty config is handled like a missing-data
                            // response: clear everything and report an error.
                            if (isInitConfigLoad(categoryCode)) {
                                handleRequestConfigOnNone(categoryCode);

                                if (iConfigCallback != null) {
                                    iConfigCallback.onError(result.getMsg());
                                }

                                handleRequestResultCallback(categoryCode, false);
                                return;
                            }

                            // A named category with empty config still reports success with the
                            // current config, but the flag makes handleRequestConfigOnSuccess
                            // store nothing.
                            isNeedClearCache = true;
                        }

                        handleRequestConfigOnSuccess(categoryCode, result.getData(), isNeedClearCache);

                        if (iConfigCallback != null) {
                            iConfigCallback.onSuccess(getConfig());
                            iConfigCallback.onSuccessVerData(result.getData().getVerData());
                        }

                        handleRequestResultCallback(categoryCode, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error makes a full load fall back to the stored copy. A named
                        // category keeps memory as it is.
                        handleRequestConfigOnError(categoryCode);

                        if (iConfigCallback != null) {
                            iConfigCallback.onError(e.getMessage());
                        }

                        handleRequestResultCallback(categoryCode, false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 空接口处理
     *
     * @param categoryCode
     */
    private void handleRequestConfigOnNone(String categoryCode) {
        // Only full loads clear state, so a failed named-category fetch never drops other
        // categories.
        if (!isInitConfigLoad(categoryCode)) {
            return;
        }

        if (mServerDataBean != null) {
            mServerDataBean.clear();
        }

        // The store is cleared as well, so a later getConfig finds nothing to restore and returns
        // null until the next successful response.
        mServerDataBean = null;
        resetConfigBeans();
        SpUtil.getInstance("global_config_V2").clear();
    }

    /**
     * 接口返回成功结果处理
     *
     * @param categoryCode   接口配置项类型
     * @param serverBean     接口返回成功结构体
     * @param isNeedClearSp  配置数据为空时为true，此时非初始化请求不做处理
     */
    private void handleRequestConfigOnSuccess(String categoryCode, ServerData serverBean, boolean isNeedClearSp) {
        if (isInitConfigLoad(categoryCode)) {
            // Serializing and parsing again turns Gson's generic map into the typed concurrent
            // map.
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap = GsonUtils.fromJson(GsonUtils.toJson(serverBean.getConfigData()), new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());
            // Stat data is applied before the comparison below, so it is part of the JSON compared
            // with the stored raw copy.
            resetRequestedStatData(configMap, serverBean.getStatData());
            // A non-null result means the raw JSON matched the stored raw copy and a stored
            // processed copy exists, so reprocessing is skipped.
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> processData = useLocalProccessDataIfEqualsServeBeans(GsonUtils.toJson(configMap));

            if (processData != null && !processData.isEmpty()) {
                setConfig(processData);
            } else {
                // Otherwise the stored raw copy is replaced, not merged, and the unprocessed map
                // goes into memory at once. Processed output, if enabled, arrives later through
                // handleAfterCalculateConfig.
                saveConfigMaterialSeverConfig(configMap, true);
                startConfigV2DataProcess(categoryCode, configMap);
                setConfig(configMap);
            }
        } else {
            if (isNeedClearSp) {
                return;
            }

            String configData = GsonUtils.toJson(serverBean.getConfigData());
            if (configData == null || TextUtils.isEmpty(configData)) {
                return;
            }

            // Named category: the new entries are merged into the stored raw copy without clearing
            // it, then into memory through updateConfig.
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap = GsonUtils.fromJson(configData, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());
            resetRequestedStatData(configMap, serverBean.getStatData());
            saveConfigMaterialSeverConfig(configMap, false);
            startConfigV2DataProcess(categoryCode, configMap);
            updateConfig(configMap);
        }
    }

    private void handleRequestConfigOnError(String categoryCode) {
        if (!isInitConfigLoad(categoryCode)) {
            return;
        }

        try {
            String temp;
            // The process switch selects which stored copy is restored: the processed one when on,
            // the raw one when off.
            if (getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
                temp = SpUtil.getInstance("global_config_V2").get(getSpKeyMultiLangCompat("app_config_data_process_V2"), "");
            } else {
                temp = SpUtil.getInstance("global_config_V2").get(getSpKeyMultiLangCompat("app_config_bean_V2"), "");
            }

            if (temp != null && !TextUtils.isEmpty(temp)) {
                Type type = new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
                }.getType();
                setConfig(GsonUtils.fromJson(temp, type));
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.i("GlobalConfig", " getConfigBean fail exception = " + e.getMessage());
            // Stored JSON that fails to parse causes the whole store to be cleared, so the next
            // restore does not fail the same way.
            SpUtil.getInstance("global_config_V2").clear();
        }
    }

    /**
     * 比较服务器配置数据和SharedPreference里面保存的相同配置项数据是否相同;
     * 如果相同，则使用SharePreference中保存的处理数据
     *
     * @param serverDataJson 服务器配置数据的json
     * @return Map<String, CopyOnWriteArrayList < ServerCommonBean>>
     */
    private ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> useLocalProccessDataIfEqualsServeBeans(String serverDataJson) {
        String oldData = SpUtil.getInstance("global_config_V2").get(getSpKeyMultiLangCompat("app_config_bean_V2"), "");
        // This is an exact string comparison, so any textual difference in the JSON, including key
        // order, counts as a change and leads to reprocessing.
        if (!TextUtils.isEmpty(oldData) && oldData.equals(serverDataJson)) {
            // With processing off, null makes the caller save the raw copy and set the unprocessed
            // map.
            if (!getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
                return null;
            }

            String temp = SpUtil.getInstance("global_config_V2").get(getSpKeyMultiLangCompat("app_config_data_process_V2"), "");
            if (TextUtils.isEmpty(temp)) {
                return null;
            }

            try {
                Type type = new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
                }.getType();
                return GsonUtils.fromJson(temp, type);
            } catch (Exception e) {
                e.printStackTrace();
                L.i("GlobalConfig", " getConfigBean fail exception = " + e.getMessage());
                // After a parse failure the store is cleared and null is returned, so the caller
                // saves and processes the server data again.
                SpUtil.getInstance("global_config_V2").clear();
            }
        }
        return null;
    }

    /**
     * 开启配置数据处理
     *
     * @param configMap 配置数据
     */
    private void startConfigV2DataProcess(final String categoryCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap) {
        // With the switch off nothing is processed, and handleAfterCalculateConfig is not
        // triggered from this path.
        if (!getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
            return;
        }

        startConfigDataProcess(categoryCode, configMap, ConfigDataProcessV2.class);
    }

    /**
     * 将本地缓存的配置数据设置给mServerDataBean
     */
    private void loadLocalConfigBeforeRequest() {
        // The full-load error path, called with a null category, reads the stored copy into
        // memory.
        handleRequestConfigOnError(null);
    }

    /**
     * 添加category code 到加载过的配置项列表中
     *
     * @param categoryCode 添加的项
     */
    private void addCategoryToLoadedCategoryCodes(String categoryCode) {
        if (isInitConfigLoad(categoryCode)) {
            // A full-load response replaces every category, so earlier named loads no longer
            // count.
            loadedCategoryCodes.clear();
            return;
        }

        if (!loadedCategoryCodes.contains(categoryCode)) {
            loadedCategoryCodes.add(categoryCode);
        }
    }

    /**
     * 检查该配置项是否已经请求过
     *
     * @param categoryCode 配置项
     * @return 是否已请求过
     */
    private boolean checkCategoryLoaded(String categoryCode) {
        if (isInitConfigLoad(categoryCode)) {
            return false;
        }

        return loadedCategoryCodes.contains(categoryCode);
    }

    private Boolean isInitConfigLoad(String categoryCode) {
        // Both null and "" mean a full load of every category.
        return categoryCode == null || TextUtils.isEmpty(categoryCode);
    }

    /**
     * 1.对配置数据的srvDataANdLocalData处理完毕后的操作, 将处理后的数据存入sp
     * 2.计算config bean
     */
    @Override
    public synchronized void handleAfterCalculateConfig(String categoryCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configDataProcessV2) {
        String key = getSpKeyMultiLangCompat("app_config_data_process_V2");
        if (isInitConfigLoad(categoryCode)) {
            // 首次覆盖保存配置数据
            SpUtil.getInstance("global_config_V2").set(key, GsonUtils.toJson(configDataProcessV2));
        } else {
            // Named category: processed entries overwrite matching keys in the stored processed
            // map. For example, stored {a, b} plus new {b'} gives {a, b'}.
            String temp = SpUtil.getInstance("global_config_V2").get(key, "");
            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configDataTemp = GsonUtils.fromJson(temp, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
            }.getType());

            if (configDataTemp == null) {
                configDataTemp = new ConcurrentHashMap<>();
            }

            configDataTemp.putAll(configDataProcessV2);
            SpUtil.getInstance("global_config_V2").set(key, GsonUtils.toJson(configDataTemp));
        }

        // Beans are recomputed from the in-memory map, not from the processed map passed in, and
        // that in-memory map may be null.
        handleConfigForBeans(mServerDataBean);
    }

    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig() {
        // Restores lazily on first access or after a clear. The live map instance is returned, so
        // later setConfig or updateConfig calls change what callers hold.
        if (mServerDataBean == null) {
            loadLocalConfigBeforeRequest();
        }

        return mServerDataBean;
    }

    @Override
    public ConfigDataProcessV2 assmebleConfigData() {
        return new ConfigDataProcessV2();
    }

    /**
     * 保存原始配置数据
     *
     * @param configMap       后台传过来的数据
     * @param isClearCategory 是否需要清空已保存的配置数据
     */
    private synchronized void saveConfigMaterialSeverConfig(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap, boolean isClearCategory) {
        String temp = SpUtil.getInstance("global_config_V2").get(getSpKeyMultiLangCompat("app_config_bean_V2"), "");
        ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configDataBean = GsonUtils.fromJson(temp, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
        }.getType());

        if (configDataBean == null) {
            configDataBean = new ConcurrentHashMap<>();
        }

        // A full load clears first so that categories missing from the new response are dropped. A
        // named load keeps them.
        if (isClearCategory) {
            // 清空已保存的数据后再覆盖
            configDataBean.clear();
        }

        configDataBean.putAll(configMap);
        SpUtil.getInstance("global_config_V2").set(getSpKeyMultiLangCompat("app_config_bean_V2"), GsonUtils.toJson(configDataBean));
    }

    private void setConfig(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> serverData) {
        // An equal map skips the bean recomputation. Equality compares the map entries, not
        // identity.
        if (serverData == null || (mServerDataBean != null && mServerDataBean.equals(serverData))) {
            L.e("数据测试","信息一致不做处理");
            return;
        }

        if (mServerDataBean == null) {
            mServerDataBean = new ConcurrentHashMap<>();
        }

        // Clearing and refilling keeps the same instance that getConfig has already handed out,
        // but readers on other threads may see it empty for a moment.
        mServerDataBean.clear();
        mServerDataBean.putAll(serverData);
        handleConfigForBeans(mServerDataBean);
    }

    private void updateConfig(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> serverData) {
        if (serverData == null || serverData.isEmpty()) {
            return;
        }

        if (mServerDataBean == null) {
            mServerDataBean = new ConcurrentHashMap<>();
        }

        // putAll replaces the whole list for each category key present in the new data. Other keys
        // remain.
        mServerDataBean.putAll(serverData);
        // 需要对config bean 进行处理
        handleConfigForBeans(mServerDataBean);
    }

    private String getSpKeyMultiLangCompat(String spKey) {
        // With language "en", "app_config_bean_V2" becomes "app_config_bean_V2_en", so each
        // language has its own stored copies. With no language, the bare key is used.
        if (TextUtils.isEmpty(spKey) || TextUtils.isEmpty(getLang())) {
            return spKey;
        } else {
            // 多语言时在key后拼接语言后缀
            return String.format("%s_%s", spKey, getLang());
        }
    }
}
