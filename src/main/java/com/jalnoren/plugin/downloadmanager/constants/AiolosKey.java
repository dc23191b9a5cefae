package com.jalnoren.plugin.downloadmanager.constants;

/**
 * 描述：聚合统计类
 */
public class AiolosKey {
    //下载开始
    public static final String KEY_DOWNLOAD_START = "E8E1F5F5-4FA9-8D0B-4451-7D919D36C2AF";
    //下载开始，继续下载
    public static final String KEY_DOWNLOAD_START_CONTINUE = "AC079104-0E83-1FFA-2DB1-C5418D4187C7";
    //下载完成
    public static final String KEY_DOWNLOAD_COMPLETED = "F1C01D9C-296E-6562-8BAE-84B73F3661A9";
    //下载完成，继续完成
    public static final String KEY_DOWNLOAD_COMPLETED_CONTINUE = "EF9D1E04-CE67-098B-85BC-4EF7686D1F48";
    //下载耗时
    public static final String KEY_DOWNLOAD_CONSUME_TIME = "E062D023-F2C4-3724-9378-EF9E780F6220";
}
