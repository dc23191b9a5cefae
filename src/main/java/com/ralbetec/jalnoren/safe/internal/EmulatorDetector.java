package com.ralbetec.jalnoren.safe.internal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.ralbetec.jalnoren.safe.EmulatorCheckCallback;

/**
 * 模拟器检测：构建信息特征与光线传感器
 */
public final class EmulatorDetector {

    private EmulatorDetector() {
    }

    public static boolean checkIsEmulator(Context context, EmulatorCheckCallback callback) {
        String reason = null;
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox") || fingerprint.contains("test-keys")) {
            reason = "fingerprint:" + fingerprint;
        } else if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")) {
            reason = "model:" + model;
        } else if (hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86")) {
            reason = "hardware:" + hardware;
        } else if (product.contains("sdk") || product.contains("emulator") || product.contains("simulator")) {
            reason = "product:" + product;
        } else if (context != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {
                reason = "no light sensor";
            }
        }
        if (reason == null) {
            return false;
        }
        if (callback != null) {
            callback.findEmulator(reason);
        }
        return true;
    }
}
