/*
 * A SourceStorage that stores nothing: get always returns null, and put and release do nothing, so
 * no source information is kept between calls.
 */
package com.jalnoren.plugin.videocache.sourcestorage;

import com.jalnoren.plugin.videocache.proxy.SourceInfo;
import com.meituan.robust.ChangeQuickRedirect;

public class EmptySourceStorage implements SourceStorage {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public void release() {
    }
}
