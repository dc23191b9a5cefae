/*
 * Lazily created singleton that decides whether the phone counts as a large screen. It reads
 * AutoLayout's size data once, in the constructor, and derives a content width and scale. If
 * calculateLayout returns early, largeScreen keeps its default of false, contentWidth stays 1780
 * and scale stays 0.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.superdo.magina.autolayout.AutoLayout;

public final class UiSizeHelper {
    private static final String logTag = "MemberUiSizeHelper";
    public volatile static UiSizeHelper instance;
    //是否大屏幕
    public boolean largeScreen = false;
    //大屏幕上允许的内容区域
    public double contentWidth = 1780d;
    //缩放比例
    public double scale = 0.0d;
    //单位,屏幕的宽占的份数
    public final float unitSize;

    public UiSizeHelper() {
        // unitSize must be set before calculateLayout, because the scale divides by it.
        unitSize = AutoLayout.getUnitSize();
        calculateLayout();
    }

    /**
     * Double-checked locking on the volatile field, so concurrent callers get one instance.
     */
    public static UiSizeHelper getInstance() {
        if (instance == null) {
            synchronized (UiSizeHelper.class) {
                if (instance == null) {
                    instance = new UiSizeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 开始计算缩放比例
     */
    public void calculateLayout() {
        // Devices reported as tablet-sized are never treated as large screens here.
        if (AutoLayout.getPhoneConf().isTableSizeDevice()) {
            largeScreen = false;
        } else {
            int longSide = Math.max(AutoLayout.getPhoneWidth(), AutoLayout.getPhoneHeight());
            float uniteLong = longSide / (float) Math.min(AutoLayout.getPhoneWidth(), AutoLayout.getPhoneHeight());
            // Screens with a long-to-short ratio under 1.8888888 return early and leave every
            // field at its default.
            if (uniteLong < 1.8888888f) {
                MemberCenterLogTag.INSTANCE.showLog("长宽比小于：" + 1.8888888f, logTag);
                return;
            }
            MemberCenterLogTag.INSTANCE.showLog("手机宽：" + longSide, logTag);
            MemberCenterLogTag.INSTANCE.showLog("uniteSize：" + AutoLayout.getUnitSize(), logTag);
            // Long sides from 1921 to 2039 match neither branch, because 2040 / 1920 = 1.0625, so
            // largeScreen keeps its value. Example: 2400x1080 gives a ratio of 2.22 and 2400 /
            // 1920 = 1.25. contentWidth is then min(1971, 2225.04) = 1971, and scale is 1971 /
            // 1780 / unitSize.
            if (longSide <= 1920) {
                // 手机
                largeScreen = false;
            } else if (longSide / 1920d >= 1.0625d) {
                // 大屏幕
                largeScreen = true;
                contentWidth = Math.min(1971, longSide * 0.9271d);//取一个最小的值
                scale = contentWidth / 1780 / unitSize;
                MemberCenterLogTag.INSTANCE.showLog("重新计算后，内容区域是：" + contentWidth, logTag);
            }
        }
    }

    public boolean isLargeScreen() {
        return largeScreen;
    }

}
