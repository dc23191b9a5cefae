package com.jalnoren.plugins.interfaces;

/**
 * Describe：语音评测插件
 */
public interface ISoundEvaluation {

    void init(String content);

    boolean isEnable();

    boolean isHasRecordPermission();

    void requestRecordAudioPermssion();

    void start(String content);

    void stop();

    void cancel();

    void playBack();

    void stopPlayBack();

    void release();

    String getSoundPath();

    void downloadOffLineResource(String appId, String clientInfo);

    boolean isOffLineResourceExist();
}
