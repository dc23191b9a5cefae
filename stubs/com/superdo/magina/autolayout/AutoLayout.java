/*
 * Stand-in for the Magina AutoLayout library (com.superdo.magina.autolayout), which no registry
 * serves. Layouts and code give sizes in design units; one unit is screen pixels per design pixel:
 * the smaller of (screen width / design width) and (screen height / design height), so a whole
 * design fits the screen. The design is 1920x1080 in landscape until a caller sets it; the
 * orientation decides which screen side runs across, and the design turns with it. The phone's
 * width and height are those of the phone held upright.
 * A scale key (layout attribute auto_scale_all, getUnitSize(String)) names another design size,
 * written "WIDTHxHEIGHT" (for example "960x540"); an empty or unreadable key gives the main unit.
 */
package com.superdo.magina.autolayout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class AutoLayout {

    public enum ScreenOrientation {
        PORTRAIT, LANDSCAPE
    }

    /** What the layout knows of the phone. */
    public static class PhoneConf {
        private final boolean tableSizeDevice;

        PhoneConf(boolean tableSizeDevice) {
            this.tableSizeDevice = tableSizeDevice;
        }

        /** Screen size class large or more, as tablets report. */
        public boolean isTableSizeDevice() {
            return tableSizeDevice;
        }
    }

    private static Context sContext;
    private static boolean sMeasured;
    private static int sShortSide;
    private static int sLongSide;
    private static boolean sLargeScreen;
    private static ScreenOrientation sOrientation = ScreenOrientation.LANDSCAPE;
    private static int sUiWidth = 1920;
    private static int sUiHeight = 1080;
    private static float sUnitSize = -1f;
    private static final Map<String, int[]> sKeySizes = new HashMap<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        measure(sContext);
    }

    public static void init(Context context, int uiWidth, int uiHeight) {
        init(context);
        setUISize(uiWidth, uiHeight);
    }

    public static void setScreenOrientation(ScreenOrientation orientation) {
        sOrientation = orientation;
        setUISize(sUiWidth, sUiHeight);
    }

    /** The callers pass the design side that runs down the screen first. */
    public static void setUISizeAndScreenOrientation(int uiHeight, int uiWidth, ScreenOrientation orientation) {
        sOrientation = orientation;
        setUISize(uiWidth, uiHeight);
    }

    public static float getUnitSize() {
        if (sUnitSize < 0) {
            sUnitSize = unitFor(sUiWidth, sUiHeight);
        }
        return sUnitSize;
    }

    public static float getUnitSize(String key) {
        if (key == null || key.isEmpty()) {
            return getUnitSize();
        }
        int[] size;
        synchronized (sKeySizes) {
            size = sKeySizes.get(key);
            if (size == null && !sKeySizes.containsKey(key)) {
                size = parseKey(key);
                sKeySizes.put(key, size);
            }
        }
        if (size == null) {
            return getUnitSize();
        }
        boolean wide = sOrientation == ScreenOrientation.LANDSCAPE;
        int max = Math.max(size[0], size[1]);
        int min = Math.min(size[0], size[1]);
        return unitFor(wide ? max : min, wide ? min : max);
    }

    /** The phone's width held upright: its shorter side, whatever the orientation. */
    public static int getPhoneWidth() {
        ensureMeasured();
        return sShortSide;
    }

    /** The phone's height held upright: its longer side. */
    public static int getPhoneHeight() {
        ensureMeasured();
        return sLongSide;
    }

    public static Context getContext() {
        return sContext;
    }

    public static PhoneConf getPhoneConf() {
        ensureMeasured();
        return new PhoneConf(sLargeScreen);
    }

    private static void setUISize(int uiWidth, int uiHeight) {
        // One design serves both orientations: its longer side runs along the screen's longer side.
        boolean wide = sOrientation == ScreenOrientation.LANDSCAPE;
        int max = Math.max(uiWidth, uiHeight);
        int min = Math.min(uiWidth, uiHeight);
        sUiWidth = wide ? max : min;
        sUiHeight = wide ? min : max;
        sUnitSize = -1f;
    }

    private static float unitFor(int uiWidth, int uiHeight) {
        if (uiWidth <= 0 || uiHeight <= 0) {
            return 1f;
        }
        ensureMeasured();
        boolean wide = sOrientation == ScreenOrientation.LANDSCAPE;
        float byWidth = (wide ? sLongSide : sShortSide) / (float) uiWidth;
        float byHeight = (wide ? sShortSide : sLongSide) / (float) uiHeight;
        return Math.min(byWidth, byHeight);
    }

    private static int[] parseKey(String key) {
        String[] parts = key.trim().toLowerCase().split("[x*]");
        if (parts.length != 2) {
            return null;
        }
        try {
            int w = Integer.parseInt(parts[0].trim());
            int h = Integer.parseInt(parts[1].trim());
            return w > 0 && h > 0 ? new int[]{w, h} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void ensureMeasured() {
        if (!sMeasured) {
            measure(sContext);
        }
    }

    private static void measure(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        WindowManager wm = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) : null;
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm.setTo(res.getDisplayMetrics());
        }
        sShortSide = Math.min(dm.widthPixels, dm.heightPixels);
        sLongSide = Math.max(dm.widthPixels, dm.heightPixels);
        sLargeScreen = (res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        sMeasured = true;
        sUnitSize = -1f;
    }
}
