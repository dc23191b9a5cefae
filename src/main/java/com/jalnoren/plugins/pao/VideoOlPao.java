package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IVideoOl;

/**
 * Describe：在线视频插件门面
 */
public class VideoOlPao extends BasePao {

    private static IVideoOl getVideoOl() {
        return getPlugin(AppModuleName.VideoOl);
    }

    /**
     * 是否处于视频播放页面，没有视频插件时不处于
     */
    public static boolean isInVideoOl() {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return false;
        }
        return videoOl.isInVideoOl();
    }

    /**
     * 打开视频列表播放界面
     */
    public static void toVideoList(String productId) {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return;
        }
        videoOl.toVideoList(productId);
    }

    /**
     * 打开指定应用和分类的视频列表
     */
    public static void toPackVideoList(String pkgName, String category, boolean isCycle) {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return;
        }
        videoOl.toPackVideoList(pkgName, category, isCycle);
    }

    /**
     * 播放指定应用和分类的视频
     */
    public static void toPackVideo(String pkgName, String category, String leftBtnPath, String rightBtnPath,
                                   boolean removeBanner) {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return;
        }
        videoOl.toPackVideo(pkgName, category, leftBtnPath, rightBtnPath, removeBanner);
    }

    /**
     * 播放某个路径指定的视频
     */
    public static void toPackVideo(String path, String leftBtnPath, String rightBtnPath, boolean removeBanner,
                                   boolean isVertical, boolean hideLeftBtn, String leftBtnLocation,
                                   String rightBtnLocation, boolean isPlayCompleteAutoFinish,
                                   boolean jumpSystemVideoPlayerWhenError) {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return;
        }
        videoOl.toPackVideo(path, leftBtnPath, rightBtnPath, removeBanner, isVertical, hideLeftBtn, leftBtnLocation,
                rightBtnLocation, isPlayCompleteAutoFinish, jumpSystemVideoPlayerWhenError);
    }

    public static void toVideoAlbum(String albumId) {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return;
        }
        videoOl.toVideoAlbum(albumId);
    }

    public static void toVideoAlbumOTT(String albumId) {
        IVideoOl videoOl = getVideoOl();
        if (videoOl == null) {
            return;
        }
        videoOl.toVideoAlbumOTT(albumId);
    }
}
