/*
 * Fixed analytics event identifiers that the voice-pack code passes to AiolosAnalytics record,
 * start and end calls for entry, download, unzip and timing events.
 */
package com.jalnoren.plugin.googledownloadsound;

public class AnalyticsEventIds {
    public static final String SOUND_ENTRY_EVENT = "bf26a702-a21e-4acd-9bb1-cb7893d22953";//外语语音入口
    public static final String DOWNLOAD_EVENT = "2cf1721c-3f28-4f2c-9a78-9209a74d29a6";//外语语音下载状态
    public static final String SOUND_PATH_EVENT = "70b75319-8b9c-417d-bb92-e5a1d141e090";// 进游戏取语音路径的统计
    public static final String UNZIP_EVENT = "ad890f8a-d3b3-4ed2-a2d3-1aec1335ec98";//外语解压缩情况
    /**
     * Started in the download listener's onStart and ended in either onCompleted or onFailed.
     */
    public static final String DOWNLOAD_TIMER_EVENT = "5efcbdfb-6c79-4541-907a-7b86d9f3536a";//外语语音下载的时长
    ;
    public static final String APP_VOICE_TIMER_EVENT = "c6df8083-3ca9-4773-b0f7-954ce9efb0d8";// 外语语音就绪，等待应用普通话语音的时长
    public static final String UNZIP_TIMER_EVENT = "5383df4e-6190-41f8-938f-831f36764a0b";//进游戏，外语语音解压缩就绪时长，含等待应用普通话语音的时长
}
