package com.jalnoren.plugins.interfaces

/**
 * 描述：录屏
 */
interface IScreenRecord {

    /**
     * 开始录屏
     * @param isRecordAudio
     */
    fun startRecord(isRecordAudio: Boolean)

    /**
     * 结束录屏
     */
    fun stopRecord()
}
