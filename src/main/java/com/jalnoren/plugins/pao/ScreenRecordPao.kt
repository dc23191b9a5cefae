/*
 * Starts and stops screen recording through the plugin registered under
 * AppModuleName.ScreenRecord. Each call, and the plugin lookup itself, is first offered to the
 * Robust PatchProxy. Calls no patch handles resolve the plugin anew and forward to it, doing
 * nothing when it is missing.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.IScreenRecord
import com.jalnoren.utils.BBLogUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 描述：录屏
 */
object ScreenRecordPao{
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private fun getPlugin(): IScreenRecord? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                        "getPlugin()", arrayOf<Class<*>>(),
                        IScreenRecord::class.java)
        if (result.isSupported) {
            return result.result as IScreenRecord?
        }
        // A missing plugin is logged under the "screen_record_tag" tag on every lookup, and null
        // is then returned.
        val plugin = BasePao.getPlugin(AppModuleName.ScreenRecord) as IScreenRecord?
        if (plugin == null){
            BBLogUtil.d("screen_record_tag", AppModuleName.ScreenRecord + " 插件不存在")
        }
        return plugin
    }

    /**
     * 开始录制
     */
    fun startRecord(isSupportRecordAudio: Boolean) {
        // The flag goes into the patch argument array as a byte, 1 for true and 0 for false. The
        // plugin call below still receives the original boolean.
        if(PatchProxy.proxy(arrayOf<Any?>((if (isSupportRecordAudio) 1 else 0).toByte()), this, changeQuickRedirect, false,
                        "startRecord(boolean)", arrayOf<Class<*>>(Boolean::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        getPlugin()?.startRecord(isSupportRecordAudio)
    }

    /**
     * 停止录制
     */
    fun stopRecord() {
        if(PatchProxy.proxy(arrayOf<Any?>(), this,
                        changeQuickRedirect, false,
                        "stopRecord()", arrayOf<Class<*>>(),
                        Void.TYPE).isSupported) {
            return
        }
        getPlugin()?.stopRecord()
    }

}
