package com.jalnoren.plugin.videocache.sourcestorage;

import com.jalnoren.plugin.videocache.proxy.SourceInfo;

/**
 * Persists SourceInfo per url; release frees whatever backs it.
 */
public interface SourceStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void release();
}
