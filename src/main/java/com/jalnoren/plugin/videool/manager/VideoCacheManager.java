/*
 * Stores three maps in SpUtil as Gson JSON: played video lists per list id, the last video and
 * seek value per album id, and recently played items with a timestamp per video id. Each map is
 * read from its key on its getter's first call and kept in memory. Each method that changes a map
 * writes the whole map back. Local files are found by hashing the last path segment of a video's
 * aliUrl or url. clearAllCache deletes the recorded local files on a background thread, then
 * empties the maps and the stored strings.
 */
package com.jalnoren.plugin.videool.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.jalnoren.plugin.downloadmanager.helper.VideoDownloadHelper;
import com.jalnoren.plugin.videool.bean.VideoItemBean;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.jalnoren.utils.SdUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建描述：儿歌播放缓存管理
 */
public class VideoCacheManager {

    public static final String LAST_POSITION_KEY = "VIDOE_LAST_POSITION";
    public static final String CACHE_KEY = "VIDEO_CACHE";
    public static final String FILE_CACHE_KEY = "VIDEO_FILE_CACHE";

    /**
     * The three map fields below are null until their getter first runs, and null again after
     * clearAllCache.
     */
    private static VideoCacheManager instance;

    //播放过的缓存table
    private Map<String, List<VideoItemBean>> videoListCache = null;
    //Table的最后播放记录
    private Map<String, Pair<String, Long>> lastPositionMap = null;
    //最近播放的文件处理
    private Map<String, Pair<Long, VideoItemBean>> fileCacheMap = null;

    private VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    //记录历史记录
    public synchronized void recordFileCache(VideoItemBean videoItemBean) {
        Map<String, Pair<Long, VideoItemBean>> map = getFileCache();
        // Keyed by videoId, so replaying the same video replaces its entry and refreshes its time;
        // recording id "a" twice leaves one entry with the later timestamp.
        map.put(videoItemBean.getVideoId(), new Pair(System.currentTimeMillis(), videoItemBean));
        SpUtil.putString(FILE_CACHE_KEY, new Gson().toJson(map));
    }

    /**
     * Replaces the in-memory map as well as the stored JSON; after a null value the next
     * getFileCache call finds an empty string and returns a new empty map.
     */
    public void saveFileCache(Map<String, Pair<Long, VideoItemBean>> value) {
        fileCacheMap = value;
        if (value == null) {
            SpUtil.putString(FILE_CACHE_KEY, "");
        } else {
            SpUtil.putString(FILE_CACHE_KEY, new Gson().toJson(value));
        }
    }

    public Map<String, Pair<Long, VideoItemBean>> getFileCache() {
        if (fileCacheMap == null) {
            String dataTempString = SpUtil.getString(FILE_CACHE_KEY, "");
            if (!TextUtils.isEmpty(dataTempString)) {

                try {
                    fileCacheMap = new Gson().fromJson(dataTempString, (new TypeToken<Map<String,
                            Pair<Long, VideoItemBean>>>() {
                    }).getType());
                } catch (Exception ex) {
                    // The unreadable string is erased so the next process start does not try to
                    // parse it again; fileCacheMap stays null and becomes an empty map below.
                    SpUtil.putString(FILE_CACHE_KEY, "");
                }
            }
        }
        // Never returns null, and callers such as recordFileCache mutate this same instance, so a
        // change is visible in memory before it is written.
        if (fileCacheMap == null) {
            fileCacheMap = new HashMap<>();
        }
        return fileCacheMap;
    }

    //本地是否已经有视频资源缓存
    public boolean hasLocalFile(VideoItemBean videoItemBean) {
        return !TextUtils.isEmpty(getLocalPath(videoItemBean));
    }

    //本地是否存在完整的视频文件
    public String getLocalPath(VideoItemBean videoItemBean) {
        if (videoItemBean == null) {
            return null;
        } else {

            // The aliUrl copy wins; the url copy is checked only when no file for aliUrl exists,
            // and null means neither file is on disk.
            String aliPath = getLocalFilePath(hashUrl(videoItemBean.getAliUrl()));
            if (!TextUtils.isEmpty(aliPath)) {
                return aliPath;
            }

            String path = getLocalFilePath(hashUrl(videoItemBean.getUrl()));

            if (!TextUtils.isEmpty(path)) {
                return path;
            } else {
                return null;
            }
        }
    }

    //本地是否存在完整的视频文件
    public String getLocalFilePath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        } else {
            // A path counts only if the file really exists, so a deleted download makes
            // hasLocalFile false.
            String filePath = VideoDownloadHelper.getFilePath(null, fileName);
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                return filePath;
            } else {
                return null;
            }
        }
    }

    public Map<String, List<VideoItemBean>> getVideoListCache() {
        if (videoListCache == null) {
            String dataTempString = SpUtil.getString(CACHE_KEY, "");
            if (!TextUtils.isEmpty(dataTempString)) {
                try {
                    videoListCache = new Gson().fromJson(dataTempString, (new TypeToken<Map<String, List<VideoItemBean>>>() {
                    }).getType());
                } catch (Exception ex) {
                    SpUtil.putString(CACHE_KEY, "");
                }
            }
        }
        if (videoListCache == null) {
            videoListCache = new HashMap<>();
        }
        return videoListCache;
    }

    //保存播放列表历史记录
    public synchronized void saveVideoList(String id, List<VideoItemBean> listData) {
        Map<String, List<VideoItemBean>> tempVideoListCache = getVideoListCache();
        // Replaces the whole list stored under id rather than merging into it.
        tempVideoListCache.put(id, listData);
        SpUtil.putString(CACHE_KEY, new Gson().toJson(tempVideoListCache));
    }

    //获取播放列表历史记录
    public List<VideoItemBean> getVideoList(String contentId) {
        Map<String, List<VideoItemBean>> tempVideoListCache = getVideoListCache();
        return tempVideoListCache.get(contentId);
    }

    public Map<String, Pair<String, Long>> getLastPositionMap() {
        if (lastPositionMap == null) {
            String dataTempString = SpUtil.getString(LAST_POSITION_KEY, "");

            if (!TextUtils.isEmpty(dataTempString)) {
                try {
                    lastPositionMap = new Gson().fromJson(dataTempString, (new TypeToken<Map<String, Pair<String, Long>>>() {
                    }).getType());
                } catch (Exception ex) {
                    SpUtil.putString(LAST_POSITION_KEY, "");
                }
            }
        }
        if (lastPositionMap == null) {
            lastPositionMap = new HashMap<>();
        }
        return lastPositionMap;
    }

    //记录上次播放专辑位置记录
    public synchronized void saveLastPosition(String id, String videoId, Long seekId) {
        Map<String, Pair<String, Long>> tempLastPositionMap = getLastPositionMap();
        // One entry per id; saving again for the same id overwrites the previous video and seek
        // value.
        tempLastPositionMap.put(id, new Pair(videoId, seekId));
        SpUtil.putString(LAST_POSITION_KEY, new Gson().toJson(tempLastPositionMap));
    }

    //获取上次的播放记录
    public Pair<String, Long> getLastPosition(String id) {
        Map<String, Pair<String, Long>> tempLastPositionMap = getLastPositionMap();
        return tempLastPositionMap.get(id);
    }

    //移除指定专辑的上次播放记录
    public synchronized void removeLastPosition(String lastId) {
        Map<String, Pair<String, Long>> tempLastPositionMap = getLastPositionMap();
        tempLastPositionMap.remove(lastId);
        SpUtil.putString(LAST_POSITION_KEY, new Gson().toJson(tempLastPositionMap));
    }


    public static void clearAllCache() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    Map<String, Pair<Long, VideoItemBean>> map;
                    synchronized (VideoCacheManager.getInstance()) {
                        // A copy is taken under the manager's lock so the files can be deleted
                        // without holding it while the live map keeps changing.
                        map = new HashMap<>(VideoCacheManager.getInstance().getFileCache());
                    }
                    if (map != null && !map.isEmpty()) {
                        Set<String> set = map.keySet();
                        Iterator iterator = set.iterator();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            Pair<Long, VideoItemBean> pair = (Pair) map.get(key);
                            if (pair != null) {
                                VideoItemBean item = pair.second;
                                // An exception here ends the loop early, but the catch below lets
                                // the clearing block still run.
                                SdUtil.deleteFolderFile(VideoCacheManager.getInstance().getLocalPath(item), true);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                VideoCacheManager manager = VideoCacheManager.getInstance();
                synchronized (manager) {
                    // Nulling the fields makes the next getter calls read the just-emptied strings
                    // and start from new empty maps.
                    manager.fileCacheMap = null;
                    manager.videoListCache = null;
                    manager.lastPositionMap = null;
                    //清空缓存文件
                    SpUtil.putString(FILE_CACHE_KEY, "");

                    //清空播放列表历史记录
                    SpUtil.putString(CACHE_KEY, "");

                    SpUtil.putString(LAST_POSITION_KEY, "");
                }

            }
        }.start();
    }


    //由URL末尾的文件名生成MD5文件名
    public String hashUrl(String url) {
        // Only the part after the last slash is hashed, so "x/a/song.mp4" and "y/song.mp4" share
        // one local file name; a value with no slash gives null, which getLocalFilePath reports as
        // no file.
        if (!TextUtils.isEmpty(url) && url.contains("/")) {
            url = url.substring(url.lastIndexOf("/") + 1);
            return MD5.md5For32BitLowercase(url);
        } else {
            return null;
        }
    }

}
