/*
 * Caches helper instances per ad parameter key so that requests with the same key reuse one
 * helper. getInstance looks up the key and builds a helper by reflection on a miss, and get only
 * reads. remove and clear drop entries and call destroy on any helper still alive. Entries are
 * soft references, so a cached helper may vanish under memory pressure, and each path checks for
 * that.
 */
package com.ralbetec.jalnoren.ad.core.internal.provider;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseHelperProvider {
    /**
     * Keyed by AdParam.Base.getUniqueKey(), and the concurrent map allows lookups from several
     * threads.
     */
    private final Map<String, SoftReference<BaseHelper>> map = new ConcurrentHashMap<>();

    public BaseHelperProvider() {
    }

    /**
     * The helper class needs a constructor taking a Context. Any failure during lookup or
     * construction is printed, and null is returned.
     */
    private <T extends BaseHelper> T create(Context context, Class<T> clazz) {
        BaseHelper instance = null;
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(Context.class);
            instance = constructor.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) instance;
    }

    /**
     * 创建参数对应的helper对象，如果参数对应了该对象，则复用
     * 一般的情况下，参数一致，helper对象复用即可
     *
     * @param context 上下文
     * @param clazz   Helper类
     * @param base    广告参数
     * @param <T>     Helper
     * @return BaseHelper
     */
    public <T extends BaseHelper> T getInstance(Context context, Class<T> clazz, AdParam.Base base) {
        String key = base.getUniqueKey();

        // Runs on every call, whether the helper is reused or newly created.
        base.enableUseDemoId();
        BaseHelper instance;

        SoftReference<BaseHelper> reference = map.get(key);
        if (reference != null) {
            instance = reference.get();
            if (instance != null) {
                return (T) instance;
            }
        }

        // A missing or cleared entry leads here. A null result from create is not cached, so the
        // next call tries again.
        instance = create(context, clazz);
        if (instance != null) {
            reference = new SoftReference<>(instance);
            map.put(key, reference);
        }
        return (T) instance;
    }

    /**
     * 获取
     *
     * @param param 广告参数
     * @return BaseHelper
     */
    public BaseHelper get(AdParam.Base param) {
        String key = param.getUniqueKey();
        BaseHelper instance;
        SoftReference<BaseHelper> reference = map.get(key);
        if (reference != null) {
            instance = reference.get();
            if (instance != null) {
                return instance;
            } else {
                // Drops the stale entry whose referent was collected, so later lookups skip it.
                map.remove(key);
            }
        }
        return null;
    }

    /**
     * 移除
     *
     * @param param 广告参数
     */
    public void remove(AdParam.Base param) {
        String key = param.getUniqueKey();
        SoftReference<BaseHelper> reference = map.remove(key);
        if (reference != null) {
            BaseHelper iReleasable = reference.get();
            if (iReleasable != null) {
                iReleasable.destroy();
            }
        }
    }

    /**
     * 清理
     */
    public void clear() {
        // Destroys every helper still reachable, then empties the map; collected ones are skipped.
        for (SoftReference<BaseHelper> reference : map.values()) {
            if (reference != null) {
                BaseHelper iReleasable = reference.get();
                if (iReleasable != null) {
                    iReleasable.destroy();
                }
            }
        }
        map.clear();
    }
}
