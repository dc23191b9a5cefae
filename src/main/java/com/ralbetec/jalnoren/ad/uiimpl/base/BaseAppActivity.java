/*
 * Template activity on top of BaseActivity. onCreate first runs BaseActivity's window setup, then
 * init, which sets the view returned by initContentView as content. It then runs initData,
 * initView and initListener in that order. An exception in those three finishes the activity with
 * the fade transition and skips load. An exception in load is only printed. Landscape detection
 * uses only the current configuration, and helpers start activities by class with optional extras.
 */
package com.ralbetec.jalnoren.ad.uiimpl.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.ui_impl.R;

public abstract class BaseAppActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Calls super.finish directly, so this class's own finish override and its patch check are
     * bypassed, while the same exit transition is played.
     */
    private void finishByError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finishByError()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.aduiimpl_fade_in, R.anim.aduiimpl_slide_null);
    }

    public <T extends View> T findView(int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "findView(int)", new Class[]{Integer.TYPE}, View.class);
        // The cast to T is unchecked: a wrong target type fails only where the caller assigns the
        // result.
        return proxy.isSupported ? (T) proxy.result : (T) findViewById(id);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finish()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // The transition is overridden right after finish so it applies to this exit.
        overridePendingTransition(R.anim.aduiimpl_fade_in, R.anim.aduiimpl_slide_null);
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // init runs outside the try block, so an exception from initContentView propagates out of
        // onCreate instead of finishing the activity.
        setContentView(initContentView());
    }

    public abstract View initContentView();

    /**
     * initData, initListener, initView and load are empty hooks for subclasses to override as
     * needed.
     */
    public void initData() {
    }

    public void initListener() {
    }

    public void initView() {
    }

    @Override
    public boolean isOrientationLandscape() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isOrientationLandscape()", new Class[0], Boolean.TYPE);
        // Ignores the requested orientation that BaseActivity consults. Because setAutoLayout
        // calls this method virtually, subclasses size AutoLayout purely from the configuration.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public void load() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        init();
        try {
            initData();
            initView();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            finishByError();
            // Returning here keeps load from running on an activity that is already finishing.
            return;
        }
        try {
            load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startActivity(Class<?> cls) {
        if (PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, "startActivity(Class)", new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bundle means the intent carries no extras.
        startActivity(cls, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        if (PatchProxy.proxy(new Object[]{cls, new Integer(requestCode)}, this, changeQuickRedirect, false, "startActivityForResult(Class,int)", new Class[]{Class.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Passes a null bundle, so no extras are added.
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{cls, bundle}, this, changeQuickRedirect, false, "startActivity(Class,Bundle)", new Class[]{Class.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        if (PatchProxy.proxy(new Object[]{cls, bundle, new Integer(requestCode)}, this, changeQuickRedirect, false, "startActivityForResult(Class,Bundle,int)", new Class[]{Class.class, Bundle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
