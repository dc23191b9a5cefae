package com.ralbetec.jalnoren.download.template;

/**
 * Events of an icon or image download.
 */
public interface IIconDownloadListener {
    void onStart();

    void onCompleted(boolean success);
}
