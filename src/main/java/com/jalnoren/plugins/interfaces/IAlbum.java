package com.jalnoren.plugins.interfaces;

import com.jalnoren.interfaces.IAlbumPickListener;

/**
 * Describe：相册插件
 */
public interface IAlbum {

    void openAlbum(IAlbumPickListener listener);

    void openAlbum(boolean isScale, int targetLength, IAlbumPickListener listener);

    void requestExternalStoragePermission();

    void saveVideoToAlbum(String filePath);
}
