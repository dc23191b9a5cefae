/*
 * Caches strings in an MMKV-backed store under composite keys built from a code, an optional extra
 * part and a key. When the key is empty, the current language stands in for it, so the cached data
 * is kept per language. getKeyList reverses the key building: it scans every stored key and strips
 * the code header and the key footer. An empty code turns every operation into a no-op or a
 * default return.
 */
package com.ralbetec.jalnoren.base.manager;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.sp.BaseSpUtil;
import com.ralbetec.android.base.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络数据缓存管理
 */
public class NetCacheManager {
    private static NetCacheManager INSTANCE = new NetCacheManager();
    public static NetCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Single store shared by all save, get and key-list calls.
     */
    PackNetCacheSp cacheSp = new PackNetCacheSp();
    class PackNetCacheSp extends BaseSpUtil
    {
        @Override
        public boolean userMMKV() {
            // Selects MMKV storage in BaseSpUtil instead of plain shared preferences.
            return true;
        }

        @Override
        public String getSpName() {
            return "common_net_cache_manager";
        }
    }

    /**
     * 保存缓存数据
     * 例：
     * 存储分类
     * saveData("type","","[]")
     * 存储分类详情
     * saveData("type","ID","[]")
     * saveData("type","NAME","[]")
     * saveData("type","POSITION","[]")
     * @param code 方法/函数 code
     * @param key 参数 key
     * @param s 缓存数据
     */
    public void saveData(String code,String key,String s) {
        // With an empty code the save is silently dropped; the getters return their default
        // instead.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The three-argument form passes its key as the extra part with a null key, so the footer
        // is the language: saveData("type","ID","[]") with language "en" stores under
        // "type$$ID$$en".
        cacheSp.putString(getparam(code, key,null), s);
    }

    public String getData(String code,String key,String defaultValue) {
        if (TextUtils.isEmpty(code)) {
            return defaultValue;
        }
        return cacheSp.getString(getparam(code, key,null), defaultValue);
    }

    public void saveData(String code,String extra,String key,String s) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // The four-argument form uses the given key in place of the language:
        // saveData("type","ID","NAME",s) stores under "type$$ID$$NAME".
        cacheSp.putString(getparam(code, extra,key), s);
    }

    public String getData(String code,String extra,String key,String defaultValue) {
        if (TextUtils.isEmpty(code)) {
            return defaultValue;
        }
        return cacheSp.getString(getparam(code, extra,key), defaultValue);
    }


    /**
     * 获取某个方法下，所有缓存的数据 key
     * @param code 方法 code
     */
    public List<String> getKeyList(String code) {
        // A null key makes the footer match the current language.
        return getKeyList(code,null);
    }
    /**
     * 获取某个方法下，所有缓存的数据 key
     * @param code 方法 code
     */
    public List<String> getKeyList(String code,String key) {
        // Returns null, not an empty list, for an empty code or an empty store; if nothing
        // matches, the result is an empty list.
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        List<String> allKeys = cacheSp.allKeys();
        if(allKeys==null||allKeys.size()==0){
            return null;
        }

        List<String> result = new ArrayList<>();
        for (String s : allKeys) {
            if(TextUtils.isEmpty(s)){
                continue;
            }
            // Example: with code "type" and language "en", the stored key "type$$ID$$en" matches
            // and yields "ID".
            String header = getHeader(code);
            String footer = getFooter(key);
            if(s.startsWith(header)&&s.endsWith(footer)) {
                result.add(s.replace(header, "").replace(footer, ""));
            }
        }
        return result;
    }


    private String getparam(String code,String extra,String key) {
        // An empty extra is left out, so getparam("type","",null) with language "en" gives
        // "type$$$$en".
        if(TextUtils.isEmpty(extra)) {
            return getHeader(code) + getFooter(key);
        }
        return getHeader(code)+extra+getFooter(key);
    }

    private String getHeader(String code)
    {
        return code + "$$";
    }

    private String getFooter(String key)
    {
        return "$$" + (TextUtils.isEmpty(key)?LanguageUtil.getLanguage():key);
    }
}
