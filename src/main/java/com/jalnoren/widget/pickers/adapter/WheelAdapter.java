package com.jalnoren.widget.pickers.adapter;

/**
 * 滚轮选择器的数据
 */
public interface WheelAdapter {
    /**
     * 第 index 项
     */
    Object getItem(int index);

    /**
     * 项数
     */
    int getItemsCount();

    /**
     * 项的位置，不存在时为 -1
     */
    int indexOf(Object o);
}
