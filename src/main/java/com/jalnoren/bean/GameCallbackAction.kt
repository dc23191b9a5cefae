/*
 * String codes reported by playback callbacks: single digits for results, 100 and 200 for start
 * and stop.
 */
package com.jalnoren.bean

/**
 * 当前apk播放器  游戏播放结果回调事件
 */
object GameCallbackAction {

    //返回播放结果
    const val SUCCESS = "1"
    const val ERROR = "2"
    const val WITHOUT_PERMISSON = "3"
    const val FILE_NOT_FOUND = "4"
    const val ERROR_FILE_ERROR = "5"
    const val ERROR_INSUFFICIENT_SPACE = "6"

    const val START = "100"
    const val STOP = "200"

}
