/*
 * Routes actions in the "video" group to VideoOlPao calls that open video screens. registerActions
 * binds each action name to a handler once. After that, each handler reads string and boolean
 * params from the request, falling back to defaults. It rejects an empty required value with a
 * param error and otherwise forwards the call and returns success.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.VideoOlPao;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

public class VideoRoutes {

    /**
     * Must run before these actions can be routed. The action names differ from the method names:
     * for example, "playMv" reaches openVideoList and "playSpecifiedMv" reaches openPackVideoList.
     */
    public static void registerActions() {
        registerAction("playVideo", VideoRoutes::playVideoPath);
        registerAction("playSpecifiedVideo", VideoRoutes::openPackVideo);
        registerAction("playMv", VideoRoutes::openVideoList);
        registerAction("playSpecifiedMv", VideoRoutes::openPackVideoList);
        registerAction("ottAlbumVideo", VideoRoutes::openOttAlbum);
        registerAction("videoAlbum", VideoRoutes::openVideoAlbum);
    }

    /**
     * 播放视频播放列表的某个视频
     */
    public static BBRouteResponse openPackVideoList(BBRouteRequest req) {
        String pkgName = req.getStringParam("appKey", "");
        String category = req.getStringParam("category", "");
        // Looping stays on when the caller omits isCycle.
        boolean isCycle = req.getBooleanParam("isCycle", true);
        // This check runs before the empty-appKey check. When appKey is this host package and
        // category is empty, the general list opens with a null product id and isCycle is unused.
        // For example, another package's appKey with category "" falls through to toPackVideoList
        // with an empty category.
        if (TextUtils.equals(BBHelper.getPackageName(), pkgName)
                && TextUtils.isEmpty(category)) {
            VideoOlPao.toVideoList(null);
            return BBRoute.getRequestSuccess();
        }
        // Every other case needs an appKey, but category may still be empty.
        if (TextUtils.isEmpty(pkgName)) {
            return BBRoute.getRequestParamError("");
        }
        VideoOlPao.toPackVideoList(pkgName, category, isCycle);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 打开视频列表播放界面
     */
    public static BBRouteResponse openVideoList(BBRouteRequest req) {
        // A missing productID becomes an empty string and is forwarded without a check.
        String productId = req.getStringParam("productID", "");
        VideoOlPao.toVideoList(productId);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 播放指定应用和分类的视频
     */
    public static BBRouteResponse openPackVideo(BBRouteRequest req) {
        String pkgName = req.getStringParam("appKey", "");
        String category = req.getStringParam("category", "");
        String leftBtnPath = req.getStringParam("leftBtnPath", "");
        String rightBtnPath = req.getStringParam("rightBtnPath", "");
        boolean removeBanner = req.getBooleanParam("removeBanner", false);
        // Both appKey and category must be non-empty; if either is missing, a param error is
        // returned and nothing opens.
        if (!TextUtils.isEmpty(pkgName) && !TextUtils.isEmpty(category)) {
            VideoOlPao.toPackVideo(pkgName, category, leftBtnPath, rightBtnPath, removeBanner);
            return BBRoute.getRequestSuccess();
        }
        return BBRoute.getRequestParamError("");
    }

    /**
     * 播放某个路径指定的视频
     */
    public static BBRouteResponse playVideoPath(BBRouteRequest req) {
        // Only videoPath is required. isPlayCompleteAutoFinish defaults to true, and the other
        // options default to false or an empty string.
        String path = req.getStringParam("videoPath", "");
        String leftBtnPath = req.getStringParam("leftBtnPath", "");
        String rightBtnPath = req.getStringParam("rightBtnPath", "");
        boolean removeBanner = req.getBooleanParam("removeBanner", false);
        boolean isVertical = req.getBooleanParam("isVertical", false);
        boolean hideLeftBtn = req.getBooleanParam("hideLeftBtn", false);
        String leftBtnLocation = req.getStringParam("leftBtnLocation", "");
        String rightBtnLocation = req.getStringParam("rightBtnLocation", "");
        boolean isPlayCompleteAutoFinish = req.getBooleanParam("isPlayCompleteAutoFinish", true);
        boolean jumpSystemVideoPlayerWhenError = req.getBooleanParam("jumpSystemVideoPlayWhenError", false);

        if (TextUtils.isEmpty(path)) {
            return BBRoute.getRequestParamError("");
        }
        // The arguments are passed by position, so their order must match this toPackVideo
        // overload.
        VideoOlPao.toPackVideo(path, leftBtnPath, rightBtnPath, removeBanner, isVertical, hideLeftBtn, leftBtnLocation, rightBtnLocation,
                isPlayCompleteAutoFinish,
                jumpSystemVideoPlayerWhenError);
        return BBRoute.getRequestSuccess();
    }

    private static void registerAction(String methodName, BBRouteFunction func) {
        // Every action here shares the "video" group, so a request is addressed by that group plus
        // the action name.
        BBRoute.addAction("video", methodName, func);
    }

    /**
     * 打开OTT专辑视频播放界面
     */
    public static BBRouteResponse openOttAlbum(BBRouteRequest request) {
        String albumId = request.getStringParam("albumId", "");
        // albumId falls back to an empty string and is forwarded unchecked.
        VideoOlPao.toVideoAlbumOTT(albumId);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 打开视频专辑界面
     */
    public static BBRouteResponse openVideoAlbum(BBRouteRequest request) {
        String albumId = request.getStringParam("albumId", "");
        VideoOlPao.toVideoAlbum(albumId);
        return BBRoute.getRequestSuccess();
    }
}
