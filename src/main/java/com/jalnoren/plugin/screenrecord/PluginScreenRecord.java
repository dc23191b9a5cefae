package com.jalnoren.plugin.screenrecord;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;

import androidx.core.content.ContextCompat;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IScreenRecord;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 录屏插件：经系统的录屏授权后由前台服务录下屏幕（可带麦克风声音），结束后存入相册
 */
public class PluginScreenRecord extends AppModule<IScreenRecord> implements IScreenRecord {
    static final int REQUEST_CAPTURE = 8701;

    /**
     * 等待授权时记下是否录声音
     */
    private boolean pendingAudio;
    private boolean recording;

    public PluginScreenRecord(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "ScreenRecord";
    }

    @Override
    public String desc() {
        return "录屏";
    }

    @Override
    public IScreenRecord getModuleImpl() {
        return this;
    }

    @Override
    public void startRecord(boolean isRecordAudio) {
        Activity activity = App.get().getCurAct();
        if (recording && !isServiceRunning()) {
            recording = false;
        }
        if (recording || activity == null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            return;
        }
        // 没有麦克风权限时只录画面
        pendingAudio = isRecordAudio && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        try {
            activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Context context = BBHelper.getAppContext();
        Intent service = new Intent(context, ScreenRecordService.class);
        service.putExtra(ScreenRecordService.KEY_RESULT_CODE, resultCode);
        service.putExtra(ScreenRecordService.KEY_RESULT_DATA, data);
        service.putExtra(ScreenRecordService.KEY_AUDIO, pendingAudio);
        ContextCompat.startForegroundService(context, service);
        recording = true;
    }

    @Override
    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        Context context = BBHelper.getAppContext();
        context.stopService(new Intent(context, ScreenRecordService.class));
    }

    private boolean isServiceRunning() {
        ActivityManager am = (ActivityManager) BBHelper.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (ScreenRecordService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
