package com.jalnoren.plugins.interfaces;

/**
 * Describe：在线视频插件
 */
public interface IVideoOl {

    boolean isInVideoOl();

    void toVideoList(String productId);

    void toPackVideoList(String pkgName, String category, boolean isCycle);

    void toPackVideo(String pkgName, String category, String leftBtnPath, String rightBtnPath, boolean removeBanner);

    void toPackVideo(String path, String leftBtnPath, String rightBtnPath, boolean removeBanner, boolean isVertical,
                     boolean hideLeftBtn, String leftBtnLocation, String rightBtnLocation,
                     boolean isPlayCompleteAutoFinish, boolean jumpSystemVideoPlayerWhenError);

    void toVideoAlbum(String albumId);

    void toVideoAlbumOTT(String albumId);
}
