package com.ralbetec.jalnoren.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.network.cache.model.CacheMode;
import com.ralbetec.jalnoren.login.internal.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx transformers for requests: thread switching and the SPECIALCACHE data cache.
 */
public class Transformer {
    private static final String CACHE_DIR = "bbnetwork_data_cache";
    private static final Gson GSON = new Gson();

    /**
     * Request on an IO thread, result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> switchCache(CacheMode cacheMode, String cacheKey, Type dataType) {
        return switchCache(cacheMode, cacheKey, 0, dataType);
    }

    /**
     * With SPECIALCACHE and a cache key, each result is saved under the key. A saved result younger
     * than forceRefreshTime milliseconds is returned without a request; an older one is returned
     * only when the request fails. Other modes pass the request through.
     */
    public static <T> ObservableTransformer<T, T> switchCache(CacheMode cacheMode, String cacheKey,
                                                             long forceRefreshTime, Type dataType) {
        if (cacheMode != CacheMode.SPECIALCACHE || TextUtils.isEmpty(cacheKey) || dataType == null) {
            return upstream -> upstream;
        }
        return upstream -> Observable.defer(() -> {
            CacheEntry entry = readCache(cacheKey);
            if (entry != null && forceRefreshTime > 0
                    && System.currentTimeMillis() - entry.time < forceRefreshTime) {
                T cached = GSON.fromJson(entry.data, dataType);
                if (cached != null) {
                    return Observable.just(cached);
                }
            }
            return upstream
                    .doOnNext(result -> writeCache(cacheKey, result))
                    .onErrorResumeNext(error -> {
                        T cached = entry == null ? null : GSON.<T>fromJson(entry.data, dataType);
                        return cached != null ? Observable.just(cached) : Observable.error(error);
                    });
        });
    }

    private static File cacheFile(String cacheKey) {
        File dir = new File(BBModuleManager.getContext().getCacheDir(), CACHE_DIR);
        return new File(dir, MD5.MD5Encode(cacheKey));
    }

    private static CacheEntry readCache(String cacheKey) {
        File file = cacheFile(cacheKey);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JsonObject json = JsonParser.parseString(new String(bytes, 0, read, StandardCharsets.UTF_8)).getAsJsonObject();
            CacheEntry entry = new CacheEntry();
            entry.time = json.get("time").getAsLong();
            entry.data = json.get("data");
            return entry;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void writeCache(String cacheKey, Object result) {
        if (result == null) {
            return;
        }
        File file = cacheFile(cacheKey);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("time", System.currentTimeMillis());
        json.add("data", GSON.toJsonTree(result));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static class CacheEntry {
        long time;
        JsonElement data;
    }
}
