/*
 * Registers the music actions under the "music" route group and implements each one as a static
 * handler from BBRouteRequest to BBRouteResponse. registerRoutes binds six action names through
 * addMusicAction. Each method, the helper included, first yields to a Robust patch through
 * PatchProxy when one handles the call. Handlers read string parameters and reply with
 * getRequestParamError("") when a required parameter is empty or invalid; otherwise they delegate
 * to MusicAlbumPao, AudioPlayPao or ConfigManager. Status, list and config results are wrapped
 * with getJsonResult rather than passed to getRequestSuccess.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.config.ConfigConstants;
import com.jalnoren.plugins.pao.AudioPlayPao;
import com.jalnoren.plugins.pao.MusicAlbumPao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

public class MusicRouteTable {
    // Robust 热修复入口，补丁存在时由补丁接管方法
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixes the group to "music" for every registration in this class, so callers pass only the
     * action name.
     */
    private static void addMusicAction(String action, BBRouteFunction function) {
        if (PatchProxy.proxy(new Object[]{action, function}, null, changeQuickRedirect, true, "do(String,BBRouteFunction)",
                new Class[]{String.class, BBRouteFunction.class}, void.class).isSupported) {
            return;
        }
        BBRoute.addAction("music", action, function);
    }

    public static void registerRoutes() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], void.class).isSupported) {
            return;
        }

        addMusicAction("openMusicPlayPage", MusicRouteTable::openMusicPlayPage);

        addMusicAction("isMusicPlaying", MusicRouteTable::isMusicPlaying);

        addMusicAction("stopMusicPlay", MusicRouteTable::stopMusicPlay);

        addMusicAction("getDownloadedList", MusicRouteTable::getDownloadedList);

        // The route string "getWelcomeAlbumID" is bound to getWelcomeAlbumConfig, so callers keep
        // using that string whatever the method is called.
        addMusicAction("getWelcomeAlbumID", MusicRouteTable::getWelcomeAlbumConfig);

        addMusicAction("openWelcomeAudioPlayPage", MusicRouteTable::openWelcomeAudioPlayPage);

    }


    /**
     * 打开音乐节目播放页
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse openMusicPlayPage(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "new(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        String albumId = request.getStringParam("albumId", "");
        String albumName = request.getStringParam("albumName", "");
        String specifyId = request.getStringParam("specifyId", "");
        // Only albumId is required. albumName and specifyId default to "" and are forwarded as
        // they are, so an absent specifyId reaches toMusicAlbum as an empty string.
        if (TextUtils.isEmpty(albumId)) return BBRoute.getRequestParamError("");
        MusicAlbumPao.toMusicAlbum(albumId, albumName, specifyId);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 是否正在播放音乐
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse isMusicPlaying(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "for(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // getJsonResult is used here instead of getRequestSuccess, so the playing state goes
        // through BBRoute's JSON wrapping.
        return BBRoute.getJsonResult(MusicAlbumPao.isMusicPlaying());
    }

    /**
     * 停止正在播放的音乐
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse stopMusicPlay(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "case(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        MusicAlbumPao.stopMusicPlay();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 已下载音乐列表
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse getDownloadedList(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "do(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // The download list from MusicAlbumPao is wrapped with getJsonResult, like isMusicPlaying.
        return BBRoute.getJsonResult(MusicAlbumPao.getMusicDownloadList());
    }

    /**
     * 欢迎页音乐配置
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse getWelcomeAlbumConfig(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "if(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Reads the "audioAlbum" entry of the HOME_AUDIO_ALBUM config, with "" as the fallback. An
        // absent or empty value gives a plain success with no payload rather than an error, so
        // callers must read a missing payload as "no welcome album".
        String json = ConfigManager.getInstance().getConfig(ConfigConstants.HOME_AUDIO_ALBUM, "audioAlbum", "");
        if (TextUtils.isEmpty(json)) {
            return BBRoute.getRequestSuccess();
        } else {
            return BBRoute.getJsonResult(json);
        }

    }

    /**
     * 欢迎页音乐跳转播放页
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse openWelcomeAudioPlayPage(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "try(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        String albumId = request.getStringParam("albumId", "");
        if (TextUtils.isEmpty(albumId)) {
            return BBRoute.getRequestParamError("");
        } else {
            int id = -1;
            // albumId must parse as a positive int: "12" opens album 12, while "abc"
            // (NumberFormatException), "0" and "-5" each return a parameter error.
            try {
                id = Integer.parseInt(albumId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return BBRoute.getRequestParamError("");
            }
            if (id <= 0) {
                return BBRoute.getRequestParamError("");
            }
            AudioPlayPao.Companion.openAudioPlayPage(id);
            return BBRoute.getRequestSuccess();
        }
    }
}
