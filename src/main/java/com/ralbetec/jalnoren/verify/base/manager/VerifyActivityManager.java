/*
 * Tracks open verification activities so that all of them can be closed at once. onCreate
 * registers an activity and onDestroy unregisters it, keyed by its local class name and held
 * through a weak reference, so the registry does not keep the activity alive. destroy finishes
 * every activity that is still reachable, marks VerifyConfig as force-closed, and empties the
 * registry. get creates the single shared instance lazily.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class VerifyActivityManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    //单例模式
    private volatile static VerifyActivityManager instance;

    /**
     * Because of this key, at most one activity per class is tracked, and the first one registered
     * stays until it is removed.
     */
    private final Map<String, WeakReference<Activity>> weakReferenceMap = new HashMap<>();

    private VerifyActivityManager() {

    }

    public static VerifyActivityManager get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "get()", new Class[0], VerifyActivityManager.class);
        if (proxy.isSupported) {
            return (VerifyActivityManager) proxy.result;
        }
        // Double-checked locking: the volatile field makes sure other threads see the instance
        // only after it is fully built.
        if (instance == null) {
            synchronized (VerifyActivityManager.class) {
                if (instance == null) {
                    instance = new VerifyActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注销
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            for (String str : weakReferenceMap.keySet()) {
                WeakReference<Activity> weakReference = weakReferenceMap.get(str);
                // A cleared reference means the activity has already been collected, so it is
                // skipped; its entry is still dropped by clear.
                if (weakReference != null && weakReference.get() != null) {
                    weakReference.get().finish();
                }
                // The force-close flag is set for each entry, even one whose activity is gone, but
                // it is never set when the map is empty.
                VerifyConfig.get().setForceClose(true);
            }
            weakReferenceMap.clear();
        } catch (Exception e) {
            VerifyLogUtils.logDebug("\u9500\u6bc1\u9a8c\u8bc1\u6846\u5f02\u5e38");
            e.printStackTrace();
        }
    }

    /**
     * 添加
     *
     * @param activity
     */
    public void onCreate(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onCreate(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        String localClassName = activity.getLocalClassName();
        // While one activity of a class is registered, a second activity of the same class is
        // ignored.
        if (!weakReferenceMap.containsKey(localClassName)) {
            weakReferenceMap.put(localClassName, new WeakReference<>(activity));
        }
    }

    /**
     * 移除
     *
     * @param activity
     */
    public void onDestroy(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onDestroy(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removal goes by class name, so destroying any instance of a class drops the entry for
        // that class, even if the entry holds another instance.
        weakReferenceMap.remove(activity.getLocalClassName());
    }

}
