/*
 * Reports screen rotation changes from the accelerometer. register builds a
 * ScreenOrientationSensorListener from the window manager, this helper and the caller's callback,
 * then subscribes it at normal delay. unregister removes that listener again. crrentRotation keeps
 * the last rotation result and starts at -1.
 */
package com.jalnoren.helper

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.WindowManager
import com.jalnoren.app.App

/**
 * 这个是用来解决横屏/竖屏问题
 */
class ScreenOrientationSensorHelp {
    private var sensorEventListener: SensorEventListener? = null

    /**
     * 注册加速度传感器监听，结果通过 rotationChangeFunction 回调
     */
    fun register(rotationChangeFunction: (rotation: Int) -> Unit) {

        val sensorManager = App.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val wm = App.get()
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Each call replaces the stored listener, so a listener from an earlier register stays
        // subscribed unless unregister ran before.
        sensorEventListener = ScreenOrientationSensorListener(
            wm, this, rotationChangeFunction
        )
        sensorManager.registerListener(
            sensorEventListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * 取消方向监听
     */
    fun unregister() {
        // Does nothing if register was never called; the listener reference is kept after
        // unsubscribing.
        if (sensorEventListener != null) {
            val sensorManager =
                App.get().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager?.unregisterListener(sensorEventListener)
        }
    }

    /**
     * 保存横竖屏变换的结果,默认是-1
     */
    var crrentRotation: Int = -1

}
