/*
 * Stand-in for the Magina AutoLayout library (see com.superdo.magina.autolayout.AutoLayout).
 * Reads the auto_* attributes (declare-styleable AutoView in the app's res/values/magina_attrs.xml)
 * and applies them in pixels: the view's own padding, text size and scale key, and the size and
 * margins that a child asks of its parent layout. Sizes are design units scaled by the unit of the
 * scale key in force (auto_scale_all of the view or the nearest parent that sets one).
 */
package com.superdo.magina.autolayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.Arrays;

public class AutoLayoutHelper {

    private static final String[] NAMES = {
            "auto_width", "auto_height",
            "auto_margin", "auto_margin_left", "auto_margin_top", "auto_margin_right", "auto_margin_bottom",
            "auto_padding", "auto_padding_left", "auto_padding_top", "auto_padding_right", "auto_padding_bottom",
            "auto_text_size", "auto_scale_all"};
    private static final int WIDTH = 0, HEIGHT = 1, MARGIN = 2, PADDING = 7, TEXT_SIZE = 12, SCALE_ALL = 13;

    private static int[] sAttrs;      // attribute ids, sorted as obtainStyledAttributes wants them
    private static int[] sIndex;      // NAMES index -> index in sAttrs, -1 when the app lacks the attr
    private static int sScaleAllId;

    /** Applies the view's own auto_* attributes; gives its auto_scale_all key, or null. */
    public static String setLayoutAttrs(View view, Context context, AttributeSet attrs) {
        if (attrs == null || !load(context)) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sAttrs);
        try {
            String key = has(a, SCALE_ALL) ? a.getString(sIndex[SCALE_ALL]) : null;
            if (key != null) {
                view.setTag(sScaleAllId, key);
            }
            String unitKey = LayoutUtil.getScaleAllKey(view);
            int[] padding = {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
            if (readSides(a, PADDING, unitKey, padding)) {
                view.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }
            if (view instanceof TextView && has(a, TEXT_SIZE)) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        LayoutUtil.getUnitSize(value(a, TEXT_SIZE), unitKey));
            }
            return key;
        } finally {
            a.recycle();
        }
    }

    /** Applies a child's auto_width, auto_height and auto_margin* to the params its parent made. */
    public static void setLayoutParams(View parent, ViewGroup.LayoutParams params, AttributeSet attrs) {
        Context context = parent.getContext();
        if (attrs == null || params == null || !load(context)) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sAttrs);
        try {
            String unitKey = LayoutUtil.getScaleAllKey(parent);
            if (has(a, WIDTH)) {
                params.width = LayoutUtil.float2Int(LayoutUtil.getUnitSize(value(a, WIDTH), unitKey));
            }
            if (has(a, HEIGHT)) {
                params.height = LayoutUtil.float2Int(LayoutUtil.getUnitSize(value(a, HEIGHT), unitKey));
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
                int[] margins = {mp.leftMargin, mp.topMargin, mp.rightMargin, mp.bottomMargin};
                if (readSides(a, MARGIN, unitKey, margins)) {
                    mp.setMargins(margins[0], margins[1], margins[2], margins[3]);
                }
            }
        } finally {
            a.recycle();
        }
    }

    /** The auto_scale_all key set on this very view, or null. */
    public static String getScaleKey(View view) {
        if (sScaleAllId == 0 && !load(view.getContext())) {
            return null;
        }
        Object tag = view.getTag(sScaleAllId);
        return tag instanceof String ? (String) tag : null;
    }

    // all (first) then left, top, right, bottom; gives whether any was set
    private static boolean readSides(TypedArray a, int first, String unitKey, int[] out) {
        boolean any = false;
        if (has(a, first)) {
            Arrays.fill(out, LayoutUtil.float2Int(LayoutUtil.getUnitSize(value(a, first), unitKey)));
            any = true;
        }
        for (int i = 0; i < 4; i++) {
            if (has(a, first + 1 + i)) {
                out[i] = LayoutUtil.float2Int(LayoutUtil.getUnitSize(value(a, first + 1 + i), unitKey));
                any = true;
            }
        }
        return any;
    }

    private static boolean has(TypedArray a, int name) {
        return sIndex[name] >= 0 && a.hasValue(sIndex[name]);
    }

    private static float value(TypedArray a, int name) {
        return a.getFloat(sIndex[name], 0f);
    }

    private static synchronized boolean load(Context context) {
        if (sAttrs != null) {
            return sAttrs.length > 0;
        }
        int[] ids = new int[NAMES.length];
        int found = 0;
        for (int i = 0; i < NAMES.length; i++) {
            ids[i] = context.getResources().getIdentifier(NAMES[i], "attr", context.getPackageName());
            if (ids[i] != 0) {
                found++;
            }
        }
        int[] sorted = new int[found];
        int n = 0;
        for (int id : ids) {
            if (id != 0) {
                sorted[n++] = id;
            }
        }
        Arrays.sort(sorted);
        int[] index = new int[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            index[i] = ids[i] == 0 ? -1 : Arrays.binarySearch(sorted, ids[i]);
        }
        sIndex = index;
        sScaleAllId = ids[SCALE_ALL];
        sAttrs = sorted;
        return found > 0;
    }
}
