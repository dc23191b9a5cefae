package com.jalnoren.plugin.recordnew;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IRecord;
import com.ralbetec.jalnoren.base.BBHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录音插件：录音与变声播放、音量（分贝）监听
 */
public class PluginRecordNew extends AppModule<IRecord> implements IRecord {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 每个录音文件录制时要求的变声参数（速度、音调、速率），播放时生效
     */
    private final Map<String, float[]> soundParams = new HashMap<>();
    private final List<Double> decibelsList = new ArrayList<>();
    private MediaRecorder recorder;
    private String recordPath;
    private MediaPlayer player;
    private boolean muteListen;

    public PluginRecordNew(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "RecordNew";
    }

    @Override
    public String desc() {
        return "录音";
    }

    @Override
    public IRecord getModuleImpl() {
        return this;
    }

    @Override
    public boolean canRecord() {
        Context context = BBHelper.getAppContext();
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
                && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean start(String path) {
        stopRecorder();
        if (!canRecord()) {
            return false;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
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
            return false;
        }
        recorder = mediaRecorder;
        recordPath = path;
        return true;
    }

    private void stopRecorder() {
        handler.removeCallbacksAndMessages(null);
        muteListen = false;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (Exception e) {
            // 录制时间过短时 stop 失败，文件不可用
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    @Override
    public void startRecord(String path, float tempo, float pitch, float rate) {
        if (start(path)) {
            soundParams.put(path, new float[]{tempo, pitch, rate});
        }
    }

    @Override
    public void stopRecord() {
        stopRecorder();
    }

    @Override
    public void playRecord(String path) {
        stopPlayRecord();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            float[] params = soundParams.get(path);
            if (params != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 速率同时改变速度与音调
                mediaPlayer.setPlaybackParams(new PlaybackParams()
                        .setSpeed(params[0] * params[2]).setPitch(params[1] * params[2]));
            }
            mediaPlayer.setOnCompletionListener(mp -> stopPlayRecord());
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    public void stopPlayRecord() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
    }

    /**
     * 当前音量的分贝值，未录音时为 0
     */
    private double decibels() {
        if (recorder == null) {
            return 0;
        }
        int amplitude = recorder.getMaxAmplitude();
        return amplitude > 0 ? 20 * Math.log10(amplitude) : 0;
    }

    @Override
    public float recordAveragePower() {
        return (float) decibels();
    }

    @Override
    public void startMuteListen() {
        muteListen = start(new File(BBHelper.getAppContext().getCacheDir(), "record/listen.m4a").getAbsolutePath());
    }

    @Override
    public void stopMuteListen() {
        if (muteListen) {
            stopRecorder();
        }
    }

    @Override
    public boolean isMuteListen() {
        return muteListen;
    }

    @Override
    public void onlyMicVolumeListen() {
        // 只监听麦克风音量
        startMuteListen();
    }

    @Override
    public boolean startRecordDecibels(int interval, int maxLength, String audioFileName) {
        if (interval <= 0 || maxLength <= 0 || audioFileName == null || audioFileName.isEmpty()) {
            return false;
        }
        decibelsList.clear();
        if (!start(new File(BBHelper.getAppContext().getCacheDir(), "record/" + audioFileName).getAbsolutePath())) {
            return false;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                decibelsList.add(decibels());
                handler.postDelayed(this, interval);
            }
        }, interval);
        // maxLength 秒后自动停止
        handler.postDelayed(this::stopRecorder, maxLength * 1000L);
        return true;
    }

    @Override
    public String stopRecordDecibels() {
        stopRecorder();
        return recordPath;
    }

    @Override
    public List<Double> getRecordDecibelsList() {
        return new ArrayList<>(decibelsList);
    }
}
