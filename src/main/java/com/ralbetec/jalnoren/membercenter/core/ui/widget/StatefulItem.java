/*
 * Abstract base holding a tag and selected, running and loaded flags; subclasses define readiness
 * and how to refresh.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

/**
 * 描述：有状态反映的控件抽象类
 */
public abstract class StatefulItem {
    public String tag;
    /**
     * 是否选中
     */
    public boolean checked;
    /**
     * 是否运行
     */
    public boolean running;
    /**
     * 是否加载完成
     */
    public boolean loaded;

    public abstract boolean isReady();

    public abstract void refresh();
}
