package com.jalnoren.plugin.musicalbum;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.jalnoren.plugin.videool.bean.ZTVideoTagInfoBean;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.net.MediaDataApiManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 专辑音频播放：按顺序播放一个专辑的音频；在线播放的音频同时下载到本地，下次从本地播放
 */
public class MusicPlayer {

    private static final String SP_NAME = "music_album";
    private static final String KEY_DOWNLOADED = "downloaded";

    private static final MusicPlayer INSTANCE = new MusicPlayer();

    private MediaPlayer mediaPlayer;
    private String albumId = "";
    private String albumName = "";
    private List<MusicAlbumBean.MusicBean> list = new ArrayList<>();
    private int index = -1;

    public static MusicPlayer get() {
        return INSTANCE;
    }

    /**
     * 从 specifyId 那首开始播放专辑（没有这首时从第一首）
     */
    public void play(String albumId, String albumName, List<MusicAlbumBean.MusicBean> list, String specifyId) {
        stop();
        this.albumId = albumId;
        this.albumName = albumName;
        this.list = new ArrayList<>(list);
        int start = 0;
        for (int i = 0; i < this.list.size(); i++) {
            if (TextUtils.equals(this.list.get(i).mediaId, specifyId)) {
                start = i;
                break;
            }
        }
        playAt(start);
    }

    private void playAt(int position) {
        releasePlayer();
        if (position < 0 || position >= list.size()) {
            index = -1;
            return;
        }
        index = position;
        MusicAlbumBean.MusicBean music = list.get(position);
        File file = getFile(music.mediaId);
        if (!file.exists() && TextUtils.isEmpty(music.url)) {
            fetchUrl(position, music);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> playAt(index + 1));
        player.setOnErrorListener((mp, what, extra) -> {
            playAt(index + 1);
            return true;
        });
        mediaPlayer = player;
        boolean local = file.exists();
        try {
            player.setDataSource(local ? file.getAbsolutePath() : music.url);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            playAt(index + 1);
            return;
        }
        if (!local) {
            download(music);
        }
    }

    /**
     * 取这首的播放地址后播放它；取不到时播下一首（已停止或换了专辑时不再播）
     */
    private void fetchUrl(int position, MusicAlbumBean.MusicBean music) {
        MediaDataApiManager manager = MediaDataApiManager.getInstance();
        manager.create(MusicAlbumApi.class).getPlayUrl(manager.getFullUrl(MusicAlbumApi.PLAY_URL_PATH), music.mediaId, 0, 0, "zh")
                .enqueue(new Callback<BBResponse<ZTVideoTagInfoBean>>() {
                    @Override
                    public void onResponse(Call<BBResponse<ZTVideoTagInfoBean>> c, Response<BBResponse<ZTVideoTagInfoBean>> response) {
                        BBResponse<ZTVideoTagInfoBean> body = response.body();
                        if (body != null && body.isSuccess() && body.getData() != null && !TextUtils.isEmpty(body.getData().url)) {
                            music.url = body.getData().url;
                        }
                        onUrl(position, music);
                    }

                    @Override
                    public void onFailure(Call<BBResponse<ZTVideoTagInfoBean>> c, Throwable t) {
                        onUrl(position, music);
                    }
                });
    }

    private void onUrl(int position, MusicAlbumBean.MusicBean music) {
        if (index != position || list.get(position) != music) {
            return;
        }
        playAt(TextUtils.isEmpty(music.url) ? position + 1 : position);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stop() {
        releasePlayer();
        index = -1;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * 播放状态：是否在播、专辑和当前音频
     */
    public String getState() {
        JSONObject state = new JSONObject();
        try {
            state.put("isPlaying", isPlaying());
            if (index >= 0) {
                MusicAlbumBean.MusicBean music = list.get(index);
                state.put("albumId", albumId);
                state.put("albumName", albumName);
                state.put("mediaId", music.mediaId);
                state.put("name", music.name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return state.toString();
    }

    private static File getFile(String mediaId) {
        File dir = new File(BBHelper.getAppContext().getFilesDir(), "music");
        return new File(dir, mediaId + ".mp3");
    }

    private void download(MusicAlbumBean.MusicBean music) {
        if (TextUtils.isEmpty(music.url)) {
            return;
        }
        File file = getFile(music.mediaId);
        String album = albumId;
        String name = albumName;
        DownloadManager.download(music.url, file.getAbsolutePath(), new DownloadListener() {
            @Override
            public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
                addDownloaded(album, name, music, file);
            }
        });
    }

    private static SharedPreferences sp() {
        return BBHelper.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static synchronized void addDownloaded(String albumId, String albumName, MusicAlbumBean.MusicBean music, File file) {
        try {
            JSONArray list = new JSONArray(sp().getString(KEY_DOWNLOADED, "[]"));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < list.length(); i++) {
                if (!TextUtils.equals(list.getJSONObject(i).optString("mediaId"), music.mediaId)) {
                    kept.put(list.getJSONObject(i));
                }
            }
            kept.put(new JSONObject().put("albumId", albumId).put("albumName", albumName)
                    .put("mediaId", music.mediaId).put("name", music.name).put("path", file.getAbsolutePath()));
            sp().edit().putString(KEY_DOWNLOADED, kept.toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 已下载的音频（文件还在的）
     */
    public static synchronized String getDownloaded() {
        JSONArray kept = new JSONArray();
        try {
            JSONArray list = new JSONArray(sp().getString(KEY_DOWNLOADED, "[]"));
            for (int i = 0; i < list.length(); i++) {
                if (new File(list.getJSONObject(i).optString("path")).exists()) {
                    kept.put(list.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return kept.toString();
    }
}
