/*
 * Registers the hardware actions under the "hardware" route group and implements each one as a
 * static handler that turns a BBRouteRequest into a BBRouteResponse. registerRoutes must run
 * before any of these actions can be reached through BBRoute, because the handlers are reachable
 * only through the method references it binds. Every method, the helper included, first asks
 * PatchProxy whether a loaded patch handles the call, and if so it returns the patch's result in
 * place of its own body. Handlers read named parameters with sentinel defaults. They answer with a
 * format error when a required parameter is missing or out of range, and otherwise delegate to
 * CameraPao, DeviceUtil, MediaPlayerUtil.GameSound or RecordPao. The class keeps no state of its
 * own apart from changeQuickRedirect.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import com.jalnoren.plugins.pao.CameraPao;
import com.jalnoren.plugins.pao.RecordPao;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

public class HardwareRouteTable {
    // Robust 热修复入口，补丁存在时由补丁接管方法
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixes the group to "hardware" for every registration in this class, so each call below
     * passes only the action name and the handler.
     */
    private static void addHardwareAction(String action, BBRouteFunction function) {
        // When a patch claims this signature, isSupported is true and the original body is skipped
        // entirely; every method below opens with the same guard, keyed by its own signature
        // string.
        if (PatchProxy.proxy(new Object[]{action, function}, null, changeQuickRedirect, true, "do(String,BBRouteFunction)",
                new Class[]{String.class, BBRouteFunction.class}, void.class).isSupported) {
            return;
        }
        BBRoute.addAction("hardware", action, function);
    }

    /**
     * Binds 27 action names to handlers, in the order camera, vibration, game sound, then
     * recording and listening. An action is addressed by its string, so renaming a handler method
     * is harmless, while editing a string changes what callers must send.
     */
    public static void registerRoutes() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0], void.class).isSupported) {
            return;
        }

        addHardwareAction("hasCamera", HardwareRouteTable::hasCamera);

        addHardwareAction("canSwitchCamera", HardwareRouteTable::canSwitchCamera);

        addHardwareAction("switchCamera", HardwareRouteTable::switchCamera);

        addHardwareAction("getCamarePosition", HardwareRouteTable::getCamarePosition);

        addHardwareAction("isCameraOpen", HardwareRouteTable::isCameraOpen);

        addHardwareAction("openCamera", HardwareRouteTable::openCamera);

        addHardwareAction("closeCamera", HardwareRouteTable::closeCamera);

        addHardwareAction("vibrate", HardwareRouteTable::vibrate);

        addHardwareAction("playSound", HardwareRouteTable::playSound);

        // The route string "soundDuration" differs from the handler name getSoundDuration; callers
        // use the string.
        addHardwareAction("soundDuration", HardwareRouteTable::getSoundDuration);

        addHardwareAction("pauseSound", HardwareRouteTable::pauseSound);

        addHardwareAction("resumeSound", HardwareRouteTable::resumeSound);

        addHardwareAction("stopSound", HardwareRouteTable::stopSound);

        addHardwareAction("stopAllSound", HardwareRouteTable::stopAllSound);

        addHardwareAction("pauseAllSound", HardwareRouteTable::pauseAllSound);

        addHardwareAction("resumeAllSound", HardwareRouteTable::resumeAllSound);

        addHardwareAction("changeAudioVolume", HardwareRouteTable::changeAudioVolume);

        addHardwareAction("canRecord", HardwareRouteTable::canRecord);

        addHardwareAction("startRecord", HardwareRouteTable::startRecord);

        addHardwareAction("stopRecord", HardwareRouteTable::stopRecord);

        addHardwareAction("playRecord", HardwareRouteTable::playRecord);

        addHardwareAction("recordAveragePower", HardwareRouteTable::recordAveragePower);

        addHardwareAction("stopPlayRecord", HardwareRouteTable::stopPlayRecord);

        addHardwareAction("startMuteListen", HardwareRouteTable::startMuteListen);

        addHardwareAction("stopMuteListen", HardwareRouteTable::stopMuteListen);

        addHardwareAction("isMuteListen", HardwareRouteTable::isMuteListen);

        addHardwareAction("onlyMicVolumeListen", HardwareRouteTable::onlyMicVolumeListen);

    }

    /**
     * 是否有摄像头
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse hasCamera(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "case(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        // A patch that handles the call supplies its response in result.result, which is cast back
        // and returned unchanged; the same pattern appears in every handler below.
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Reads no request parameters and wraps the camera check's return value as the success
        // payload.
        return BBRoute.getRequestSuccess(CameraPao.Companion.hasCamera());
    }

    /**
     * 是否可以切换摄像头
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse canSwitchCamera(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "if(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        return BBRoute.getRequestSuccess(CameraPao.Companion.canSwitchCamera());
    }

    /**
     * 切换摄像头
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse switchCamera(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "extends(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // An absent "position" yields the default -1, which fails the range check below, so a
        // missing value and an out-of-range value get the same format error.
        int position = request.getIntParam("position", -1);
        // Only 0, 1 or 2 pass; for example position 3, or no position at all, returns a format
        // error and never reaches CameraPao.
        if (position != 0
                && position != 1
                && position != 2) {
            return BBRoute.getRequestFormatError();
        }
        CameraPao.Companion.switchCamera(position);
        // The success response carries no data; it only reports that switchCamera returned.
        return BBRoute.getRequestSuccess();
    }

    /**
     * 获取摄像头位置
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse getCamarePosition(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "try(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Reads no parameters; the position value from CameraPao becomes the success payload.
        return BBRoute.getRequestSuccess(CameraPao.Companion.getCamarePosition());
    }

    /**
     * 摄像头是否打开
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse isCameraOpen(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "else(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        return BBRoute.getRequestSuccess(CameraPao.Companion.isCameraOpen());
    }

    /**
     * 打开摄像头
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse openCamera(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "break(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        int position = request.getIntParam("position", -1);
        // Unlike switchCamera, only 1 and 2 are accepted here, so position 0 is rejected with a
        // format error.
        if (position != 1
                && position != 2) {
            return BBRoute.getRequestFormatError();
        }
        CameraPao.Companion.openCamera(position);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 关闭摄像头
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse closeCamera(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "new(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no parameters and reports success once closeCamera returns.
        CameraPao.Companion.closeCamera();
        return BBRoute.getRequestSuccess();
    }


    /**
     * 震动
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse vibrate(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "finally(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no parameters, so the caller cannot choose a duration or pattern; that is left to
        // DeviceUtil.
        DeviceUtil.vibrate();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 播放音效
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse playSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "final(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // An absent soundName defaults to "" and is rejected below, while isLoop defaults to
        // false, so a request carrying only soundName plays the sound once.
        String soundName = request.getStringParam("soundName", "");
        boolean isLoop = request.getBooleanParam("isLoop", false);
        if (TextUtils.isEmpty(soundName)) {
            return BBRoute.getRequestFormatError();
        }
        // The id from GameSound is returned to the caller so it can be supplied later as soundId
        // to the pause, resume, stop and volume actions.
        int id = MediaPlayerUtil.GameSound.get().playSound(soundName, isLoop);
        return BBRoute.getRequestSuccess(id);
    }

    /**
     * 获取音效长度
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse getSoundDuration(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "import(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        String soundName = request.getStringParam("soundName", "");
        if (TextUtils.isEmpty(soundName)) {
            return BBRoute.getRequestFormatError();
        }
        // Looks the sound up by name rather than by the id that playSound returns, and sends the
        // double back as the success payload.
        double duration = MediaPlayerUtil.GameSound.get().getSoundDuration(soundName);
        return BBRoute.getRequestSuccess(duration);
    }

    /**
     * 暂停音效播放
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse pauseSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "class(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // -1 marks an absent soundId, so an id of -1 can never be targeted; any other int,
        // including 0 and other negatives, is passed to GameSound unchecked.
        int soundId = request.getIntParam("soundId", -1);
        if (soundId == -1) {
            return BBRoute.getRequestFormatError();
        }
        MediaPlayerUtil.GameSound.get().pauseSound(soundId);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 恢复音效播放
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse resumeSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "while(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Same -1 sentinel rule as in pauseSound: a missing soundId is a format error.
        int soundId = request.getIntParam("soundId", -1);
        if (soundId == -1) {
            return BBRoute.getRequestFormatError();
        }
        MediaPlayerUtil.GameSound.get().resumeSound(soundId);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 停止播放音效
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse stopSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "default(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Same -1 sentinel rule as in pauseSound: a missing soundId is a format error.
        int soundId = request.getIntParam("soundId", -1);
        if (soundId == -1) {
            return BBRoute.getRequestFormatError();
        }
        MediaPlayerUtil.GameSound.get().stopSound(soundId);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 停止播放所有音效
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse stopAllSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "return(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no soundId, so there is no format-error path; which sounds are affected is decided
        // inside GameSound.
        MediaPlayerUtil.GameSound.get().stopAllSound();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 暂停所有音效
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse pauseAllSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "catch(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // No parameters are read, so this handler always reaches pauseAllSound unless a patch
        // intercepts it.
        MediaPlayerUtil.GameSound.get().pauseAllSound();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 恢复所有音效
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse resumeAllSound(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "throw(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // No parameters are read; it is the counterpart of pauseAllSound.
        MediaPlayerUtil.GameSound.get().resumeAllSound();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 修改音效音量
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse changeAudioVolume(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "for(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        int soundId = request.getIntParam("soundId", -1);
        // Both parameters use -1 as the absent marker. The == test on the double is exact because
        // a missing key returns the default -1 as is, so only a volume of exactly -1.0 is
        // rejected.
        double volume = request.getDoubleParam("volume", -1);
        if (soundId == -1 || volume == -1) {
            return BBRoute.getRequestFormatError();
        }
        // Any other volume, such as 0.5 or 2.0, is narrowed to float and passed on without a range
        // check in this method.
        MediaPlayerUtil.GameSound.get().changeAudioVolume(soundId, (float) volume);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 是否可以录音
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse canRecord(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "do(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Reads no parameters and returns RecordPao's answer as the success payload.
        return BBRoute.getRequestSuccess(RecordPao.canRecord());
    }

    /**
     * 开始录音
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse startRecord(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "public(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // path is required, and tempo, pitch and rate each use -1 as the absent marker.
        String path = request.getStringParam("path", "");
        double tempo = request.getDoubleParam("tempo", -1);
        double pitch = request.getDoubleParam("pitch", -1);
        double rate = request.getDoubleParam("rate", -1);

        // If any one of the four is missing, for example a request with path and tempo but no
        // pitch, the handler returns a format error before recording starts.
        if (TextUtils.isEmpty(path) || tempo == -1 || pitch == -1 || rate == -1) {
            return BBRoute.getRequestFormatError();
        }

        // The three doubles are narrowed to float for RecordPao, and values other than -1 are
        // forwarded without bounds checks.
        RecordPao.startRecord(path, (float) tempo, (float) pitch, (float) rate);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 停止录音
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse stopRecord(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "throws(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no parameters and reports success once stopRecord returns.
        RecordPao.stopRecord();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 播放录音
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse playRecord(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "const(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // A path is required; an absent or empty path is a format error and nothing is played.
        String path = request.getStringParam("path", "");
        if (TextUtils.isEmpty(path)) {
            return BBRoute.getRequestFormatError();
        }
        RecordPao.playRecord(path);
        return BBRoute.getRequestSuccess();
    }

    /**
     * 获取录音平均功率
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse recordAveragePower(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "super(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Reads no parameters; the value RecordPao computes becomes the success payload.
        return BBRoute.getRequestSuccess(RecordPao.recordAveragePower());
    }

    /**
     * 停止播放录音
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse stopPlayRecord(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "switch(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no path, so it is not tied to the path given to playRecord.
        RecordPao.stopPlayRecord();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 开启静听
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse startMuteListen(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "native(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no parameters; the listening state it starts is the one isMuteListen later
        // reports.
        RecordPao.startMuteListen();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 停止静听
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse stopMuteListen(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "static(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Takes no parameters and reports success once stopMuteListen returns.
        RecordPao.stopMuteListen();
        return BBRoute.getRequestSuccess();
    }

    /**
     * 当前是否处于静听模式
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse isMuteListen(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "goto(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // The boolean from RecordPao is sent back as the success payload.
        return BBRoute.getRequestSuccess(RecordPao.isMuteListen());
    }

    /**
     * 开启只有麦克风的静听
     *
     * @return BBRouteResponse
     */
    public static BBRouteResponse onlyMicVolumeListen(BBRouteRequest request) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true,
                "this(BBRouteRequest)", new Class[]{BBRouteRequest.class}, BBRouteResponse.class);
        if (result.isSupported) {
            return (BBRouteResponse) result.result;
        }
        // Reports success without a payload; any state it sets up is held by RecordPao.
        RecordPao.onlyMicVolumeListen();
        return BBRoute.getRequestSuccess();
    }
}
