/*
 * Holds a placement's audio settings: the download URL, the duration stored in seconds and the
 * local file path that resolveLocalSound checks before using the sound.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import android.text.TextUtils;

public class RecommendsExtendedData {
    /**
     * 声音下载地址
     */
    private String audioUrl;

    /**
     * 声音时长，这里为秒
     */
    private int audioDuration;

    /**
     * 本地声音文件地址
     */
    private String localAudioPath;

    /**
     * @return 毫秒值
     */
    public int getAudioDuration() {
        // Converts the stored seconds to milliseconds, so 15 becomes 15000.
        return audioDuration * 1000;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    /**
     * @return 是否是错误数据
     */
    public boolean isErrorData() {
        // A missing URL or a duration of zero or less marks the data unusable, and
        // resolveLocalSound then clears the sound.
        return TextUtils.isEmpty(audioUrl) || audioDuration <= 0;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }
}
