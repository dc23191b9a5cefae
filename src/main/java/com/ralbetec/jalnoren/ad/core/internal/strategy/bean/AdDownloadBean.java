package com.ralbetec.jalnoren.ad.core.internal.strategy.bean;

/**
 * One download of an ad (a row of the ad_download table, DownloadDao): its type
 * (SystemDownloadBean.TYPE_APP, TYPE_VIDEO, TYPE_AUDIO), the id it is known by (the package of an
 * app), the system download id, the url and file, the state (DownloadManager.STATUS_*), when it
 * started, and the report links of its download and install steps.
 */
public class AdDownloadBean {
    public long _id;
    public int type;
    public String uniqueId;
    public long downloadId;
    public String downloadUrl;
    public String path;
    public int state;
    public long downloadTime;
    public String startDownloadUrl;
    public String downloadedUrl;
    public String startInstallUrl;
    public String installedUrl;

    @Override
    public String toString() {
        return "AdDownloadBean{_id=" + _id + ", type=" + type + ", uniqueId=" + uniqueId + ", downloadId=" + downloadId
                + ", downloadUrl=" + downloadUrl + ", path=" + path + ", state=" + state + ", downloadTime=" + downloadTime + '}';
    }
}
