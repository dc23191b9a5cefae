package com.jalnoren.plugins.interfaces;

/**
 * Describe：本地百宝箱插件
 */
public interface IBox {

    boolean isOpenLocalBox();

    void openLocalBox();

    void updateBlackListWithLittleTrain(String data);
}
