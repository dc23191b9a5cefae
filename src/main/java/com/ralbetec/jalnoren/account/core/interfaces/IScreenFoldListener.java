package com.ralbetec.jalnoren.account.core.interfaces;

/**
 * 折叠屏展开、折叠时回调，isChangeToPad 为 true 表示变为平板（展开）
 */
public interface IScreenFoldListener {

    void onFoldChange(boolean isChangeToPad);
}
