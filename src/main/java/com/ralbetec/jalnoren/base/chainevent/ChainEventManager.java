/*
 * Keeps one process-wide registry that maps each tag to a chain-event manager, held only weakly,
 * plus a separate list of interceptors per tag that outlives the manager. Interceptors added
 * before a manager registers are handed to it in registerManager. Later adds, removes and clears
 * update both the stored list and any live manager. dispatch and interrupt look up the manager by
 * tag and forward only when it is the matching subclass.
 */
package com.ralbetec.jalnoren.base.chainevent;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChainEventManager {

    //组件生命周期管理
    private Map<String, WeakReference<BaseChainEventManager>> chainEventManagerMap =
            new HashMap<>();

    /**
     * Interceptors per tag, kept while no manager is registered or after one is collected, so that
     * a later registerManager under the same tag receives them again.
     */
    private Map<String, List<ChainEventInterceptor>> interceptorsMap = new HashMap<>();

    private static ChainEventManager INSTANCE = new ChainEventManager();

    public static ChainEventManager getInstance() {
        return INSTANCE;
    }

    public static final String TAG = "ChainEventManager";

    /**
     * 注册组件链式管理模块
     */
    public void registerManager(String tag, BaseChainEventManager chainEventManager) {
        // Replaces any earlier manager for this tag; the weak reference does not keep the manager
        // alive, so getManager may later return null.
        chainEventManagerMap.put(tag, new WeakReference<>(chainEventManager));
        List<ChainEventInterceptor> interceptors = interceptorsMap.get(tag);
        if (interceptors != null && interceptors.size() > 0) {
            try {
                // Reads back through the reference just stored and hands over the whole pending
                // list in one call.
                BaseChainEventManager manager = getManager(tag);
                if (manager != null) {
                    manager.addInterceptors(interceptors);
                }
            } catch (Exception e) {
                // In debug builds the exception reaches the caller; otherwise it is only printed
                // and the registration still stands.
                if (BBHelper.isDebug()) {
                    throw e;
                } else {
                    e.printStackTrace();
                }
            }
        }
    }

    public void unRegisterManager(String tag) {
        // Only the manager entry is dropped; the tag's interceptors stay stored and are reapplied
        // on the next registration.
        chainEventManagerMap.remove(tag);
    }

    private BaseChainEventManager getManager(String tag) {
        WeakReference<BaseChainEventManager> weakReference = chainEventManagerMap.get(tag);
        return weakReference == null ? null : weakReference.get();
    }

    public void addInterceptor(String tag, ChainEventInterceptor interceptor) {
        // A null interceptor or an empty tag is ignored, so nothing is stored under an empty key.
        if (interceptor == null || TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            List<ChainEventInterceptor> interceptors = interceptorsMap.get(tag);
            // The list is created lazily on the first add for a tag.
            if (interceptors == null) {
                interceptors = new CopyOnWriteArrayList<>();
                interceptorsMap.put(tag, interceptors);
            }
            if (!interceptors.contains(interceptor)) {
                interceptors.add(interceptor);
            }
            BaseChainEventManager manager = getManager(tag);
            if (manager != null) {
                manager.addInterceptor(interceptor);
            }
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            } else {
                e.printStackTrace();
            }
        }
    }

    public void removeInterceptor(String tag, ChainEventInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        try {

            List<ChainEventInterceptor> interceptors = interceptorsMap.get(tag);
            if (interceptors != null) {
                interceptors.remove(interceptor);
            }
            BaseChainEventManager manager = getManager(tag);
            if (manager != null) {
                manager.removeInterceptor(interceptor);
            }
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw e;
            } else {
                e.printStackTrace();
            }
        }
    }

    public void clearInterceptor(String tag) {
        // The stored list goes as well, so a later registerManager for this tag brings no
        // interceptors with it.
        interceptorsMap.remove(tag);
        BaseChainEventManager manager = getManager(tag);
        if (manager != null) {
            manager.clearInterceptor();
        }
    }

    @Deprecated
    final public void dispatch(String tag) {
        dispatch(tag, null);
    }

    final public void dispatch(String tag, String fromInterceptorDesc) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        BaseChainEventManager manager = getManager(tag);
        // Only a SequentialEventManager advances; a manager of another type under this tag is
        // ignored.
        if (manager != null && manager instanceof SequentialEventManager) {
            ((SequentialEventManager) manager).next(fromInterceptorDesc);
        }
    }


    public void interrupt(String tag, String fromInterceptorDesc) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        BaseChainEventManager manager = getManager(tag);
        // Forwards only to a SingleChainEventManager; any other manager type under this tag is
        // ignored.
        if (manager != null && manager instanceof SingleChainEventManager) {
            ((SingleChainEventManager) manager).interrupt(fromInterceptorDesc);
        }
    }
}
