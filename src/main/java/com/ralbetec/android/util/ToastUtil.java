/*
 * Shows styled toasts whose view is a centered TextView on a tinted rounded background built by
 * getTextView. Most overloads fill in the shared background color and the gravity and offsets from
 * the optional static Config, then call a full-argument method. showToast and showToast2 keep
 * separate static Toast slots, so a message in one slot does not replace the other. Each show on
 * mToast bumps mShowSeq, and the timed variants compare it when their CountDownTimer ends so they
 * cancel only their own toast.
 */
package com.ralbetec.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ralbetec.android.util.baselibrary.R;

/**
 * Toast的工具类
 *
 */
@SuppressLint("ShowToast")
public class ToastUtil {
    /**
     * Slot used by showToast and its timed variants; cancel() acts on it.
     */
    private static Toast mToast;
    private static Toast mToast2;
    /**
     * Counts shows on mToast; a timer records it right after its own show and cancels only if
     * nothing else was shown on mToast meanwhile. Wrapping past the int range keeps the equality
     * check working.
     */
    private static int mShowSeq;
    /**
     * Null until setConfig is called; while null the defaults are Gravity.BOTTOM, x offset 0 and y
     * offset 60 dp.
     */
    private static Config config;

    /**
     * Replaces the defaults for every later call that does not pass gravity or offsets itself;
     * passing null restores the built-in defaults.
     */
    public static void setConfig(Config config) {
        ToastUtil.config = config;
    }

    public static class Config {
        public int gravity;
        public int xOffset;
        public int yOffset;

        public Config(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }
    }

    private static int getDefaultGravity() {
        return config != null ? config.gravity : Gravity.BOTTOM;
    }

    private static int getDefaultXOffset() {
        return config != null ? config.xOffset : 0;
    }

    private static int getDefaultYOffset(Context context) {
        return config != null ? config.yOffset : DensityUtils.dp2px(context, 60.0F);
    }

    /**
     * 显示短时长Toast
     *
     * @param contesxt
     * @param text
     */
    public static void showToast(Context contesxt, String text) {
        showToast(contesxt, text, Toast.LENGTH_SHORT);
    }

    /**
     * 自定义显示Toast时间
     */
    public static void showToast(Context context, String text, int duration) {
        showToast(context, text, duration,
                ContextCompat.getColor(context, R.color.diff_color_toast_bg), getDefaultGravity(),
                getDefaultXOffset(),
                getDefaultYOffset(context));
    }

    /**
     * Offsets are fixed at 0,0 here, so a Config's offsets are ignored and only the given gravity
     * applies.
     */
    public static void showGravityToast(Context context, String text, int gravity) {
        showToast(context, text, Toast.LENGTH_SHORT,
                ContextCompat.getColor(context, R.color.diff_color_toast_bg), gravity, 0, 0);
    }

    @Deprecated
    public static void showToastQuick(Context context, String text) {
        showToastQuick(context, text, Toast.LENGTH_SHORT);
    }

    @Deprecated
    public static void showToastQuick(Context context, String text, int duration) {
        // Routes to showToast2 and shares the mToast2 slot with it, so cancel2 hides this toast
        // and cancel does not.
        showToast2(context, text, duration,
                ContextCompat.getColor(context, R.color.diff_color_toast_bg), getDefaultGravity(),
                getDefaultXOffset(),
                getDefaultYOffset(context));
    }

    /**
     * 使用第二个Toast实例显示
     *
     */
    public static void showToast2(Context context, String text) {
        showToast2(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast2(Context context, String text, int duration) {
        showToast2(context, text, duration,
                ContextCompat.getColor(context, R.color.diff_color_toast_bg), getDefaultGravity(),
                getDefaultXOffset(),
                getDefaultYOffset(context));
    }

    /**
     * 显示Toast
     *
     * @param context
     * @param resId
     */
    public static void showToast(Context context, @StringRes int resId) {
        // A null context is skipped before the string resource is looked up, so nothing is shown.
        if (context != null) {
            showToast(context, context.getResources().getString(resId),
                    Toast.LENGTH_SHORT,
                    ContextCompat.getColor(context, R.color.diff_color_toast_bg),
                    getDefaultGravity(),
                    getDefaultXOffset(),
                    getDefaultYOffset(context));
        }
    }

    /**
     * 长时间提示
     *
     * @param context
     */
    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG,
                ContextCompat.getColor(context, R.color.diff_color_toast_bg), getDefaultGravity(),
                getDefaultXOffset(),
                getDefaultYOffset(context));
    }

    /**
     * 长时间提示
     *
     * @param context
     */
    public static void showLongToast(Context context, @StringRes int resId) {
        if (context != null) {
            showToast(context, context.getResources().getString(resId),
                    Toast.LENGTH_LONG,
                    ContextCompat.getColor(context, R.color.diff_color_toast_bg),
                    getDefaultGravity(),
                    getDefaultXOffset(),
                    getDefaultYOffset(context));
        }
    }

    /**
     * 带有不同偏移位数的Toast
     *
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showToast(Context context, @StringRes int resId, int length,
            @ColorInt int bgColor,
            int gravity, int xOffset, int yOffset) {
        if (context != null) {
            showToast(context, context.getResources().getString(resId), length, bgColor, gravity,
                    xOffset, yOffset);
        }
    }

    /**
     * 显示短时长Toast，1秒后取消
     *
     * @param contesxt
     * @param text
     */
    public static void showShortToast(Context contesxt, String text) {
        showToast(contesxt, text, Toast.LENGTH_SHORT);
        // Read after showToast returns, so it holds the number that showToast just set. If text
        // was empty nothing was shown and the number is unchanged, so the timer may cancel a toast
        // shown earlier on mToast.
        final int seq = mShowSeq;
        // After 1000 ms this cancels mToast, unless a later toast has been shown on it since.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Example: this call raises mShowSeq to 5 and captures 5; another showToast 400 ms
                // later makes it 6, so at 1000 ms 6 != 5 and the newer toast is left showing.
                if (mShowSeq == seq) {
                    ToastUtil.cancel();
                }
            }
        }.start();
    }

    /**
     * 按文字长度决定显示时长：每字60毫秒加500毫秒，最多2500毫秒
     */
    public static void showAutoToast(Context context, String text) {
        // Example: 10 characters give 10*60+500 = 1100 ms; 34 characters give 2540, capped to
        // 2500. text must be non-null because its length is read before any check.
        int length = text.length() * 60 + 500;
        if (length > 2500) {
            length = 2500;
        }
        showToast(context, text, Toast.LENGTH_LONG,
                ContextCompat.getColor(context, R.color.diff_color_toast_bg), getDefaultGravity(),
                getDefaultXOffset(),
                getDefaultYOffset(context));
        final int seq = mShowSeq;
        // The Toast is shown with LENGTH_LONG and then cut short by cancel() when this timer ends,
        // unless a later toast has been shown on mToast since.
        new CountDownTimer(length, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (mShowSeq == seq) {
                    ToastUtil.cancel();
                }
            }
        }.start();
    }

    /**
     * 自定义显示Toast时间
     *
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showToast(Context context, String text, int duration, @ColorInt int texColor,
            int gravity,
            int xOffset, int yOffset) {
        // Any exception from building or showing is logged and swallowed, so callers see no error;
        // if it happens before the increment, mShowSeq stays unchanged.
        try {
            // texColor becomes the background tint of the view; the text color itself comes from a
            // resource in getTextView.
            TextView tv = getTextView(context, texColor);
            if (!TextUtils.isEmpty(text)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // 复用同一个Toast
                    if (mToast == null) {
                        mToast = new Toast(context.getApplicationContext());
                    }
                } else {
                    // 取消旧的Toast并重新创建
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    // The new instance is built on the application context rather than the
                    // caller's context.
                    mToast = new Toast(context.getApplicationContext());
                }

                tv.setText(text);
                mToast.setView(tv);
                mToast.setDuration(duration);
                mToast.setGravity(gravity, xOffset, yOffset);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    // Applied only on API 25 (N_MR1), after view, duration and gravity are set and
                    // before show.
                    ToastCompat.hook(mToast);
                }
                // Incremented just before show, so a timer that the caller starts afterwards
                // captures this toast's number.
                mShowSeq++;
                mToast.show();
            }
        } catch (Exception e) {
            LogUtils.aTag("ToastError %s", e);
        }
    }

    /**
     * 自定义显示Toast时间
     *
     * @param text
     * @param txetColor
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    @Deprecated
    public static void showToastQuick(Context context, String text, int duration,
            @ColorInt int txetColor, int gravity,
            int xOffset, int yOffset) {
        TextView tv = getTextView(context, txetColor);
        // A fresh Toast kept in no field, so neither cancel nor cancel2 can hide it.
        Toast toast = new Toast(context.getApplicationContext());
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
            toast.setView(tv);
            toast.setDuration(duration);
            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        }
    }

    /**
     * 使用第二个Toast实例显示
     *
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public static void showToast2(Context context, String text, int duration,
            @ColorInt int texColor,
            int gravity,
            int xOffset, int yOffset) {
        // There is no try/catch here, unlike showToast, so exceptions from building or showing the
        // view reach the caller.
        TextView tv = getTextView(context, texColor);
        if (!TextUtils.isEmpty(text)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // 复用同一个Toast
                if (mToast2 == null) {
                    mToast2 = new Toast(context.getApplicationContext());
                }
            } else {
                // 取消旧的Toast并重新创建
                if (mToast2 != null) {
                    mToast2.cancel();
                }
                // Apps targeting above API 29 (Q) get their toast from makeText with the text and
                // duration. The custom view, duration and gravity are then set on it below, as in
                // the other branch.
                if (context.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.Q) {
                    mToast2 = Toast.makeText(context, text, duration);
                } else {
                    mToast2 = new Toast(context.getApplicationContext());
                }
            }
            tv.setText(text);
            mToast2.setView(tv);
            mToast2.setDuration(duration);
            mToast2.setGravity(gravity, xOffset, yOffset);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.hook(mToast2);
            }
            // mShowSeq is not touched, so the showShortToast and showAutoToast timers do not track
            // this slot.
            mToast2.show();
        }
    }

    /**
     * 获取TextView视图
     *
     * @param context
     * @param bgColor 背景颜色
     */
    private static TextView getTextView(Context context, @ColorInt int bgColor) {
        // 获取背景视图
        TextView tv = new TextView(context.getApplicationContext());
        // 宽高自适应
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置属性
        tv.setLayoutParams(ll);
        tv.setTextColor(ContextCompat.getColor(context, R.color.replace_util_color_toast_text));
        tv.setGravity(Gravity.CENTER);
        // The dimension is read in pixels, converted by DensityUtils.px2sp and truncated to int,
        // so a fractional size such as 14.7 sp becomes 14.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) DensityUtils.px2sp(context, context
                .getResources().getDimension(R.dimen.replace_util_toast_text_size)));
        // The drawable must be a GradientDrawable, since the next line casts it to set bgColor as
        // its fill.
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.common_toast));
        // 动态设置背景颜色，
        ((GradientDrawable) tv.getBackground()).setColor(bgColor);
        return tv;
    }

    /**
     * Only affects mToast; toasts from showToast2 and showToastQuick use another slot or none.
     */
    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * Hides the toast in mToast2, which is shown by showToast2 and the shorter showToastQuick
     * overloads.
     */
    public static void cancel2() {
        if (mToast2 != null) {
            mToast2.cancel();
        }
    }
}
