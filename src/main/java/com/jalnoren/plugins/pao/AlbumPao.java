package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.interfaces.IAlbumPickListener;
import com.jalnoren.plugins.interfaces.IAlbum;

/**
 * Describe：相册插件门面
 */
public class AlbumPao extends BasePao {

    private static IAlbum getAlbum() {
        return getPlugin(AppModuleName.Album);
    }

    /**
     * 打开相册选择图片
     */
    public static void openAlbum(IAlbumPickListener listener) {
        IAlbum album = getAlbum();
        if (album == null) {
            return;
        }
        album.openAlbum(listener);
    }

    /**
     * 打开相册选择图片，isScale 时按 targetLength 缩放
     */
    public static void openAlbum(boolean isScale, int targetLength, IAlbumPickListener listener) {
        IAlbum album = getAlbum();
        if (album == null) {
            return;
        }
        album.openAlbum(isScale, targetLength, listener);
    }

    public static void requestExternalStoragePermission() {
        IAlbum album = getAlbum();
        if (album == null) {
            return;
        }
        album.requestExternalStoragePermission();
    }

    public static void saveVideoToAlbum(String filePath) {
        IAlbum album = getAlbum();
        if (album == null) {
            return;
        }
        album.saveVideoToAlbum(filePath);
    }
}
