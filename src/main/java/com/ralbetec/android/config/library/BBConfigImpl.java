/*
 * Fetches the remote app configuration and turns it into a map from string keys to lists of
 * ServerCommonBean. That map is kept in memory and also stored as JSON in the "global_config"
 * store, which is read and written through SpUtil. Each request overload funnels into the
 * four-argument request, which calls the network model and rejects empty payloads. That request
 * then reuses a stored processed copy, processes the new payload, or applies it raw, depending on
 * the config-data-process switch. setConfig is the one place that changes the held map, and it
 * hands the result to handleConfigForBeans; loadLocalConfigBeforeReq rebuilds the map from stored
 * JSON after a failed fetch or on the first getConfig.
 */
package com.ralbetec.android.config.library;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.config.library.adapter.IBBConfigImplStrategy;
import com.ralbetec.android.config.library.bean.ConfigDataProcess;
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

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BBConfigImpl extends IBBConfigImplStrategy<ConfigDataProcess, String> {
    /**
     * Null until setConfig or loadLocalConfigBeforeReq first creates it. After that the same map
     * instance is updated in place, so a map already returned by getConfig reflects later updates.
     */
    private ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> serverDataBean;

    @Override
    public void request(IConfigCallback<String> iConfigCallback) {
        request(iConfigCallback, "");
    }

    @Override
    public void request(IConfigCallback<String> iConfigCallback, String versionCode) {
        // Passes a null package name, which, like "", gets past the package-name check in the
        // four-argument request.
        request(null, versionCode, false, iConfigCallback);
    }

    @Override
    public void request(String packageName, String versionCode, IConfigCallback<String> iConfigCallback) {
        // Any non-empty packageName makes the four-argument request throw, so only null or "" work
        // here.
        request(packageName, versionCode, false, iConfigCallback);
    }

    @Override
    public void requestEnginePackage(NestedProductParam nestedProductParam, String packageName, IConfigCallback<String> iConfigCallback) {
        // Engine package requests are never served by this implementation and always throw.
        throw new RuntimeException("this request does not support in this server api");
    }

    @Override
    public void requestEnginePackage(NestedProductParam nestedProductParam, String packageName, String versionCode, boolean isMergeLocalVersion, IConfigCallback<String> iConfigCallback) {
        throw new RuntimeException("this request does not support in this server api");
    }

    @Override
    public void request(String packageName, IConfigCallback<String> iConfigCallback) {
        // The base request runs here, and the delegated call runs the base four-argument request
        // as well; a non-empty packageName still throws after both base calls.
        super.request(packageName, iConfigCallback);
        request(packageName, null, false, iConfigCallback);
    }

    @Override
    public void request(String packageName, String versionCode, boolean isMergeLocalVersion, IConfigCallback<String> iConfigCallback) {
        super.request(packageName, versionCode, isMergeLocalVersion, iConfigCallback);
        if(!TextUtils.isEmpty(packageName)) throw new RuntimeException("this request does not support in this server api");
        // Without basic package info there is no base URL, so the method returns without calling
        // the callback at all.
        if(getBasicPackageInfoBean() == null) return;
        final String tempVersionCode = (versionCode == null) ? "" : versionCode;
        //从网络获取数据
        AppConfigModel appConfigModel = new AppConfigModel();
        appConfigModel.getNewAppConfig(getBasicPackageInfoBean().getBaseUrl(), tempVersionCode).
                subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<BaseResponse<ServerData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<ServerData> serverDataBaseResponse) {
                L.i("ConfigFactory", " get server data success ");
                // A missing data object or config field is reported through onError with the
                // server's message.
                if(serverDataBaseResponse.getData() != null &&
                        serverDataBaseResponse.getData().getConfigData() != null) {
                    Object configDataObj = serverDataBaseResponse.getData().getConfigData();
                    // configData may arrive as a string, and an empty string or the literal "{}"
                    // counts as no config.
                    if(configDataObj instanceof String && (TextUtils.isEmpty((String) configDataObj) || ((String)configDataObj).equals("{}"))) {
                        if(iConfigCallback != null)
                            iConfigCallback.onError(serverDataBaseResponse.getMsg());
                        return;
                    }
                    // Gson turns an untyped JSON object into a LinkedTreeMap, so an empty one here
                    // means the server sent {} as an object.
                    if(configDataObj instanceof LinkedTreeMap && ((LinkedTreeMap) configDataObj).isEmpty()) {
                        if(iConfigCallback != null)
                            iConfigCallback.onError(serverDataBaseResponse.getMsg());
                        return;
                    }
                    // Re-serializing gives one JSON text for both the string and map forms. That
                    // text is compared with the cache, parsed into the typed map and handed to the
                    // callback.
                    String configJson = GsonUtils.toJson(configDataObj);
                    L.i("ConfigFactory Gson Data :", configJson);
                    if(getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
                        //如果开启了配置数据的预处理的能力，那么取过数据下发后把数据放在
                        //app_config_bean里面，中间加工之后的数据再放在app_config_data_process
                        //中，在每次初始化的时候都优先读取app_config_data_process里面的数据
                        String configCache = SpUtil.getInstance("global_config").get("app_config_bean", "");
                        // Example: if app_config_bean already holds exactly configJson, nothing
                        // new came down, so the stored processed copy can be used instead of
                        // processing again.
                        if(!TextUtils.isEmpty(configCache) && configCache.equals(configJson)) {
                            //相等，意味着没有新的配置下发，读取新的预处理后的数据
                            configCache = SpUtil.getInstance("global_config").get("app_config_data_process", "");
                            if(!TextUtils.isEmpty(configCache)) {
                                //读取缓存的预处理数据
                                ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> cacheMap = GsonUtils.fromJson(configCache, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>(){}.getType());
                                // The processed cache replaces the raw payload in memory, and
                                // startConfigDataProcess is not run in this branch.
                                setConfig(cacheMap);
                                SpUtil.getInstance("global_config").set("app_config_bean", configJson);
                                if(iConfigCallback != null) {
                                    iConfigCallback.onSuccess(configJson);
                                    iConfigCallback.onSuccessVerData(serverDataBaseResponse.getData().getVerData());
                                }
                            } else {
                                //不读取缓存，使用新下发的数据
                                ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap = GsonUtils.fromJson(configJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>(){}.getType());
                                startConfigDataProcess(configMap, ConfigDataProcess.class);
                                setConfig(configMap);
                                if(iConfigCallback != null) {
                                    iConfigCallback.onSuccess(configJson);
                                    iConfigCallback.onSuccessVerData(serverDataBaseResponse.getData().getVerData());
                                }
                            }
                        } else {
                            //使用新下发的数据
                            ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap = GsonUtils.fromJson(configJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>(){}.getType());
                            // A new or changed payload is processed, applied, and then stored as
                            // the raw cache, so the next identical response takes the reuse path.
                            startConfigDataProcess(configMap, ConfigDataProcess.class);
                            setConfig(configMap);
                            SpUtil.getInstance("global_config").set("app_config_bean", configJson);
                            if(iConfigCallback != null) {
                                iConfigCallback.onSuccess(configJson);
                                iConfigCallback.onSuccessVerData(serverDataBaseResponse.getData().getVerData());
                            }
                        }
                    } else {
                        //如果没有开启预处理能力，那么每次都是用新下发的数据
                        ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> configMap = GsonUtils.fromJson(configJson, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>(){}.getType());
                        setConfig(configMap);
                        SpUtil.getInstance("global_config").set("app_config_bean", configJson);
                        if(iConfigCallback != null) {
                            iConfigCallback.onSuccess(configJson);
                            iConfigCallback.onSuccessVerData(serverDataBaseResponse.getData().getVerData());
                        }
                    }
                } else {
                    if(iConfigCallback != null)
                        iConfigCallback.onError(serverDataBaseResponse.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Falls back to whatever is stored locally before reporting the error, so
                // getConfig still has data after a failed fetch.
                loadLocalConfigBeforeReq();
                if(iConfigCallback != null)
                    iConfigCallback.onError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig() {
        // Loads lazily from the local store on first use. If nothing is stored, the result is an
        // empty map rather than null, because the loader creates the map before reading.
        if (null == serverDataBean) {
            loadLocalConfigBeforeReq();
        }
        return serverDataBean;
    }

    @Override
    public ConfigDataProcess assmebleConfigData() {
        return new ConfigDataProcess();
    }

    private void setConfig(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> serverDataBean) {
        // Skips null input and a map equal to the current one, so handleConfigForBeans runs only
        // on a real change.
        if(serverDataBean != null && (this.serverDataBean == null || !this.serverDataBean.equals(serverDataBean))) {
            if (null == this.serverDataBean) {
                this.serverDataBean = new ConcurrentHashMap<>();
            }
            // retainAll then putAll makes the held map match the new one while keeping the same
            // instance. For example, current {a, b} and new {b, c} give {b, c}, with b's list
            // replaced by the new one.
            this.serverDataBean.keySet().retainAll(serverDataBean.keySet());
            this.serverDataBean.putAll(serverDataBean);
            handleConfigForBeans(this.serverDataBean);
        } else {
            L.e("数据测试", "信息一致不做处理");
        }
    }

    private void loadLocalConfigBeforeReq() {
        //如果内存里面没有数据，那么需要从本地重新读取信息
        try {
            if (null == serverDataBean) {
                serverDataBean = new ConcurrentHashMap<>();
            }
            String configStr;
            // With the switch on, only the processed copy is read here, never the raw
            // app_config_bean.
            if(getBasicPackageInfoBean().isConfigDataProcessSwitch()) {
                //如果开启了配置数据的预处理的能力，那么第一次取本地配置文件会优先取加工之后的数据
                configStr = SpUtil.getInstance("global_config").get("app_config_data_process", "");
            } else {
                configStr = SpUtil.getInstance("global_config").get("app_config_bean", "");
            }
            if (!TextUtils.isEmpty(configStr)) {
                ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> cacheMap = GsonUtils.fromJson(configStr, new TypeToken<ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>>>(){}.getType());
                // A null or empty parse result leaves the held map unchanged.
                if (cacheMap != null && !cacheMap.isEmpty()) {
                    //重构内部数据
                    setConfig(cacheMap);
                }
            }
        } catch (Exception e) {
            L.i("GlobalConfig", " getConfigBean fail exception = " + e.getMessage());
            // Any failure, including a JSON parse error, clears the whole global_config store, so
            // the same stored data is not read again.
            SpUtil.getInstance("global_config").clear();
        }
        setConfig(serverDataBean);
    }

    @Override
    public void handleAfterCalculateConfig(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> serverDataBean) {
        // The processed map is applied to the beans first and then persisted under
        // app_config_data_process, the key that loadLocalConfigBeforeReq and the reuse path in
        // request read back.
        handleConfigForBeans(serverDataBean);
        SpUtil.getInstance("global_config").set("app_config_data_process", GsonUtils.toJson(serverDataBean));
    }

}
