package com.jalnoren.plugin.screenrecord;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;

import com.jalnoren.plugins.pao.AlbumPao;
import com.jalnoren.utils.ApkUtil;

import java.io.File;

/**
 * 录屏前台服务：把屏幕投到 MediaRecorder 的画面上录成 mp4，停止时存入相册
 */
public class ScreenRecordService extends Service {
    static final String KEY_RESULT_CODE = "screen_record_result_code";
    static final String KEY_RESULT_DATA = "screen_record_result_data";
    static final String KEY_AUDIO = "screen_record_audio";
    private static final String CHANNEL_ID = "jalnoren_screen_record";
    private static final int NOTIFICATION_ID = 8702;

    private MediaProjection projection;
    private VirtualDisplay display;
    private MediaRecorder recorder;
    private File output;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        if (intent == null || recorder != null) {
            return START_NOT_STICKY;
        }
        try {
            start(intent.getIntExtra(KEY_RESULT_CODE, 0), intent.getParcelableExtra(KEY_RESULT_DATA),
                    intent.getBooleanExtra(KEY_AUDIO, false));
        } catch (Exception e) {
            e.printStackTrace();
            release();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private void showNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ApkUtil.getAppName(),
                    NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this))
                .setContentTitle(ApkUtil.getAppName())
                .setSmallIcon(getApplicationInfo().icon)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private void start(int resultCode, Intent data, boolean audio) throws Exception {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        projection = manager.getMediaProjection(resultCode, data);
        if (projection == null) {
            throw new IllegalStateException("no media projection");
        }
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // 用户在系统里停止了投屏
                stopSelf();
            }
        }, null);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 编码器要求偶数宽高
        int width = metrics.widthPixels / 2 * 2;
        int height = metrics.heightPixels / 2 * 2;
        File dir = new File(getCacheDir(), "screenrecord");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("no record folder");
        }
        output = new File(dir, "record_" + System.currentTimeMillis() + ".mp4");
        recorder = new MediaRecorder();
        if (audio) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(output.getAbsolutePath());
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (audio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(width * height * 4);
        recorder.prepare();
        display = projection.createVirtualDisplay("screen_record", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
    }

    @Override
    public void onDestroy() {
        boolean recorded = false;
        if (recorder != null) {
            try {
                recorder.stop();
                recorded = true;
            } catch (RuntimeException e) {
                // 停得太快，没有录下画面
                e.printStackTrace();
            }
        }
        release();
        if (recorded) {
            AlbumPao.saveVideoToAlbum(output.getAbsolutePath());
        }
        super.onDestroy();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (display != null) {
            display.release();
            display = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
