package com.ralbetec.jalnoren.download.data.table;

/**
 * Download table: key to the record JSON.
 */
public class DownloadInfoSp extends DownloadTable {
    private static final DownloadInfoSp INSTANCE = new DownloadInfoSp();

    private DownloadInfoSp() {
        super("bb_download_info");
    }

    public static DownloadInfoSp getInstance() {
        return INSTANCE;
    }
}
