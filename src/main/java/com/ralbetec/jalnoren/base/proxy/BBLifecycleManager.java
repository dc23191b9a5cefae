/*
 * Routes listener registration to per-type lifecycle managers. addManager stores a reference under
 * a key class, which is either passed in or inferred from the manager's generic superclass.
 * addListener and removeListener find the manager for a listener by its class, trying the exact
 * key first and then any key that is a supertype, and forward the call. A missing manager throws
 * in debug builds and is only logged otherwise.
 */
package com.ralbetec.jalnoren.base.proxy;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.IBBLifecycleManager;

import java.lang.reflect.ParameterizedType;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BBLifecycleManager {

    private static final String TAG = "BBLifecycleManager";

    public static BBLifecycleManager getInstance(){
        return INSTANCE;
    }

    /**
     * 实例
     */
    public static BBLifecycleManager INSTANCE = new BBLifecycleManager();

    /**
     * 管理器列表
     */
    private static Map<Class, IBBLifecycleReference> managerMap = new ConcurrentHashMap<>();

    /**
     * 添加管理器
     *
     * @param reference
     */
    public <T> void addManager(IBBLifecycleReference<T> reference) {
        // Passing null makes the two-argument overload infer the key from the manager's generic
        // superclass.
        addManager(null, reference);
    }

    /**
     * 添加管理器
     *
     * @param clazz:类
     * @param reference:引用
     */
    public <T> void addManager(Class<T> clazz, IBBLifecycleReference<T> reference) {
        if (reference == null) return;
        try {
            if (managerMap == null) {
                managerMap = new ConcurrentHashMap<>();
            }
            if (clazz == null) {
                try {
                    // This calls getManager once at registration. If the manager class extends
                    // Base<IFoo>, the key becomes IFoo. A non-generic superclass yields a plain
                    // Class, so the cast throws, the empty catch swallows it, and the failure log
                    // below runs.
                    ParameterizedType type = (ParameterizedType) reference.getManager().getClass().getGenericSuperclass();
                    if (type != null) {
                        clazz = (Class<T>) type.getActualTypeArguments()[0];
                    }
                } catch (Exception e) {
                }
            }
            if (clazz == null) {
                LogUtil.e(TAG, reference.getClass() + "添加失败：接口类型为空");
                return;
            }
            // A later registration for the same key replaces the earlier reference.
            managerMap.put(clazz, reference);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加监听
     *
     * @param object
     */
    public void addListener(Object object) {
        addListener(null, object);
    }

    /**
     * 添加监听
     *
     * @param clazz
     * @param object
     */
    public void addListener(Class clazz, Object object) {
        if (object == null) return;
        IBBLifecycleManager manager = getManager(clazz, object);
        if (manager != null) {
            manager.addListener(object);
        } else {
            // A missing manager is a hard error only when BBHelper.isDebug() is true; otherwise
            // the listener is dropped with a log entry.
            if (BBHelper.isDebug()) {
                throw new RuntimeException(object.getClass() + " 找不到对应的监听管理类，请确定是否已注入管理器？");
            }
            LogUtil.e(TAG, object.getClass() + " 找不到对应的监听管理类，请确定是否已注入管理器？");
        }
    }

    /**
     * 移除监听
     *
     * @param object
     */
    public void removeListener(Object object) {
        removeListener(null, object);
    }

    /**
     * 移除监听
     *
     * @param clazz
     * @param object
     */
    public void removeListener(Class clazz, Object object) {
        if (object == null) return;
        // The lookup mirrors addListener, so passing the same clazz to add and remove reaches the
        // same manager.
        IBBLifecycleManager manager = getManager(clazz, object);
        if (manager != null) {
            manager.removeListener(object);
        } else {
            if (BBHelper.isDebug()) {
                throw new RuntimeException(object.getClass() + " 找不到对应的监听管理类，请确定是否已注入管理器？");
            }
            LogUtil.e(TAG, object.getClass() + " 找不到对应的监听管理类，请确定是否已注入管理器？");
        }
    }

    /**
     * 获取管理器
     *
     * @param clazz
     * @param object
     * @return
     */
    private IBBLifecycleManager getManager(Class clazz, Object object) {
        try {
            if (clazz == null) {
                // Without an explicit class, the listener's runtime class is the lookup key; an
                // implementing class finds a manager keyed by its interface through the loop
                // below.
                clazz = object.getClass();
            }
            IBBLifecycleReference reference = managerMap.get(clazz);
            if (reference != null) {
                return reference.getManager();
            } else {
                // The fallback takes the first registered key that is a supertype of clazz.
                // ConcurrentHashMap gives no fixed iteration order, so when several keys match,
                // the manager chosen is not fixed.
                Iterator<Class> iterator = managerMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Class key = iterator.next();
                    if (key.isAssignableFrom(clazz)) {
                        reference = managerMap.get(key);
                        return reference.getManager();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing here caches the result of getManager: it is called on every routing lookup and once
     * during key inference.
     */
    public interface IBBLifecycleReference<T> {
        IBBLifecycleManager<T> getManager();
    }

}
