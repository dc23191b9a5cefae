/*
 * Base for the rating screens: it holds a generic ViewBinding that subclasses create in
 * initBinding, which initContentView calls before returning the binding's root as the content
 * view. It opens and closes each screen with no transition and a full-screen window. It throttles
 * clicks through the Once library under one shared tag, and it ends the RateManager flow on back
 * or dismissRate.
 */
package com.jalnoren.plugin.rate.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import jonathanfinerty.once.Once;

public abstract class RateBaseActivity<T extends ViewBinding> extends BaseAppActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by the subclass in initBinding; initContentView returns null while it is still
     * null.
     */
    protected T binding;

    private boolean resumed = false;


    private static final String LOG_TAG = "评分活动_TAG";
    /**
     * Throttle window in milliseconds for isClickThrottled.
     */
    private static final long clickIntervalMs = 500;

    /**
     * Returns true when an accepted click was recorded under LOG_TAG within the last 500 ms;
     * otherwise records this click and returns false. Only accepted clicks are recorded, so with
     * taps at 0, 300 and 600 ms the first and third pass and the second is dropped. Every subclass
     * uses the same tag, so the window spans screens.
     */
    public boolean isClickThrottled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "do()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (Once.beenDone(clickIntervalMs, LOG_TAG)) {
            return true;
        } else {
            Once.markDone(LOG_TAG);
            return false;
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finish()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // Zero animations remove the exit transition; onCreate does the same for the entry.
        overridePendingTransition(0, 0);
    }

    public void dismissRate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The RateManager flow is ended before the activity finishes.
        RateManager.getInstance().finishRateFlow();
        finish();
    }

    @Override
    public View initContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initContentView()", new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // 初始化binding
        initBinding();

        // initBinding must assign binding, or there is no content view.
        if (binding == null) {
            return null;
        }
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onBackPressed()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Back ends the RateManager flow after the default back handling.
        RateManager.getInstance().finishRateFlow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        // The window fills the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        if (!resumed) {
            resumed = true;
        }
    }

    /**
     * Writes under LOG_TAG, the same string used as the click-throttle tag.
     */
    public void logDebug(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, "do(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.d(LOG_TAG, message);
    }

    /**
     * Subclasses create binding here; initContentView calls it before using the root.
     */
    public abstract void initBinding();



}
