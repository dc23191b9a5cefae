/*
 * Holds the ordered interceptors for one event type and starts a chain over them on demand. The
 * constructor registers the manager with ChainEventManager under its tag, and destroy unregisters
 * it. Interceptors can be added or removed except while sort runs. After an addition, the next
 * startEvent sorts them by descending priority, then builds a ChainEvent over the manager's list
 * and starts it. Results flow back through an inner callback, first to the per-call callback and
 * then to the manager's own callback. The chain gets its Activity from a weakly held binding, or
 * else from the current Activity.
 */
package com.ralbetec.jalnoren.base.chainevent;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseChainEventManager {
    /**
     * Patch hook checked at the start of each non-trivial method, as in the anonymous classes
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sorted in place by sort(); this same list object is passed to each ChainEvent that
     * createChainEvent builds.
     */
    private final List<ChainEventInterceptor> interceptorList = new ArrayList<>();
    /**
     * 是否需要排序
     */
    private boolean needSort = false;
    /**
     * 排序
     */
    private boolean enableSort = false;
    /**
     * 是否正在排序
     */
    private boolean isSorting = false;
    /**
     * True until the first ChainEvent is created, so only the first ChainEvent this manager builds
     * receives true for it.
     */
    private boolean mIsFirst = true;
    /**
     * Held weakly so a bound Activity can still be collected; getActivity then falls back to the
     * current Activity.
     */
    private WeakReference<Activity> activityWeakReference;
    /**
     * Manager-wide callback fed by onResult and onEventDestroy; when null, results reach only the
     * per-call callback.
     */
    private IChainEventCallback chainEventCallback;
    private List<ChainEvent> chainEventList = new CopyOnWriteArrayList<>();
    private String mTag;

    /**
     * Registration happens before the callback is set, and only for a non-empty eventType; a null
     * or empty tag leaves the manager unregistered, and destroy then skips unregistering too.
     */
    public BaseChainEventManager(String eventType, IChainEventCallback callback) {
        mTag = eventType;
        autoRegister();
        setCallback(callback);
    }

    public BaseChainEventManager(String eventType) {
        this(eventType, null);
    }

    public void autoRegister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "autoRegister()", new Class[0],
                void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(mTag)) {
            ChainEventManager.getInstance().registerManager(mTag, this);
        }
    }


    public void setCallback(IChainEventCallback chainEventCallback) {
        this.chainEventCallback = chainEventCallback;
    }

    /**
     * 绑定当前的Activity
     */
    public void bindActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "bindActivity(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * 解绑当前Activity
     */
    public void unbindActivity() {
        activityWeakReference = null;
    }

    /**
     * 得到当前绑定的Activity，未绑定时取当前Activity
     */
    public Activity getActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getActivity()",
                new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        Activity activity = null;
        if (activityWeakReference != null) {
            activity = activityWeakReference.get();
        }
        // Used when nothing is bound or the bound Activity was collected; the result is then
        // whatever BBHelper.getCurActivity returns.
        if (activity == null) {
            activity = BBHelper.getCurActivity();
        }
        return activity;
    }

    /**
     * A null list is ignored. Unlike addInterceptor, a batch always turns sorting on, even when
     * every priority is zero.
     */
    public void addInterceptors(List<ChainEventInterceptor> interceptors) {
        if (PatchProxy.proxy(new Object[]{interceptors}, this, changeQuickRedirect, false, "addInterceptors(List)",
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (interceptors == null) {
            return;
        }

        // isSorting is true only while sort() runs; a change made then throws in debug builds and
        // is silently dropped otherwise.
        if (isSorting) {
            if (BBHelper.isDebug()) {
                throw new RuntimeException("弹窗链已经触发  禁止修改拦截器");
            } else {
                return;
            }
        }
        interceptorList.addAll(interceptors);
        enableSort = true;
        needSort = true;
    }

    public void addInterceptor(ChainEventInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false,
                "addInterceptor(ChainEventInterceptor)", new Class[]{ChainEventInterceptor.class}, void.class).isSupported) {
            return;
        }
        if (interceptor == null) {
            return;
        }

        if (isSorting) {
            if (BBHelper.isDebug()) {
                throw new RuntimeException("弹窗链已经触发  禁止修改拦截器");
            } else {
                return;
            }
        }
        try {
            interceptorList.add(interceptor);
            // Sorting is enabled only once some interceptor has a non-zero priority; while all are
            // zero, sort() returns at once and insertion order is kept.
            if (!enableSort && interceptor.getPriority() != 0) {
                enableSort = true;
            }
            needSort = true;
        } catch (Exception e) {
            // getPriority may throw after the add has already happened, so the interceptor stays
            // in the list; debug builds rethrow, others only print the trace.
            if (BBHelper.isDebug()) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
            }
        }
    }

    public void removeInterceptor(ChainEventInterceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, this, changeQuickRedirect, false,
                "removeInterceptor(ChainEventInterceptor)", new Class[]{ChainEventInterceptor.class}, void.class).isSupported) {
            return;
        }
        if (interceptor == null) {
            return;
        }

        if (isSorting) {
            if (BBHelper.isDebug()) {
                throw new RuntimeException("弹窗链已经触发  禁止修改拦截器");
            } else {
                return;
            }
        }
        // Removal does not set needSort, because dropping an element leaves the remaining order
        // sorted.
        interceptorList.remove(interceptor);
    }

    public void clearInterceptor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clearInterceptor()", new Class[0],
                void.class).isSupported) {
            return;
        }
        if (isSorting) {
            if (BBHelper.isDebug()) {
                throw new RuntimeException("弹窗链已经触发  禁止修改拦截器");
            } else {
                return;
            }
        }
        // enableSort keeps its value after clearing, so once it is on, later single additions with
        // priority zero still cause a sort.
        interceptorList.clear();
    }

    public void sort() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "sort()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // If sorting was never enabled, the list keeps its insertion order.
        if (!enableSort) {
            return;
        }
        isSorting = true;
        try {
            // 按优先级从高到低排序
            Collections.sort(interceptorList, new Comparator<ChainEventInterceptor>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(ChainEventInterceptor interceptor, ChainEventInterceptor other) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{interceptor, other}, this,
                            changeQuickRedirect, false, "compare(ChainEventInterceptor,ChainEventInterceptor)",
                            new Class[]{ChainEventInterceptor.class, ChainEventInterceptor.class}, int.class);
                    if (result.isSupported) {
                        return (Integer) result.result;
                    }
                    // Descending by priority, so priorities 1, 5, 3 become 5, 3, 1;
                    // Collections.sort is stable, so equal priorities keep their insertion order.
                    return Integer.compare(other.getPriority(), interceptor.getPriority());
                }
            });
        } catch (Exception e) {
            if (BBHelper.isDebug()) {
                throw new RuntimeException(e);
            } else {
                e.printStackTrace();
            }
        }
        // Also reached after a swallowed failure in non-debug builds, so interceptors can be
        // changed again.
        isSorting = false;
    }


    /**
     * 对外提供触发弹窗链的接口
     */

    public boolean startEvent(Map<String, Object> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false,
                "startEvent(Map)", new Class[]{Map.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates with no per-call callback, so only the manager's callback hears the result.
        return startEvent(map, null);
    }

    public boolean startEvent(Map<String, Object> map, IChainEventCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false,
                "startEvent(Map,IChainEventCallback)", new Class[]{Map.class, IChainEventCallback.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // needSort is cleared before sorting, so the list is sorted once per batch of changes
        // rather than on every start.
        if (needSort) {
            needSort = false;
            sort();
        }
        ChainEvent chainEvent = createChainEvent(map, callback);
        // Cleared only after the event is created, so that event was built with the previous
        // value.
        mIsFirst = false;
        // The return value is whatever ChainEvent.start reports.
        return chainEvent.start();
    }

    /**
     * 创建拦截链
     */
    public ChainEvent createChainEvent(Map<String, Object> map, IChainEventCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false,
                "createChainEvent(Map,IChainEventCallback)", new Class[]{Map.class, IChainEventCallback.class},
                ChainEvent.class);
        if (result.isSupported) {
            return (ChainEvent) result.result;
        }
        // Each call builds a new ChainEvent from the tag, the first-event flag, the caller's map
        // and the manager's interceptor list; the anonymous callback ties its results back to this
        // manager.
        return new ChainEvent(mTag, mIsFirst, map, interceptorList, new IChainEventInnerCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(boolean interrupted, boolean success, ChainEvent chainEvent) {
                // Booleans are boxed as Byte 1 or 0 for the patch argument array.
                if (PatchProxy.proxy(new Object[]{new Byte(interrupted ? (byte) 1 : (byte) 0),
                                new Byte(success ? (byte) 1 : (byte) 0), chainEvent}, this, changeQuickRedirect, false,
                        "onResult(boolean,boolean,ChainEvent)",
                        new Class[]{boolean.class, boolean.class, ChainEvent.class}, void.class).isSupported) {
                    return;
                }
                // The per-call callback runs before the manager's, and a null one is skipped.
                if (callback != null) {
                    callback.onResult(interrupted, success, chainEvent);
                }
                BaseChainEventManager.this.onResult(interrupted, success, chainEvent);
            }

            @Override
            public void onEventDestroy(boolean interrupted, Map<String, Object> extra, boolean success, ChainEvent chainEvent) {
                if (PatchProxy.proxy(new Object[]{new Byte(interrupted ? (byte) 1 : (byte) 0), extra,
                                new Byte(success ? (byte) 1 : (byte) 0), chainEvent}, this, changeQuickRedirect, false,
                        "onEventDestroy(boolean,Map,boolean,ChainEvent)",
                        new Class[]{boolean.class, Map.class, boolean.class, ChainEvent.class}, void.class).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.onEventDestroy(interrupted, extra, success, chainEvent);
                }
                BaseChainEventManager.this.onEventDestroy(interrupted, extra, success, chainEvent);
            }

            @Override
            public Activity getActivity() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        "getActivity()", new Class[0], Activity.class);
                if (result.isSupported) {
                    return (Activity) result.result;
                }
                // Resolves the Activity through the manager each time it is asked, so a binding
                // made after the chain was created is still seen.
                return BaseChainEventManager.this.getActivity();
            }
        });
    }

    /**
     * 弹窗链触发回调
     */
    public void onResult(boolean interrupted, boolean success, ChainEvent chainEvent) {
        if (PatchProxy.proxy(new Object[]{new Byte(interrupted ? (byte) 1 : (byte) 0),
                        new Byte(success ? (byte) 1 : (byte) 0), chainEvent}, this, changeQuickRedirect, false,
                "onResult(boolean,boolean,ChainEvent)",
                new Class[]{boolean.class, boolean.class, ChainEvent.class}, void.class).isSupported) {
            return;
        }
        // Only the callback from the constructor or setCallback is notified here; the per-call
        // callback was already handled by the inner callback.
        if (chainEventCallback != null) {
            chainEventCallback.onResult(interrupted, success, chainEvent);
        }
    }

    /**
     * 拦截器执行完成回调
     */
    public void onEventDestroy(boolean interrupted, Map<String, Object> extra, boolean success, ChainEvent chainEvent) {
        if (PatchProxy.proxy(new Object[]{new Byte(interrupted ? (byte) 1 : (byte) 0), extra,
                        new Byte(success ? (byte) 1 : (byte) 0), chainEvent}, this, changeQuickRedirect, false,
                "onEventDestroy(boolean,Map,boolean,ChainEvent)",
                new Class[]{boolean.class, Map.class, boolean.class, ChainEvent.class}, void.class).isSupported) {
            return;
        }

        // Same forwarding when the chain ends.
        if (chainEventCallback != null) {
            chainEventCallback.onEventDestroy(interrupted, extra, success, chainEvent);
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroy()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Interceptors and callbacks are kept; only the Activity binding and the registration
        // under the tag are dropped.
        unbindActivity();
        if (!TextUtils.isEmpty(mTag)) {
            ChainEventManager.getInstance().unRegisterManager(mTag);
        }
    }

}
