package com.jalnoren.utils;

/**
 * 统计用的文本
 */
public class AnalysisStrUitl {

    /**
     * 时长（秒）分段：1分钟以内、1-5分钟、5-10分钟、10-20分钟、20-30分钟、30分钟以上；0 及以下为空串
     */
    public static String getDuration4Analytics(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        long minutes = seconds / 60;
        if (minutes < 1) {
            return "1分钟以内";
        } else if (minutes < 5) {
            return "1-5分钟";
        } else if (minutes < 10) {
            return "5-10分钟";
        } else if (minutes < 20) {
            return "10-20分钟";
        } else if (minutes < 30) {
            return "20-30分钟";
        }
        return "30分钟以上";
    }
}
