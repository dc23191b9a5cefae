/*
 * Describes rest-time settings parsed with Gson: wake and sleep times, the use and rest durations
 * as strings, and a list of rest audio clips, each tied to a daily time window. The inner
 * RestAudioBean resolves its clip to a local file path through PathUtil. It also checks whether
 * the current local minute of the day falls inside its window. Setters and getters ask the Robust
 * PatchProxy first, and a supported patch result replaces the normal body.
 */
package com.jalnoren.bean

import android.text.TextUtils
import com.jalnoren.utils.PathUtil
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.util.Calendar

/**
 * Describe:检测休息时间的相关配置
 */
class RestTimeBean {
    @SerializedName("getup_time")
    var defaultWakeTime: String? = null    //算睡醒时间
    @SerializedName("sleep_time")
    var defaultSleepTime: String?  = null   //算睡觉时间
    //每次使用多久后需要休息
    @SerializedName("every_use_time")
    var defaultUseTime: String? = null
    //每次使用一段时间后需要休息的时间
    @SerializedName("every_rest_time")
    var defaultRestTime: String? = null
    //按时间段播放的休息音频列表
    @SerializedName("audio_list")
    var audioList: List<RestAudioBean> = ArrayList()
        set(audioList) {
            if (PatchProxy.proxy(arrayOf(audioList), this, changeQuickRedirect, false, "setAudioList(List)", arrayOf(MutableList::class.java), Void.TYPE).isSupported) {
                return
            }
            field = audioList
        }

    /**
     * Inner class, so each clip holds a reference to its enclosing RestTimeBean.
     */
    inner class RestAudioBean {
        // 音频生效的开始时间  hh:mm
        @SerializedName("start_time")
        var startTime: String = ""
            set(startTime) {
                if (PatchProxy.proxy(arrayOf(startTime), this, changeQuickRedirect, false, "setStartTime(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = startTime
            }

        // 音频生效的结束时间 hh:mm
        @SerializedName("end_time")
        var endTime: String = ""
            set(endTime) {
                if (PatchProxy.proxy(arrayOf(endTime), this, changeQuickRedirect, false, "setEndTime(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = endTime
            }
        // 服务器地址，即音频名称
        var audio: String = ""
            set(audio) {
                if (PatchProxy.proxy(arrayOf(audio), this, changeQuickRedirect, false, "setAudio(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = audio
            }

        // 本地音频路径
        val audioPath: String
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, "getAudioPath()", emptyArray<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                // PathUtil maps the server path in audio, under the rest_sound key, to a local
                // path; a null or empty result yields an empty string.
                val localFileDir = PathUtil.getLocalFilePathByServicePath("rest_sound", audio)
                return if (TextUtils.isEmpty(localFileDir)) {
                    ""
                } else localFileDir
            }
        val isInTime: Boolean
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, "isInTime()", emptyArray<Class<*>>(), Boolean::class.javaPrimitiveType)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // Hours and minutes both count. For 08:30–19:00, 8:05 does not match and 18:59
                // does.
                val currentTime = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTime
                // Despite its name, hour holds minutes since local midnight, e.g. 14:35 gives
                // 14*60+35 = 875.
                val hour = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                // For 22:00–06:00, starth is 1320 and endh is 360. So 23:10 (1390) matches through
                // hour >= starth, and 07:00 (420) fails both tests.
                val starth = toMinutes(startTime)
                //结束时间形如19:00，结束时刻本身不算在内
                val endh = toMinutes(endTime)
                // An end earlier than the start, such as 22:00–06:00 or an end of 00:00, wraps
                // past midnight.
                return if (starth <= endh) starth <= hour && hour < endh else hour >= starth || hour < endh
            }

        /**
         * Converts "hh:mm" to minutes after midnight, e.g. "19:00" gives 1140, and a value without
         * a colon is read as whole hours. An empty or non-numeric part makes Integer.parseInt
         * throw NumberFormatException, so the default empty startTime throws when isInTime is
         * read.
         */
        private fun toMinutes(time: String): Int {
            val parts = time.split(":")
            return Integer.parseInt(parts[0]) * 60 + (if (parts.size > 1) Integer.parseInt(parts[1]) else 0)
        }
    }


    /**
     * One redirect serves both the outer and the inner class, because RestAudioBean's accessors
     * also read it.
     */
    companion object {
        // Robust 热修复补丁入口
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
