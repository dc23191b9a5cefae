/*
 * Keeps three JSON-backed maps in SpUtil string storage: per-header lists of VideoOlItemBean,
 * per-header last-played (id, position) pairs, and played files keyed by id. Each save method
 * first loads its map through the matching getter, changes it, then writes the whole map back as
 * JSON, so the stored value holds the full map rather than one entry. The list and position maps
 * are parsed once and kept in fields; the file map is parsed again on every read. Unreadable JSON
 * clears the stored key and falls back to an empty map.
 */
package com.jalnoren.plugin.videool.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.jalnoren.plugin.downloadmanager.helper.VideoDownloadHelper;
import com.jalnoren.plugin.videool.bean.VideoOlItemBean;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoOlCache {
    /**
     * Storage keys under which each whole map is written as one JSON string.
     */
    public static final String LIST_CACHE_KEY = "VIDEO_OL_LIST_CACHE";
    public static final String LAST_POSITION_KEY = "VIDEO_OL_LAST_POSITION";
    public static final String FILE_CACHE_KEY = "VIDEO_OL_FILE_CACHE";

    private static VideoOlCache instance;
    /**
     * Null until first read; the getters fill these and never return null.
     */
    private Map<String, List<VideoOlItemBean>> listCache = null;
    private Map<String, Pair<String, Long>> lastPositionCache = null;
    private Map<String, VideoOlItemBean> fileCache = null;

    private VideoOlCache() {
    }

    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static VideoOlCache getInstance() {
        if (instance == null) {
            synchronized (VideoOlCache.class) {
                if (instance == null) {
                    instance = new VideoOlCache();
                }
            }
        }
        return instance;
    }

    public void saveFile(VideoOlItemBean file) {
        Map<String, VideoOlItemBean> fileCache = getFileCache();
        // Stamps the current time before storing, so saving the same id again replaces its entry
        // with a newer play time.
        file.setPlayTime(System.currentTimeMillis());
        fileCache.put(file.getId(), file);
        SpUtil.putString(FILE_CACHE_KEY, new Gson().toJson(fileCache));
    }

    public Map<String, VideoOlItemBean> getFileCache() {
        // always reloaded, since setFileCache only writes the stored copy
        fileCache = null;
        String json = SpUtil.getString(FILE_CACHE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                fileCache = new Gson().fromJson(json, new TypeToken<Map<String, VideoOlItemBean>>() {
                }.getType());
            } catch (Exception e) {
                // Wipes the bad value so the next read starts from an empty map instead of failing
                // again.
                SpUtil.putString(FILE_CACHE_KEY, "");
            }
        }
        if (fileCache == null) {
            fileCache = new HashMap<>();
        }
        return fileCache;
    }

    public Map<String, List<VideoOlItemBean>> getListCache() {
        // Parsed only while the field is null, so later saveList calls update this same map object
        // and no reload is needed.
        if (listCache == null) {
            String json = SpUtil.getString(LIST_CACHE_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    listCache = new Gson().fromJson(json, new TypeToken<Map<String, List<VideoOlItemBean>>>() {
                    }.getType());
                } catch (Exception e) {
                    SpUtil.putString(LIST_CACHE_KEY, "");
                }
            }
        }
        // Reached both when nothing was stored and when parsing failed or yielded null.
        if (listCache == null) {
            listCache = new HashMap<>();
        }
        return listCache;
    }

    public Map<String, Pair<String, Long>> getLastPositionCache() {
        if (lastPositionCache == null) {
            String json = SpUtil.getString(LAST_POSITION_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    lastPositionCache = new Gson().fromJson(json, new TypeToken<Map<String, Pair<String, Long>>>() {
                    }.getType());
                } catch (Exception e) {
                    SpUtil.putString(LAST_POSITION_KEY, "");
                }
            }
        }
        if (lastPositionCache == null) {
            lastPositionCache = new HashMap<>();
        }
        return lastPositionCache;
    }

    /**
     * Writes storage only; a null map stores an empty string, which the next getFileCache read
     * turns into an empty map.
     */
    public void setFileCache(Map<String, VideoOlItemBean> cache) {
        if (cache == null) {
            SpUtil.putString(FILE_CACHE_KEY, "");
        } else {
            SpUtil.putString(FILE_CACHE_KEY, new Gson().toJson(cache));
        }
    }

    public void saveList(String header, List<VideoOlItemBean> list) {
        Map<String, List<VideoOlItemBean>> listCache = getListCache();
        listCache.put(header, list);
        SpUtil.putString(LIST_CACHE_KEY, new Gson().toJson(listCache));
    }

    /**
     * Returns null when no position was saved for the header.
     */
    public Pair<String, Long> getLastPosition(String header) {
        return getLastPositionCache().get(header);
    }

    /**
     * Replaces any earlier pair for the header, so only one last position is kept per header.
     */
    public void saveLastPosition(String header, String id, Long position) {
        Map<String, Pair<String, Long>> lastPositionCache = getLastPositionCache();
        lastPositionCache.put(header, new Pair<>(id, position));
        SpUtil.putString(LAST_POSITION_KEY, new Gson().toJson(lastPositionCache));
    }

    public List<VideoOlItemBean> getList(String key) {
        return getListCache().get(key);
    }

    /**
     * False when no path can be built or nothing exists at that path yet.
     */
    public boolean isFileDownloaded(VideoOlItemBean file) {
        String filePath = getFilePath(file);
        return !TextUtils.isEmpty(filePath) && (new File(filePath)).exists();
    }

    public String getFilePath(VideoOlItemBean file) {
        if (file == null) {
            return null;
        }
        // An empty id yields no path, so such an item never counts as downloaded.
        if (file.getId().isEmpty()) {
            return null;
        }
        return VideoDownloadHelper.getFilePath(null, file.getId() + "");
    }
}
