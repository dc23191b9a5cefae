package com.jalnoren.interfaces;

/**
 * 相册选图结果
 */
public interface IAlbumPickListener {
    void onSucceed(String path);

    void onFail();
}
