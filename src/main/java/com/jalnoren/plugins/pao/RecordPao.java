package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IRecord;

import java.util.List;

/**
 * Describe：录音插件门面
 */
public class RecordPao extends BasePao {

    private static IRecord getRecord() {
        return getPlugin(AppModuleName.RecordNew);
    }

    /**
     * 是否可以录音，没有录音插件时不可以
     */
    public static boolean canRecord() {
        IRecord record = getRecord();
        if (record == null) {
            return false;
        }
        return record.canRecord();
    }

    /**
     * 开始录音，声音按 tempo、pitch、rate 变换
     */
    public static void startRecord(String path, float tempo, float pitch, float rate) {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.startRecord(path, tempo, pitch, rate);
    }

    public static void stopRecord() {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.stopRecord();
    }

    public static void playRecord(String path) {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.playRecord(path);
    }

    public static void stopPlayRecord() {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.stopPlayRecord();
    }

    /**
     * 录音的平均音量，没有录音插件时为 0
     */
    public static float recordAveragePower() {
        IRecord record = getRecord();
        if (record == null) {
            return 0f;
        }
        return record.recordAveragePower();
    }

    public static void startMuteListen() {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.startMuteListen();
    }

    public static void stopMuteListen() {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.stopMuteListen();
    }

    public static boolean isMuteListen() {
        IRecord record = getRecord();
        if (record == null) {
            return false;
        }
        return record.isMuteListen();
    }

    public static void onlyMicVolumeListen() {
        IRecord record = getRecord();
        if (record == null) {
            return;
        }
        record.onlyMicVolumeListen();
    }

    /**
     * 开始按间隔记录分贝，没有录音插件时返回 false
     */
    public static boolean startRecordDecibels(int interval, int maxLength, String audioFileName) {
        IRecord record = getRecord();
        if (record == null) {
            return false;
        }
        return record.startRecordDecibels(interval, maxLength, audioFileName);
    }

    /**
     * 停止记录分贝，返回结果（json），没有录音插件时为 null
     */
    public static String stopRecordDecibels() {
        IRecord record = getRecord();
        if (record == null) {
            return null;
        }
        return record.stopRecordDecibels();
    }

    /**
     * 已记录的分贝列表，没有录音插件时为 null
     */
    public static List<Double> getRecordDecibelsList() {
        IRecord record = getRecord();
        if (record == null) {
            return null;
        }
        return record.getRecordDecibelsList();
    }
}
