package com.jalnoren.plugin.soundevaluation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.ISoundEvaluation;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.BBHelper;

import java.io.File;

/**
 * 语音评测插件：录下跟读的声音并可回放。评分由评测厂商的服务给出，本构建不含评测 SDK，
 * 没有评分服务（isEnable 为 false），离线资源也无处下载。
 */
public class PluginSoundEvaluation extends AppModule<ISoundEvaluation> implements ISoundEvaluation {
    private static final String TAG = "SoundEvaluation";
    static final int REQUEST_RECORD_AUDIO = 8504;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String soundPath;

    public PluginSoundEvaluation(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "SoundEvaluation";
    }

    @Override
    public String desc() {
        return "语音评测";
    }

    @Override
    public ISoundEvaluation getModuleImpl() {
        return this;
    }

    @Override
    public void init(String content) {
        BBLogUtil.d(TAG, "评测服务不存在，仅录音与回放：" + content);
    }

    /**
     * 评分服务是否可用
     */
    @Override
    public boolean isEnable() {
        return false;
    }

    @Override
    public boolean isHasRecordPermission() {
        return BBHelper.getAppContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestRecordAudioPermssion() {
        Activity activity = App.get().getCurAct();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    @Override
    public void start(String content) {
        release();
        if (!isHasRecordPermission()) {
            return;
        }
        File dir = new File(BBHelper.getAppContext().getCacheDir(), "soundevaluation");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String path = new File(dir, System.currentTimeMillis() + ".m4a").getAbsolutePath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaRecorder.release();
            return;
        }
        recorder = mediaRecorder;
        soundPath = path;
    }

    @Override
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音过短，没有可用的声音
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    @Override
    public void cancel() {
        stop();
        if (soundPath != null) {
            new File(soundPath).delete();
            soundPath = null;
        }
    }

    @Override
    public void playBack() {
        stopPlayBack();
        if (soundPath == null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(soundPath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(mp -> stopPlayBack());
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    public void stopPlayBack() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void release() {
        stop();
        stopPlayBack();
    }

    @Override
    public String getSoundPath() {
        return soundPath;
    }

    @Override
    public void downloadOffLineResource(String appId, String clientInfo) {
        BBLogUtil.d(TAG, "评测服务不存在，没有可下载的离线资源：" + appId);
    }

    @Override
    public boolean isOffLineResourceExist() {
        return false;
    }
}
