package com.jalnoren.utils;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 音频播放：每个声音一个 MediaPlayer，以 id 区分。路径为存储中的文件、网址，或 assets 中的相对路径。
 * 页面暂停时暂停正在播放的声音，恢复时继续。
 */
public class MediaPlayerUtil {
    private static final String TAG = "MediaPlayerUtil";
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final AtomicInteger ID = new AtomicInteger(0);
    private static final MediaPlayerUtil INSTANCE = new MediaPlayerUtil();

    private final Map<Integer, MediaPlayer> players = new ConcurrentHashMap<>();
    /**
     * 因页面暂停而暂停的声音，恢复时继续播放
     */
    private final List<Integer> pausedByPage = new ArrayList<>();

    public static MediaPlayerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 播放声音，返回声音 id
     */
    public int playSound(String path, boolean isLoop) throws IOException {
        return playSound(path, isLoop, null);
    }

    public int playSound(String path, boolean isLoop, final MediaPlayerOnCompletionListener listener) throws IOException {
        final MediaPlayer player = new MediaPlayer();
        final int id = ID.incrementAndGet();
        try {
            setDataSource(player, path);
            player.setLooping(isLoop);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!mp.isLooping()) {
                        release(id);
                    }
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            player.release();
            throw e;
        }
        players.put(id, player);
        return id;
    }

    private static void setDataSource(MediaPlayer player, String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("empty sound path");
        }
        if (path.startsWith(ASSET_PREFIX)) {
            path = path.substring(ASSET_PREFIX.length());
        } else if (new File(path).exists() || path.startsWith("http")) {
            player.setDataSource(path);
            return;
        }
        AssetFileDescriptor afd = App.get().getAssets().openFd(path);
        try {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
            afd.close();
        }
    }

    /**
     * 声音时长（毫秒），读取失败时为 0
     */
    public long getSoundDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith(ASSET_PREFIX)) {
                path = path.substring(ASSET_PREFIX.length());
            }
            if (new File(path).exists()) {
                retriever.setDataSource(path);
            } else {
                AssetFileDescriptor afd = App.get().getAssets().openFd(path);
                try {
                    retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            LogUtil.e(TAG, "getSoundDuration " + e.getMessage());
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignore) {
            }
        }
    }

    public boolean isPlaying(int id) {
        MediaPlayer player = players.get(id);
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void pauseSound(int id) {
        MediaPlayer player = players.get(id);
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "pauseSound " + e.getMessage());
        }
    }

    public void resumeSound(int id) {
        MediaPlayer player = players.get(id);
        try {
            if (player != null && !player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException e) {
            LogUtil.e(TAG, "resumeSound " + e.getMessage());
        }
    }

    public void stopSound(int id) {
        MediaPlayer player = players.get(id);
        if (player == null) {
            return;
        }
        try {
            player.stop();
        } catch (IllegalStateException ignore) {
        }
        release(id);
    }

    public void stopAllSound() {
        for (Integer id : new ArrayList<>(players.keySet())) {
            stopSound(id);
        }
    }

    public void pauseAllSound() {
        for (Integer id : new ArrayList<>(players.keySet())) {
            pauseSound(id);
        }
    }

    public void resumeAllSound() {
        for (Integer id : new ArrayList<>(players.keySet())) {
            resumeSound(id);
        }
    }

    public void changeAudioVolume(int id, float volume) {
        MediaPlayer player = players.get(id);
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    private void release(int id) {
        MediaPlayer player = players.remove(id);
        if (player != null) {
            player.release();
        }
    }

    /**
     * 页面暂停：暂停正在播放的声音并记下
     */
    public void onPause() {
        synchronized (pausedByPage) {
            for (Integer id : new ArrayList<>(players.keySet())) {
                if (isPlaying(id)) {
                    pauseSound(id);
                    pausedByPage.add(id);
                }
            }
        }
    }

    /**
     * 页面恢复：继续页面暂停时正在播放的声音
     */
    public void onResume() {
        synchronized (pausedByPage) {
            for (Integer id : pausedByPage) {
                resumeSound(id);
            }
            pausedByPage.clear();
        }
    }

    /**
     * 页面销毁：停止并释放全部声音
     */
    public void onDestory() {
        synchronized (pausedByPage) {
            pausedByPage.clear();
        }
        stopAllSound();
    }

    /**
     * 游戏层通过路由播放的音效，与业务声音分开管理
     */
    public static class GameSound {
        private static final GameSound GAME_SOUND = new GameSound();
        private final MediaPlayerUtil player = new MediaPlayerUtil();

        public static GameSound get() {
            return GAME_SOUND;
        }

        /**
         * 播放失败时返回 0
         */
        public int playSound(String path, boolean isLoop) {
            try {
                return player.playSound(path, isLoop);
            } catch (IOException e) {
                LogUtil.e(TAG, "GameSound playSound " + e.getMessage());
                return 0;
            }
        }

        public boolean longSoundIsPlaying(int id) {
            return player.isPlaying(id);
        }

        /**
         * 时长（秒）
         */
        public double getSoundDuration(String path) {
            return player.getSoundDuration(path) / 1000.0;
        }

        public void pauseSound(int id) {
            player.pauseSound(id);
        }

        public void resumeSound(int id) {
            player.resumeSound(id);
        }

        public void stopSound(int id) {
            player.stopSound(id);
        }

        public void stopAllSound() {
            player.stopAllSound();
        }

        public void pauseAllSound() {
            player.pauseAllSound();
        }

        public void resumeAllSound() {
            player.resumeAllSound();
        }

        public void changeAudioVolume(int id, float volume) {
            player.changeAudioVolume(id, volume);
        }
    }
}
