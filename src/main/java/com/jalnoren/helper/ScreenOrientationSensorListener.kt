package com.jalnoren.helper

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import kotlin.math.abs
import kotlin.math.atan2

/**
 * 由加速度传感器判断设备转到的方向（Surface.ROTATION_*），方向变化时回调
 */
class ScreenOrientationSensorListener(
    private val windowManager: WindowManager,
    private val help: ScreenOrientationSensorHelp,
    private val rotationChangeFunction: (rotation: Int) -> Unit
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }
        val x = -event.values[0]
        val y = -event.values[1]
        val z = event.values[2]
        // 手机接近水平放置时不判断方向
        if (abs(z) > SensorManager.GRAVITY_EARTH * 0.8f) {
            return
        }
        var angle = 90 - Math.toDegrees(atan2(-y.toDouble(), x.toDouble())).toInt()
        while (angle >= 360) angle -= 360
        while (angle < 0) angle += 360
        val rotation = when (angle) {
            in 45..134 -> Surface.ROTATION_270
            in 135..224 -> Surface.ROTATION_180
            in 225..314 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        if (rotation != help.crrentRotation) {
            help.crrentRotation = rotation
            rotationChangeFunction(rotation)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
