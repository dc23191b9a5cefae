package com.jalnoren.plugin.vibrate;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IVibrate;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * 震动插件：按时长、幅度或波形序列震动设备
 */
public class PluginVibrate extends AppModule<IVibrate> implements IVibrate {

    public PluginVibrate(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Vibrate";
    }

    @Override
    public String desc() {
        return "震动";
    }

    @Override
    public IVibrate getModuleImpl() {
        return this;
    }

    private Vibrator getVibrator() {
        Vibrator vibrator = (Vibrator) BBHelper.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return null;
        }
        return vibrator;
    }

    /**
     * 幅度 0~1 换算为 1~255，为负数时为默认幅度
     */
    private static int toAmplitude(double amplitude, int min) {
        if (amplitude < 0) {
            return VibrationEffect.DEFAULT_AMPLITUDE;
        }
        return Math.max(min, (int) Math.round(Math.min(amplitude, 1) * 255));
    }

    @Override
    public void shortVibration(long milliseconds, double amplitude) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null || milliseconds <= 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, toAmplitude(amplitude, 1)));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public void longVibration(long[] pattern, double[] amplitudes, boolean isLoop) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null || pattern == null || pattern.length == 0) {
            return;
        }
        // 循环时从序列开头重复
        int repeat = isLoop ? 0 : -1;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            vibrator.vibrate(pattern, repeat);
            return;
        }
        // 幅度与序列长度不一致时按默认幅度震动
        if (amplitudes == null || amplitudes.length != pattern.length || !vibrator.hasAmplitudeControl()) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
            return;
        }
        int[] values = new int[amplitudes.length];
        for (int i = 0; i < amplitudes.length; i++) {
            values[i] = toAmplitude(amplitudes[i], 0);
        }
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, values, repeat));
    }

    @Override
    public void vibrateCancel() {
        Vibrator vibrator = getVibrator();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
