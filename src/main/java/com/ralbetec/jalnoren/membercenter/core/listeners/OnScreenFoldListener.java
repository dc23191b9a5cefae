package com.ralbetec.jalnoren.membercenter.core.listeners;

/**
 * Receives fold-state changes; isAdaptFold reports whether folding is supported.
 */
public interface OnScreenFoldListener {
    /**
     * 当折叠态转换
     * @param isFolded true 折叠 false 展开
     */
    void onFoldChange(boolean isFolded);

    /**
     * 是否适配折叠屏
     */
    boolean isAdaptFold();
}
