/*
 * Decodes SVGA animations from app assets, keeps decoded results in a soft-reference cache, and
 * merges concurrent requests for the same asset into one decode. parseAndKeep first checks the
 * cache and hands a hit to HandlerUtil.postEnqueue. On a miss it either appends the callback to
 * the pending list for that path or creates that list and starts a decode. The decode's completion
 * handler caches the entity, removes the pending list under the instance lock, and then notifies
 * each listener outside the lock. parse skips both the cache and the merging.
 */
package com.jalnoren.widgets.bbsvga;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BBSVGAHelper {

    /**
     * Created when the class loads, so the constructor, and with it BBHelper.getAppContext() and
     * the parser init, runs at that point.
     */
    private static BBSVGAHelper INSTANCE = new BBSVGAHelper();

    public static BBSVGAHelper getInstance() {
        return INSTANCE;
    }

    private final SVGAParser svgaParser;
    /**
     * Soft references let decoded entities be reclaimed under memory pressure; getCacheData
     * removes an entry once its referent is gone.
     */
    private final Map<String, SoftReference<SVGAVideoEntity>> svgaDataMap;
    private final Map<String, SVGAVideoEntity> svgaDataStrongReferenceMap;
    // Listeners waiting for a parse of the same path that is still running
    private final Map<String, List<SVGAParser.ParseCompletion>> parseCompletionListenerMap;


    public BBSVGAHelper() {
        svgaParser = SVGAParser.Companion.shareParser();
        svgaDataMap = new HashMap<>();
        svgaDataStrongReferenceMap = new HashMap<>();
        parseCompletionListenerMap = new HashMap<>();
        svgaParser.init(BBHelper.getAppContext());
    }

    /**
     * Returns null for an empty path or a miss. The strong map is checked before the soft map, and
     * a soft entry whose referent was cleared is removed, so the next parseAndKeep for that path
     * decodes again.
     */
    public SVGAVideoEntity getCacheData(String assetsPath) {
        if (TextUtils.isEmpty(assetsPath)) {
            return null;
        }
        SVGAVideoEntity videoEntity = svgaDataStrongReferenceMap.get(assetsPath);
        if (videoEntity != null) {
            return videoEntity;
        }
        // The containsKey guard keeps get() from being called on a missing SoftReference.
        if (svgaDataMap.containsKey(assetsPath)) {
            videoEntity = svgaDataMap.get(assetsPath).get();
        }
        if (videoEntity != null) {
            LogUtil.printBorder().e("Test331", "SVGA 使用缓存数据：" + assetsPath);
        } else {
            svgaDataMap.remove(assetsPath);
        }
        return videoEntity;
    }

    /**
     * No caching or merging here, so two calls for the same path run two decodes.
     */
    public void parse(String assetsPath, SVGAParser.ParseCompletion callback) {
        svgaParser.decodeFromAssets(assetsPath, callback, null);
    }

    /**
     * When isWeakReference is false, the call goes straight to parse. Being synchronized makes the
     * cache check, the pending-list lookup and the registration atomic against the completion
     * handlers, which lock the same instance. For example, if two views ask for the same uncached
     * path, the first creates the list [cb1] and starts a decode, the second adds cb2, and both
     * get the same entity.
     */
    public synchronized void parseAndKeep(String assetsPath, SVGAParser.ParseCompletion callback, boolean isWeakReference) {
        if (TextUtils.isEmpty(assetsPath)) {
            // An empty path is reported as an error on the caller's thread, before any lookup.
            if (callback != null) {
                callback.onError();
            }
            return;
        }
        if (!isWeakReference) {
            parse(assetsPath, callback);
            return;
        }
        SVGAVideoEntity videoEntity = getCacheData(assetsPath);
        if (videoEntity != null) {
            LogUtil.printBorder().e("BBSVGA", "SVGA 使用缓存数据：" + assetsPath);
            if (callback != null) {
                // The entity and callback are copied to final locals for the anonymous Runnable,
                // and the callback is passed to HandlerUtil.postEnqueue rather than called
                // directly.
                final SVGAVideoEntity entity = videoEntity;
                final SVGAParser.ParseCompletion listener = callback;
                HandlerUtil.postEnqueue(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(entity);
                    }
                });
            }
            return;
        }

        // A decode for this path is already running, so the callback only joins its list. The same
        // callback instance is never added twice, so it fires once.
        if (parseCompletionListenerMap.containsKey(assetsPath)) {
            try {
                List<SVGAParser.ParseCompletion> parseCompletionList = parseCompletionListenerMap.get(assetsPath);
                if (callback != null && !parseCompletionList.contains(callback)) {
                    parseCompletionList.add(callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If the duplicate check fails, the callback still joins the pending list, so the
                // listeners already in it keep waiting; only a missing list is replaced. No decode
                // is started here.
                List<SVGAParser.ParseCompletion> parseCompletionList = parseCompletionListenerMap.get(assetsPath);
                if (parseCompletionList == null) {
                    parseCompletionList = new CopyOnWriteArrayList<>();
                }
                if (callback != null) {
                    parseCompletionList.add(callback);
                }
                parseCompletionListenerMap.put(assetsPath, parseCompletionList);
            }
            return;
        }

        // The list is registered before the decode starts, so requests that arrive during the
        // decode join it. A null callback is not stored, but the decode still runs and fills the
        // cache.
        List<SVGAParser.ParseCompletion> parseCompletionList = new CopyOnWriteArrayList<>();
        if (callback != null) {
            parseCompletionList.add(callback);
        }
        parseCompletionListenerMap.put(assetsPath, parseCompletionList);


        svgaParser.decodeFromAssets(assetsPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                List<SVGAParser.ParseCompletion> callbacks;
                // Caching and removing the list in one locked block means a later request either
                // sees the pending list or gets a cache hit, never neither.
                synchronized (BBSVGAHelper.this) {
                    svgaDataMap.put(assetsPath, new SoftReference<>(videoItem));
                    callbacks = parseCompletionListenerMap.remove(assetsPath);
                }
                // Listeners run outside the lock. An exception from one is printed and the rest
                // are still called.
                if (callbacks != null && callbacks.size() > 0) {
                    for (SVGAParser.ParseCompletion callback : callbacks) {
                        try {
                            callback.onComplete(videoItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError() {
                List<SVGAParser.ParseCompletion> callbacks;
                // Nothing is cached on error, and the list is removed, so the next request starts
                // a fresh decode.
                synchronized (BBSVGAHelper.this) {
                    callbacks = parseCompletionListenerMap.remove(assetsPath);
                }
                if (callbacks != null && callbacks.size() > 0) {
                    for (SVGAParser.ParseCompletion callback : callbacks) {
                        try {
                            callback.onError();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, null);

    }
}
