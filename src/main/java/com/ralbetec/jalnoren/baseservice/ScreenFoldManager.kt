/*
 * Tracks whether the app's resources report the device_is_pad flag and tells registered listeners
 * when that value flips after a configuration change. init reads the starting value.
 * onConfigurationChanged reads it again, and only in the main process. When it differs, the new
 * value is stored, the fold flag is set and every listener is called with the new value.
 */
package com.ralbetec.jalnoren.baseservice

import android.content.res.Configuration
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil

object ScreenFoldManager {
    interface OnScreenFoldListen{
        fun onFoldChange(isChangeToPad : Boolean)
    }

    //设备是否是pad
    private var mDeviceIsPad = false
    //当前是否是平板，或者是是否变成过平板
    private var mIsFoldDevice = false

    /**
     * A plain mutable list that the methods below add to, remove from and walk through.
     */
    val list : MutableList<OnScreenFoldListen> by lazy {
        mutableListOf()
    }

    private fun forEachFoldChage(){
        // Walking backwards means a listener that removes itself during its callback does not
        // cause the next listener to be skipped.
        for (index in list.size -1 downTo 0){
            list[index].onFoldChange(mDeviceIsPad)
        }
    }

    fun addOnScreenFoldListen(onScreenFoldListen: OnScreenFoldListen){
        list.add(onScreenFoldListen)
    }

    fun removeOnScreenFoldListen(onScreenFoldListen: OnScreenFoldListen){
        list.remove(onScreenFoldListen)
    }

    /**
     * Call this before the first configuration change; otherwise a pad device that starts as false
     * reports a change it never made.
     */
    fun init(){
        mDeviceIsPad = BBHelper.getAppContext().getResources().getBoolean(R.bool.device_is_pad)
    }

    fun isFoldDevice() : Boolean {
        return mIsFoldDevice
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        if(BBHelper.isMainProcess() == false){
            return
        }
        val isPad =BBHelper.getAppContext().getResources().getBoolean(R.bool.device_is_pad)
        LogUtil.d("FOLD_TAG","展开态："+isPad)
        //通知初始化方法里面需要做适配的类，需要切换了。
        if(mDeviceIsPad != isPad){
            mDeviceIsPad = isPad
            // This flag is never reset, so it stays true after the first flip.
            mIsFoldDevice = true;
            forEachFoldChage()
        }
        if(mDeviceIsPad){
            LogUtil.d("AppHelper", "折叠屏设备展开态："+isPad)
        }
    }
}
