/*
 * Base for app modules in which each overridden method first offers the call to the Robust hot-fix
 * PatchProxy, using the shared static changeQuickRedirect, and runs its own body only when no
 * patch handles it. autoRegister limits registration to the main process. The two activity
 * callbacks just pass through to BaseAppModule.
 */
package com.jalnoren.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;

/**
 * Description：AppModule 的基类
 * @param <T> 子类的类名
 */
public abstract class AppModule<T> extends BaseAppModule<T> {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only passes the context up; there is no patch hook here, so the constructor cannot be
     * redirected.
     */
    public AppModule(Context context) {
        super(context);
    }


    @Override
    public boolean autoRegister() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "autoRegister()",
                new Class[0], boolean.class);
        // A loaded patch that supports this signature supplies the return value in place of the
        // normal body.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return BBHelper.isMainProcess();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false,
                "onActivityCreated(Activity,Bundle)", new Class[]{Activity.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onActivityDestroyed(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        super.onActivityDestroyed(activity);
    }
}
