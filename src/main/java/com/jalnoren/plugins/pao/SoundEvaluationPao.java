package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.ISoundEvaluation;

/**
 * Describe：语音评测插件门面
 */
public class SoundEvaluationPao extends BasePao {

    private static ISoundEvaluation getSoundEvaluation() {
        return getPlugin(AppModuleName.SoundEvaluation);
    }

    /**
     * 初始化评测
     *
     * @param content 初始化参数（json），可为空
     */
    public static void init(String content) {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.init(content);
    }

    /**
     * 是否可以评测，没有评测插件时不可以
     */
    public static boolean isEnable() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return false;
        }
        return evaluation.isEnable();
    }

    public static boolean isHasRecordPermission() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return false;
        }
        return evaluation.isHasRecordPermission();
    }

    public static void requestRecordAudioPermssion() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.requestRecordAudioPermssion();
    }

    /**
     * 开始评测
     *
     * @param content 评测参数（json）
     */
    public static void start(String content) {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.start(content);
    }

    public static void stop() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.stop();
    }

    public static void cancel() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.cancel();
    }

    public static void playBack() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.playBack();
    }

    public static void stopPlayBack() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.stopPlayBack();
    }

    public static void release() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.release();
    }

    /**
     * 评测录音的路径，没有评测插件时为 null
     */
    public static String getSoundPath() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return null;
        }
        return evaluation.getSoundPath();
    }

    public static void downloadOffLineResource(String appId, String clientInfo) {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return;
        }
        evaluation.downloadOffLineResource(appId, clientInfo);
    }

    public static boolean isOffLineResourceExist() {
        ISoundEvaluation evaluation = getSoundEvaluation();
        if (evaluation == null) {
            return false;
        }
        return evaluation.isOffLineResourceExist();
    }
}
