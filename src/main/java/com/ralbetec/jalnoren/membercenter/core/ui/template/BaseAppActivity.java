/*
 * Template activity that subclasses extend. onCreate sets the content view from initContentView,
 * runs initData, initView and initListener in that order, then load, and finally asks the
 * member-center business to restart the app when MemberCenterInitHelper reports no init. An
 * exception in the first three hooks finishes the activity, so load and the init check are
 * skipped; an exception in load is only printed. Every method with a PatchProxy check passes its
 * arguments and the shared changeQuickRedirect to PatchProxy.proxy first. When the result reports
 * isSupported, the method returns at once, with that result for value methods, and its own body
 * does not run.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.template;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.template.BaseActivity;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper;

import java.lang.reflect.Method;

/**
 * <p>
 * Activity模板，子类继承这个模板
 */
public abstract class BaseAppActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.proxy call in this class and shared by all instances; it decides
     * whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * onCreate calls this right after super.onCreate, so initContentView runs before initData and
     * cannot rely on fields that initData sets.
     */
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "init()", new Class[0], void.class).isSupported) {
            return;
        }
        setContentView(initContentView());
    }

    /**
     * 返回页面的内容视图
     */
    public abstract View initContentView();

    /**
     * 数据初始化，用于设置成员变量初始值以及其他的初始化操作
     */
    public void initData() {
    }

    /**
     * 数据初始化，用于设置控件数据
     */
    public void initView() {
    }

    /**
     * 监听事件初始化，用于设置控件的事件监听
     */
    public void initListener() {
    }

    /**
     * 数据初始化完毕，可以自己加载数据相关
     */
    public void load() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)",
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The view must exist before the hooks below run, because initView and initListener work
        // on its controls.
        init();

        // A failure in any of these three hooks is printed and closes the page through
        // finishByError. The method then returns, so a half-built page never reaches load or the
        // init check.
        try {
            initData();
            initView();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            finishByError();
            return;
        }

        // Errors from load are only printed; the activity stays open with whatever data the
        // earlier hooks set.
        try {
            load();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs even when the hooks succeeded, so an uninitialised member center still
        // triggers a restart. With no businessImpl set, nothing happens and the activity carries
        // on.
        if (!MemberCenterInitHelper.hasInnit()) {
            IMemberCenterBusiness business = MemberBusinessHelper.businessImpl;
            //未初始化，重启应用
            if (business != null) {
                business.restartApp();
            }
        }
    }

    /**
     * Calls super.finish directly, skipping this class's own finish override, and then applies the
     * same fade_in/slide_null transition that finish uses.
     */
    private void finishByError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finishByError()", new Class[0],
                void.class).isSupported) {
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_null);
    }

    /**
     * Returns false for every subclass that does not override it.
     */
    @Override
    public boolean registerOrientationEventListener() {
        return false;
    }

    /**
     * Reads the live configuration, so the answer follows rotation; for example,
     * ORIENTATION_PORTRAIT gives false.
     */
    @Override
    public boolean isOrientationLandscape() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "isOrientationLandscape()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Uses reflection to get the platform's internal Window styleable array and reads this
     * activity's theme attributes with it. It then calls the static
     * ActivityInfo.isTranslucentOrFloating on those attributes. If the class, field or method is
     * missing, or anything else in the reflection fails, the error is printed and the result is
     * false.
     */
    private boolean isTranslucentOrFloating() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "isTranslucentOrFloating()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        boolean isTranslucentOrFloating = false;
        try {
            @SuppressLint("PrivateApi") final java.lang.reflect.Field field =
                    Class.forName("com.android.internal.R$styleable").getField("Window");
            int[] styleableRes = (int[]) field.get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            @SuppressLint("PrivateApi") final Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;

    }

    /**
     * 查找控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // The cast is unchecked, so the caller picks T. A wrong type fails with ClassCastException
        // where the result is used, and an id that is not found gives null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false,
                "findView(int)", new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return (T) findViewById(viewId);
    }

    public void startActivity(Class<?> cls) {
        if (PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, "startActivity(Class)",
                new Class[]{Class.class}, void.class).isSupported) {
            return;
        }
        // A null bundle means no extras are added.
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{cls, bundle}, this, changeQuickRedirect, false, "startActivity(Class,Bundle)",
                new Class[]{Class.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        // Builds an explicit intent for cls from this activity's context. Extras are copied only
        // when bundle is non-null.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onStart() {
        // The lifecycle overrides from here to onActivityResult only add the patch check before
        // delegating to super.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStart()", new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStop()", new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, "onActivityResult(int,int,Intent)",
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "finish()", new Class[0], void.class).isSupported) {
            return;
        }
        // overridePendingTransition must follow finish directly to apply to this exit, so every
        // finish routed here leaves with fade_in/slide_null.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_null);
    }

}
