package com.ralbetec.jalnoren.network.cache.model;

/**
 * DEFAULT: plain HTTP caching by OkHttp, with the cached copy used when the network fails.
 * SPECIALCACHE: the parsed result is kept on disk under a cache key (see Transformer.switchCache)
 * and served when it is fresh or when the request fails.
 */
public enum CacheMode {
    DEFAULT,
    SPECIALCACHE
}
