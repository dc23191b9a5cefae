/*
 * Caches network response strings in a key-value store, keyed by API name, request parameters and
 * language. Both getData and saveData build the key through getparam, which joins getHeader(api),
 * the parameters and getFooter(language). getKeyList walks all stored keys and undoes that join to
 * recover the parameter strings saved for one API and language. One shared instance holds a single
 * PackNetCacheSp store for every caller.
 */
package com.ralbetec.jalnoren.baseservice.manager;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.sp.BaseSpUtil;
import com.ralbetec.android.base.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络数据缓存
 *
 */
public class NetCacheManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static NetCacheManager INSTANCE = new NetCacheManager();
    /**
     * Backing store; every key written through this class has the form api$$params$$language, or
     * api$$$$language when params is empty.
     */
    PackNetCacheSp cacheSp = new PackNetCacheSp();

    public static NetCacheManager getInstance() {
        return INSTANCE;
    }

    public String getData(String api, String params, String defaultValue) {
        // When the redirect hook reports isSupported, its result is returned and the body below is
        // skipped; every method here begins this way.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{api, params, defaultValue}, this, changeQuickRedirect, false, "getData(String,String,String)", new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // An empty api yields the default without touching the store, which matches saveData
        // storing nothing for an empty api.
        if (TextUtils.isEmpty(api)) {
            return defaultValue;
        }
        // A null language makes getFooter use the current language, so this reads the entry saved
        // for the language in use right now.
        return cacheSp.getString(getparam(api, params, null), defaultValue);
    }

    public String getData(String api, String params, String language, String defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{api, params, language, defaultValue}, this, changeQuickRedirect, false, "getData(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(api)) {
            return defaultValue;
        }
        return cacheSp.getString(getparam(api, params, language), defaultValue);
    }

    /**
     * 获取参数列表
     */
    public List<String> getKeyList(String api) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{api}, this, changeQuickRedirect, false, "getKeyList(String)", new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        return getKeyList(api, null);
    }

    /**
     * 获取参数列表
     */
    public List<String> getKeyList(String api, String language) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{api, language}, this, changeQuickRedirect, false, "getKeyList(String,String)", new Class[]{String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        if (TextUtils.isEmpty(api)) {
            // Returns null, not an empty list, for an empty api or an empty store, so callers must
            // check for both null and empty.
            return null;
        }
        List<String> keyList = cacheSp.allKeys();
        if (keyList == null || keyList.size() == 0) {
            return null;
        }
        List<String> paramList = new ArrayList<>();
        for (String data : keyList) {
            if (!TextUtils.isEmpty(data)) {
                String header = getHeader(api);
                String footer = getFooter(language);
                // Example with current language en: keys home$$p=1$$en and home$$$$en match api
                // home and yield p=1 and an empty string, while home$$p=1$$fr is skipped.
                if (data.startsWith(header) && data.endsWith(footer)) {
                    paramList.add(data.replace(header, "").replace(footer, ""));
                }
            }
        }
        return paramList;
    }

    public void saveData(String api, String params, String data) {
        if (PatchProxy.proxy(new Object[]{api, params, data}, this, changeQuickRedirect, false, "saveData(String,String,String)", new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(api)) {
            return;
        }
        // Saving the same api and params again overwrites the earlier entry for that language.
        cacheSp.putString(getparam(api, params, null), data);
    }

    public void saveData(String api, String params, String language, String data) {
        if (PatchProxy.proxy(new Object[]{api, params, language, data}, this, changeQuickRedirect, false, "saveData(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(api)) {
            return;
        }
        cacheSp.putString(getparam(api, params, language), data);
    }

    private String getparam(String api, String params, String language) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{api, params, language}, this, changeQuickRedirect, false, "getparam(String,String,String)", new Class[]{String.class, String.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Empty params give a key with nothing between the separators, e.g. api home and language
        // en make home$$$$en.
        if (TextUtils.isEmpty(params)) {
            return getHeader(api) + getFooter(language);
        }
        // Example: api home, params p=1 and language en give home$$p=1$$en.
        return getHeader(api) + params + getFooter(language);
    }

    private String getHeader(String api) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{api}, this, changeQuickRedirect, false, "getHeader(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return api + "$$";
    }

    private String getFooter(String language) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{language}, this, changeQuickRedirect, false, "getFooter(String)", new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (TextUtils.isEmpty(language)) {
            // Resolved on every call, so entries saved before a language change are not found by
            // calls that leave the language out.
            language = LanguageUtil.getLanguage();
        }
        return "$$" + language;
    }

    class PackNetCacheSp extends BaseSpUtil {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getSpName() {
            // Name of the store that holds all cached entries.
            return "common_net_cache_manager";
        }

        @Override
        public boolean userMMKV() {
            return true;
        }
    }
}
