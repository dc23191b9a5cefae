/*
 * Serves configuration entries that BBConfig holds as a list of ServerCommonBean per key, through
 * typed getters, and starts their download. getServerConfig picks one bean per key and keeps it
 * softly in serverConfigCache. The getConfig methods parse that bean's data, or one top-level JSON
 * field of it, into the requested class and keep the result in configCache under key or key#field.
 * requestCategoryData asks BBConfig to fetch. On success it drops cached beans that are no longer
 * current, sets the flags and, after a delay, notifies the caller's callback and, for
 * whole-category requests only, the registered callbacks. The maps and flags are plain fields with
 * no locking.
 */
package com.ralbetec.jalnoren.baseservice.business.practice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralbetec.android.config.library.BBConfig;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.config.library.bean.VerData;
import com.ralbetec.android.config.library.interfaces.IConfigCallback;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.utils.NetUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PracticalConfigImpl extends BBModule<IConfigManager> implements IConfigManager {
    /**
     * Returns the single eagerly created instance held in INSTANCE.
     */
    public static PracticalConfigImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Parsed values, keyed by the plain key for whole-data reads or by key#field (see combineKey).
     * Soft references let the collector drop entries under memory pressure, and a cleared
     * reference simply counts as a miss.
     */
    private final Map<String, SoftReference<Object>> configCache = new HashMap<>();
    /**
     * The bean that getServerConfig chose for each key. getConfigFromCache also uses its presence
     * as a gate.
     */
    private final Map<String, SoftReference<ServerCommonBean>> serverConfigCache = new HashMap<>();
    /**
     * Callbacks waiting for the next whole-category request to finish. successCallback empties the
     * list after each run, so each registration fires at most once from there.
     */
    private final List<RequestCallback> requestCallbackList = new CopyOnWriteArrayList<>();
    /**
     * Set to true only by a successful response and never reset in this class. addRequestCallback
     * passes it to late subscribers.
     */
    private boolean hasUpdate = false;
    /**
     * Set after the first response of either outcome. It lets addRequestCallback answer new
     * subscribers at once.
     */
    private boolean hasRequested = false;
    public static final String TAG = "ConfigManager";


    @Override
    public String getModuleName() {
        return ConfigManager.MODULE_NAME;
    }

    @Override
    public String desc() {
        return "全局配置组件";
    }

    private static PracticalConfigImpl INSTANCE = new PracticalConfigImpl();

    @Override
    public IConfigManager getModuleImpl() {
        return this;
    }

    @Override
    public void release() {

    }

    /**
     * 初始化该组件
     */
    public void init() {
        // Any failure while building the domain or initialising BBConfig is only printed, so the
        // module stays uninitialised rather than crashing the caller.
        try {
            BBDomain configDomain = new BBDomain.Builder()
                    .setTitle("全局配置域名开关")
                    .setTag("全局配置域名开关")
                    .setReleaseDomain("正式域名")
                    .setDebugDomain("测试域名")
                    .build();
            // Test mode holds when the chosen domain's URL equals the debug label given to the
            // builder. That flag selects both the base URL and BBConfig's test mode.
            boolean isTest = TextUtils.equals("测试域名", configDomain.getUrl());
            BBConfig.getInstance().initModuleApp(2, getConfigBaseUrl(isTest), isTest, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取环境基础域名
     */
    public static String getConfigBaseUrl(boolean isTest) {
        // The host prefix depends on isTest. The shared domain info and a trailing slash are
        // appended, and the whole string goes through resolveUrl.
        return BBNetWorkHelper.resolveUrl((isTest ? "https://apiconfig.development.platform." : "https://api-config.") + BBNetWorkHelper.getDomainInfo() + "/");
    }

    @Override
    public void requestData() {
        // When offline, a one-shot listener fetches again once the network comes back and then
        // unregisters itself. The unconditional request below still runs as well, so an offline
        // start causes two requests.
        if (!NetUtil.isNetActive()) {
            NetChangeManager.getInstance().addListener(new NetChangeManager.NetWorkChangeListener() {
                @Override
                public void onNetChange(Context context, Intent intent, int netWorkState) {
                    if (NetUtil.isNetActive()) {
                        requestCategoryData();
                        NetChangeManager.getInstance().removeListener(this);
                    }
                }
            });
        }
        requestCategoryData();

    }

    /**
     * A time of 0 means the current time. Both bounds are exclusive, and a bound of 0 means open
     * on that side. For example, with start 1000 and end 2000, time 1000 gives false and time 1500
     * gives true. A missing bean or empty data gives false.
     */
    @Override
    public boolean isEffectiveTime(String key, long time) {
        ServerCommonBean config = getServerConfig(key);
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            if (time == 0) {
                time = System.currentTimeMillis();
            }
            if (config.getStartTime() == 0 && config.getEndTime() == 0) {
                return true;
            }
            if (config.getStartTime() == 0) {
                return time < config.getEndTime();
            }
            if (config.getEndTime() == 0) {
                return time > config.getStartTime();
            }
            return time > config.getStartTime() && time < config.getEndTime();
        }
        return false;
    }

    /**
     * Returns 0 both when the key has no usable bean and when the bean has no start bound.
     */
    @Override
    public long getStartTime(String key) {
        ServerCommonBean config = getServerConfig(key);
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            return config.getStartTime();
        }
        return 0;
    }

    @Override
    public long getEndTime(String key) {
        ServerCommonBean config = getServerConfig(key);
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            return config.getEndTime();
        }
        return 0;
    }

    /**
     * Returns the raw data string of the chosen bean. defaultValue is returned only when no bean
     * exists or its data is empty.
     */
    @Override
    public String getJsonConfig(String key, String defaultValue) {
        ServerCommonBean config = getServerConfig(key);
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            return config.getData();
        }
        return defaultValue;
    }

    /**
     * Passes a null field, so the whole data string is parsed and cached under the plain key.
     */
    @Override
    public <T> T getConfig(String key, T defaultValue, Class<T> clz) {
        try {
            return getConfig(key, null, defaultValue, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Unlike getServerConfig, this method looks at every bean under the key and keeps only those
     * inside their time window. Items that fail to parse or parse to null are skipped. A missing
     * or empty list gives null, while a list whose beans are all filtered out gives an empty list.
     */
    @Override
    public <T> List<T> getConfigList(String key, Class<T> clz) {
        List<ServerCommonBean> serverConfigList = getServerConfigList(key);
        if (serverConfigList == null || serverConfigList.isEmpty()) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (ServerCommonBean config : serverConfigList) {
            if (config == null || TextUtils.isEmpty(config.getData()) || !isEffective(config)) {
                continue;
            }
            try {
                T itemConfig = getConfigFromServerCommonBean(config, null, clz);
                if (itemConfig != null) {
                    list.add(itemConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Copies the data string of every bean, ignoring time windows. A missing or empty list gives
     * defaultValue, not an empty list.
     */
    @Override
    public List<String> getAllJsonConfig(String key, List<String> defaultValue) {
        List<ServerCommonBean> serverConfigList = getServerConfigList(key);
        if (serverConfigList == null || serverConfigList.size() == 0) {
            return defaultValue;
        }
        List<String> list = new ArrayList<>();
        for (ServerCommonBean config : serverConfigList) {
            if (config == null || TextUtils.isEmpty(config.getData())) {
                continue;
            }
            list.add(config.getData());
        }
        return list;
    }

    /**
     * Same as getConfigList(key, clz) but with no time-window filter.
     */
    @Override
    public <T> List<T> getAllConfig(String key, Class<T> clz) {
        List<ServerCommonBean> serverConfigList = getServerConfigList(key);
        if (serverConfigList == null || serverConfigList.size() == 0) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (ServerCommonBean config : serverConfigList) {
            if (config == null || TextUtils.isEmpty(config.getData())) {
                continue;
            }
            try {
                T itemConfig = getConfigFromServerCommonBean(config, null, clz);
                if (itemConfig != null) {
                    list.add(itemConfig);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Looks in the parsed cache first, then parses from the chosen bean and stores any non-null
     * result. Any exception yields defaultValue.
     */
    @Override
    public <T> T getConfig(String key, String field, T defaultValue, Class<T> clz) {
        T result;
        try {
            result = getConfigFromCache(key, field);
            // The same key or key#field may have been cached by a call with a different class. A
            // value of the wrong type is treated as a miss and replaced by a fresh parse.
            if (result != null && !clz.isInstance(result)) {
                result = null;
            }
            if (result == null) {
                result = getConfigFromServerCommonBean(getServerConfig(key), field, clz);
                if (result != null) {
                    configCache.put(combineKey(key, field), new SoftReference<>(result));
                }
            }
            if (result == null) {
                result = defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    /**
     * Filters by time window like getConfigList(key, clz). A parse that returns null is still
     * added, so the list may contain nulls.
     */
    @Override
    public <T> List<T> getConfigList(String key, String field, Class<T> clz) {
        List<ServerCommonBean> serverConfigList = getServerConfigList(key);
        if (serverConfigList == null || serverConfigList.size() == 0) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (ServerCommonBean config : serverConfigList) {
            if (config == null || TextUtils.isEmpty(config.getData()) || !isEffective(config)) {
                continue;
            }
            list.add(getConfigFromServerCommonBean(config, field, clz));
        }
        return list;
    }

    @Override
    public String getConfig(String key, String field, String defaultValue) {
        return getConfig(key, field, defaultValue, String.class);
    }

    /**
     * The boxed overloads below never pass a null default, so unboxing the result is expected to
     * succeed. Their catch returns the type's zero rather than defaultValue.
     */
    @Override
    public int getConfig(String key, String field, int defaultValue) {
        try {
            return getConfig(key, field, defaultValue, Integer.class);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public float getConfig(String key, String field, float defaultValue) {
        try {
            return getConfig(key, field, defaultValue, Float.class);
        } catch (Exception e) {
            return 0f;
        }
    }

    @Override
    public long getConfig(String key, String field, long defaultValue) {
        try {
            return getConfig(key, field, defaultValue, Long.class);
        } catch (Exception e) {
            return 0L;
        }
    }

    @Override
    public boolean getConfig(String key, String field, boolean defaultValue) {
        try {
            return getConfig(key, field, defaultValue, Boolean.class);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Serialises the whole chosen bean, not just its data. Returns an empty string when there is
     * no bean or serialisation fails.
     */
    @Override
    public String getFullConfig(String key) {
        try {
            ServerCommonBean config = getServerConfig(key);
            if (config == null) {
                return "";
            }
            return JsonUtil.toJson(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getFullConfigList(String key) {
        try {
            List<ServerCommonBean> serverConfigList = getServerConfigList(key);
            if (serverConfigList == null) {
                return "";
            }
            return JsonUtil.toJson(serverConfigList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Checks only whether BBConfig's raw map holds the key. Time windows and empty data are
     * ignored.
     */
    @Override
    public boolean containKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        Map<String, CopyOnWriteArrayList<ServerCommonBean>> allConfig = BBConfig.getInstance().getConfig();
        if (allConfig == null) {
            return false;
        }
        return allConfig.containsKey(key);
    }

    /**
     * Unlike the other bean getters, this does not require non-empty data. It returns the AB value
     * of whichever bean getServerConfig picks.
     */
    @Override
    public String getABValue(String key) {
        ServerCommonBean serverCommonBean = getServerConfig(key);
        if (serverCommonBean != null) {
            return serverCommonBean.getAbValue();
        }
        return null;
    }

    @Override
    public void addRequestCallback(RequestCallback callback) {
        if (callback == null) {
            return;
        }
        // A subscriber that arrives after a response gets the last outcome right away on a
        // ThreadManager task. It is still queued, so it fires again when the next whole-category
        // request completes.
        if (hasRequested) {
            ThreadManager.run(() -> {
                try {
                    callback.onResult(hasUpdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        requestCallbackList.add(callback);
    }

    @Override
    public void removeRequestCallback(RequestCallback callback) {
        if (callback != null) {
            requestCallbackList.remove(callback);
        }
    }

    @Override
    public void requestCategoryData(String configKey, RequestCallback callback) {
        requestCategoryData(configKey, false, callback);
    }

    @Override
    public void requestCategoryData(String configKey, boolean forceUpdate, RequestCallback callback) {
        try {
            String configKeyList;
            // An empty key asks for every matrix key. configKey itself, which may be null, is
            // still handed to BBConfig.
            if (TextUtils.isEmpty(configKey)) {
                configKeyList = ConfigManager.getMatrixConfigKeyList();
            } else {
                configKeyList = ConfigManager.getMatrixConfigKeyList(configKey);
            }
            BBConfig.getInstance().request(configKey, configKeyList, forceUpdate, new IConfigCallback<Map<String, CopyOnWriteArrayList<ServerCommonBean>>>() {
                @Override
                public void onSuccess(Map<String, CopyOnWriteArrayList<ServerCommonBean>> map) {
                    try {
                        // Drops every cached bean that containsValue does not find among the
                        // response's values, along with the parsed values stored under the same
                        // plain key and its key#field names. The next read then resolves the key
                        // again from BBConfig. A null map skips the sweep.
                        Iterator<Map.Entry<String, SoftReference<ServerCommonBean>>> iterator = serverConfigCache.entrySet().iterator();
                        while (map != null && iterator.hasNext()) {
                            Map.Entry<String, SoftReference<ServerCommonBean>> entry = iterator.next();
                            String key = entry.getKey();
                            if (!map.containsValue(entry.getValue().get())) {
                                iterator.remove();
                                configCache.remove(key);
                                Iterator<String> fieldIterator = configCache.keySet().iterator();
                                while (fieldIterator.hasNext()) {
                                    // The prefix matches combineKey's format. For key "home" it
                                    // removes "home#banner" but keeps "homepage".
                                    if (fieldIterator.next().startsWith(key + "#")) {
                                        fieldIterator.remove();
                                    }
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    LogUtil.printBorder().e(TAG, "Request.onSuccess", map);
                    // Both flags are set before the delayed notification, so a subscriber added in
                    // the gap is answered at once and then again by successCallback.
                    hasRequested = true;
                    hasUpdate = true;
                    // Callbacks run 50 ms after a success but 500 ms after an error. Registered
                    // callbacks are notified only for whole-category requests, that is, when
                    // configKey is empty.
                    ThreadManager.delay(() -> {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                        //无key更新成功的回调
                        if (TextUtils.isEmpty(configKey)) {
                            successCallback(true);
                        }
                    }, 50);
                }

                @Override
                public void onSuccessVerData(VerData verData) {
                    LogUtil.printBorder().e(TAG, "onSuccessVerData", verData);
                }

                @Override
                public void onError(String s) {
                    // An error leaves hasUpdate unchanged, so late subscribers still see true if
                    // any earlier request succeeded.
                    hasRequested = true;
                    LogUtil.printBorder().e(TAG, "Request.onError", s);
                    ThreadManager.delay(() -> {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        if (TextUtils.isEmpty(configKey)) {
                            successCallback(false);
                        }
                    }, 500);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void recordShowEvent(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ServerCommonBean serverConfig = getServerConfig(key);
        if (serverConfig != null) {
            // Nothing is reported unless the bean is marked for reporting. The config ID is sent
            // as a decimal string.
            if (serverConfig.isTargetReported()) {
                BBConfig.getInstance().reportSystemConfigByShow(serverConfig.getConfigID()+"");
            }
        }
    }

    @Override
    public void recordClickEvent(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        ServerCommonBean serverConfig = getServerConfig(key);
        if (serverConfig != null) {
            if (serverConfig.isTargetReported()) {
                BBConfig.getInstance().reportSystemConfigByClick(serverConfig.getConfigID()+"");
            }
        }
    }

    /**
     * Returns 0 when there is no bean or its data is empty.
     */
    @Override
    public int getConfigId(String key) {
        ServerCommonBean config = getServerConfig(key);
        if (config != null && !TextUtils.isEmpty(config.getData())) {
            return config.getConfigID();
        }
        return 0;
    }

    @Override
    public String getVersionName() {
        return BBAppHelper.getVersionName();
    }

    @Override
    public int getVersionCode() {
        return BBAppHelper.getVersionCode();
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    /**
     * 请求全部分类的数据
     */
    private void requestCategoryData() {
        // Used by requestData. With a null key and no per-call callback, only the registered list
        // hears the outcome.
        requestCategoryData(null, null);
    }

    private void successCallback(boolean isSuccess) {
        if (requestCallbackList.size() == 0) {
            return;
        }

        try {
            // Each callback runs in its own ThreadManager task and catches its own errors, so one
            // failing subscriber does not block the rest. The list is cleared once all are
            // dispatched.
            for (RequestCallback callback : requestCallbackList) {
                if (callback != null) {
                    ThreadManager.run(() -> {
                        try {
                            callback.onResult(isSuccess);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                }
            }
            requestCallbackList.clear();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 进行时间校验，判断配置是否有效
     *
     * @return 配置是否在有效时间内
     */
    private boolean isEffective(ServerCommonBean config) {
        // Same window rules as isEffectiveTime, always checked against the current time.
        if (config == null || TextUtils.isEmpty(config.getData())) {
            return false;
        }
        long curTime = System.currentTimeMillis();

        if (config.getStartTime() == 0 && config.getEndTime() == 0) {
            return true;
        }
        if (config.getStartTime() == 0) {
            return curTime < config.getEndTime();
        }
        if (config.getEndTime() == 0) {
            return curTime > config.getStartTime();
        }

        return curTime > config.getStartTime() && curTime < config.getEndTime();
    }

    /**
     * Returns the cached bean when its reference is still alive. Otherwise it scans the key's list
     * and caches the choice. A null key or an empty key list gives null without caching.
     */
    public ServerCommonBean getServerConfig(String key) {
        ServerCommonBean config = null;
        try {
            SoftReference<ServerCommonBean> serverCommonBeanSoftReference = serverConfigCache.get(key);
            if (serverCommonBeanSoftReference != null) {
                config = serverCommonBeanSoftReference.get();
            }
            if (config != null) {
                return config;
            }

            try {
                List<ServerCommonBean> serverConfigList = getServerConfigList(key);
                if (serverConfigList == null || serverConfigList.size() == 0) {
                    return null;
                }
                // The loop starts again at index 0 and stops at the first non-null bean inside its
                // time window. If no bean qualifies, config ends as the last element, which is
                // still returned and cached.
                config = serverConfigList.get(0);
                for (int i = 0; (config == null || !isEffective(config)) && i < serverConfigList.size(); i++) {
                    config = serverConfigList.get(i);
                }
            } catch (Exception ignored) {

            }
            if (config != null) {
                serverConfigCache.put(key, new SoftReference<>(config));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * An empty key or missing global map gives null. Otherwise it returns whatever BBConfig stores
     * under the key, which may itself be null.
     */
    public List<ServerCommonBean> getServerConfigList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, CopyOnWriteArrayList<ServerCommonBean>> allConfig = BBConfig.getInstance().getConfig();
        if (allConfig == null) {
            return null;
        }
        return allConfig.get(key);
    }

    @SuppressWarnings("unchecked")
    private <T> T getConfigFromCache(String key, String fieldName) {
        // Both the chosen bean and the plain-key entry must be present. A field value is served
        // from here only when a whole-data value for the same key is also cached.
        if (!serverConfigCache.containsKey(key)) {
            return null;
        }
        if (!configCache.containsKey(key)) {
            return null;
        }
        try {

            // With an empty fieldName, combineKey returns the plain key. A whole-data read
            // therefore finds the value stored by getConfig(key, null, ...).
            SoftReference<Object> softReference = configCache.get(combineKey(key, fieldName));
            if (softReference != null && softReference.get() != null) {
                return (T) softReference.get();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> T getConfigFromServerCommonBean(ServerCommonBean serverCommonBean, String fieldName, Class<T> clz) {
        try {
            if (serverCommonBean == null || TextUtils.isEmpty(serverCommonBean.getData())) {
                return null;
            }
            String data = serverCommonBean.getData();
            if (TextUtils.isEmpty(fieldName)) {
                return clz == String.class ? (T) data : JsonUtil.fromJson(data, clz);
            } else {
                JSONObject jsonObject = new JSONObject(data);
                // optString yields "" for a missing field, which maps to null. A nested object or
                // number comes back as its text. For example, {"count":5} with field "count" hands
                // "5" to JsonUtil.
                String fieldData = jsonObject.optString(fieldName);
                if (TextUtils.isEmpty(fieldData)) {
                    return null;
                }
                return clz == String.class ? (T) fieldData : JsonUtil.fromJson(fieldData, clz);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty key or field gives the key unchanged. For example, "home" with "banner" gives
     * "home#banner", the form the onSuccess sweep matches by prefix.
     */
    private String combineKey(String key, String fieldName) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(fieldName)) {
            return key;
        }
        return key + "#" + fieldName;
    }
}
