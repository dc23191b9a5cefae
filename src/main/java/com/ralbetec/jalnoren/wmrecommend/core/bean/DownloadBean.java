package com.ralbetec.jalnoren.wmrecommend.core.bean;

/**
 * 系统下载记录（数据库 download_data 表的一行）
 */
public class DownloadBean {
    public int type;
    public String uniqueId;
    public long downloadId;
    public String downloadUrl;
    public String path;
    public String statsKey;
}
