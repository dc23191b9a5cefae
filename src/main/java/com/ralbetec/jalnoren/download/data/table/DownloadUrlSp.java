package com.ralbetec.jalnoren.download.data.table;

/**
 * Download table: url to key.
 */
public class DownloadUrlSp extends DownloadTable {
    private static final DownloadUrlSp INSTANCE = new DownloadUrlSp();

    private DownloadUrlSp() {
        super("bb_download_url");
    }

    public static DownloadUrlSp getInstance() {
        return INSTANCE;
    }
}
