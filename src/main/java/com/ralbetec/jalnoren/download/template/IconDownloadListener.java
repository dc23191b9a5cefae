package com.ralbetec.jalnoren.download.template;

/**
 * Icon listener that only needs the result.
 */
public abstract class IconDownloadListener implements IIconDownloadListener {

    @Override
    public void onStart() {
    }
}
