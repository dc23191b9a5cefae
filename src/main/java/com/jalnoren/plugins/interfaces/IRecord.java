package com.jalnoren.plugins.interfaces;

import java.util.List;

/**
 * Describe：录音插件
 */
public interface IRecord {

    boolean canRecord();

    void startRecord(String path, float tempo, float pitch, float rate);

    void stopRecord();

    void playRecord(String path);

    void stopPlayRecord();

    float recordAveragePower();

    void startMuteListen();

    void stopMuteListen();

    boolean isMuteListen();

    void onlyMicVolumeListen();

    boolean startRecordDecibels(int interval, int maxLength, String audioFileName);

    String stopRecordDecibels();

    List<Double> getRecordDecibelsList();
}
