/*
 * Base dialog that builds its content from a layout id or a ready View and applies shared window
 * defaults: dismiss on outside touch, centred, 0.6 dim, a fixed scaled width and wrapped height.
 * Every method first offers the call to the Robust PatchProxy via the static changeQuickRedirect,
 * and runs its own body only when no patch handles it. The constructors are not patched this way.
 * The setters return the dialog cast to T so a subclass can chain calls, and dismiss hides the
 * soft keyboard before closing.
 */
package com.jalnoren.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.jalnoren.R;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.ViewHelp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * T is meant to be the subclass itself, so setters return the caller's own type; the cast is
 * unchecked, so a wrong T only fails where the result is assigned.
 */
public class BaseDialogNew<T extends BaseDialogNew> extends Dialog {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the two three-argument constructors; it stays null for the context-only
     * constructor.
     */
    protected Context mContext;
    /**
     * Filled only by init(int). When the dialog is built from a View, or with the context-only
     * constructor, it stays null and findViewById searches the window instead.
     */
    private ViewGroup contentView;

    public BaseDialogNew(Context context, @LayoutRes int layoutId) {
        this(context, R.style.Dialog, layoutId);
    }


    public BaseDialogNew(Context context, View contentView) {
        this(context, R.style.Dialog, contentView);
    }
    /**
     * Applies the theme but skips init, so none of the window defaults are set and the caller must
     * supply the content itself.
     */
    public BaseDialogNew(Context context) {
        super(context, R.style.Dialog);
    }
    public BaseDialogNew(Context context, int themeResId, @LayoutRes int layoutId) {
        super(context, themeResId);
        mContext = context;
        init(layoutId);
    }

    public BaseDialogNew(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        mContext = context;
        init(contentView);
    }
    /**
     * 初始化，加载布局文件，初始化控件，注册监听器
     *
     * @param layoutId
     */
    public void init(@LayoutRes int layoutId) {
        if (PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, "init(int)",
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The layout's root must be a ViewGroup or this cast throws. With a null parent, the
        // root's XML layout params are dropped, and the width is then set by setWindowSize in
        // init(View).
        contentView = (ViewGroup) getLayoutInflater().inflate(layoutId, null);
        init(contentView);
    }

    /**
     * 初始化
     *
     * @param viewGroup
     */
    private void init(View viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, "init(View)",
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        UIUtil.setForceDarkAllowedWithLowVersion(getWindow());
        setContentView(viewGroup);
        //点击外部消失
        setCanceledOnTouchOutside(true);
        //居中显示
        setGravity(Gravity.CENTER);
        //背景透明度
        getWindow().setDimAmount(0.6f);
        //默认大小
        setWindowSize((int) LayoutUtil.getUnitSize(669 + 297), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "dismiss()",
                new Class[0], void.class).isSupported) {
            return;
        }
        //关闭弹窗时关闭软键盘
        if(getWindow() != null && getWindow().getDecorView() != null) {
            ViewHelp.hideSoftInput(getWindow().getDecorView());
        }

        super.dismiss();
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false,
                "findViewById(int)", new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (V) result.result;
        }
        // Falls back to the dialog's own lookup, which also covers content that was passed in as a
        // View.
        if (contentView == null) {
            return super.findViewById(id);
        }
        return contentView.findViewById(id);
    }

    /**
     * 获取资源文件中的drawable
     *
     * @param drawableId
     * @return
     */
    public Drawable getDrawable(@DrawableRes int drawableId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawableId}, this, changeQuickRedirect, false,
                "getDrawable(int)", new Class[]{int.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // Uses getContext, the dialog's themed context, so it works even when mContext was never
        // set.
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    /**
     * 获取字符串
     *
     * @param stringId
     * @return
     */
    public String getString(@StringRes int stringId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{stringId}, this, changeQuickRedirect, false,
                "getString(int)", new Class[]{int.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getContext().getResources().getString(stringId);
    }

    /**
     * 设置位置
     *
     * @param gravity
     * @return 当前弹窗
     */
    public T setGravity(int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gravity}, this, changeQuickRedirect, false,
                "setGravity(int)", new Class[]{int.class}, BaseDialogNew.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        this.getWindow().setGravity(gravity);
        return (T) this;
    }

    /**
     * 设置大小
     *
     * @param width
     * @param height
     * @return 当前弹窗
     */
    public T setWindowSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{width, height}, this, changeQuickRedirect, false,
                "setWindowSize(int,int)", new Class[]{int.class, int.class}, BaseDialogNew.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // The attributes must be written back with setAttributes for the new size to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        getWindow().setAttributes(lp);
        return (T) this;
    }

    /**
     * 设置进入退出动画
     *
     * @param resId
     * @return 当前弹窗
     */
    public T setWindowAnimations(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false,
                "setWindowAnimations(int)", new Class[]{int.class}, BaseDialogNew.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        getWindow().setWindowAnimations(resId);
        return (T) this;
    }
}
