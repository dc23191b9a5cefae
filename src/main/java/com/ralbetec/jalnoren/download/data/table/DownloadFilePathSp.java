package com.ralbetec.jalnoren.download.data.table;

/**
 * Download table: file path to key.
 */
public class DownloadFilePathSp extends DownloadTable {
    private static final DownloadFilePathSp INSTANCE = new DownloadFilePathSp();

    private DownloadFilePathSp() {
        super("bb_download_file_path");
    }

    public static DownloadFilePathSp getInstance() {
        return INSTANCE;
    }
}
