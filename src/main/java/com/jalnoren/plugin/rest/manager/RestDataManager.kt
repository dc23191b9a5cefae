/*
 * Builds the data a rest screen shows: its type (local, night or ad), a background bitmap, the
 * sound list from remote config and, when asked for, a recommended story audio. It also reports
 * whether now is inside the night-rest window and how long remains until wake-up. Wake time, sleep
 * time and the current clock all become seconds of the day through timeToSeconds, which counts
 * 00:00 as 86400. Backgrounds are decoded from resources and cropped to the phone's screen ratio.
 * storyAudioPending is shared state that each builder call reads and then resets.
 */
package com.jalnoren.plugin.rest.manager

import android.content.Context
import android.graphics.Bitmap
import com.jalnoren.app.App
import com.jalnoren.bean.RestTimeBean
import com.jalnoren.plugin.rest.R
import com.jalnoren.plugin.rest.bean.RestResourcesBean
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.IntegerUtil
import com.jalnoren.utils.TimeUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper

object RestDataManager {
    /**
     * When true and the built data is of local type, a recommended story audio is attached. Every
     * buildRestData call resets it to false, so it covers one build only.
     */
    var storyAudioPending = false

    /**
     * These are the values stored in RestResourcesBean.restType.
     */
    const val LOCAL_REST_TYPE = 0
    const val NIGHT_REST_TYPE = 1
    const val AD_REST_TYPE = 2

    private fun isNightRestSwitchOn(): Boolean {
        return RestTimeHelper.getNightRestSwitch()
    }

    /**
     * Ad data returns early with no background, sound list or story. Otherwise, a night type whose
     * background fails to load falls back to local. The config's audio list and, if pending, a
     * story are then added.
     */
    fun buildRestData(context: Context, isAd: Boolean): RestResourcesBean {
        val data = RestResourcesBean()
        data.isNight = isNightRest()
        BBLogUtil.e("type " + data.restType)
        if (isAd) {
            storyAudioPending = false
            data.restType = AD_REST_TYPE
            return data
        }

        data.restType = if (isNightRest()) NIGHT_REST_TYPE else LOCAL_REST_TYPE
        data.restBgBitmap = loadRestBackground(context, data.restType)
        if (data.restBgBitmap == null && data.restType != LOCAL_REST_TYPE) {
            data.restType = LOCAL_REST_TYPE
            data.restBgBitmap = loadRestBackground(context, data.restType)
        }
        val temp = ConfigManager.getInstance()
            .getConfig("matrix_PC_DefaultRestTime", null, RestTimeBean::class.java)
        if (temp != null) {
            data.restSoundList = temp.audioList
        }
        if (storyAudioPending && data.restType == LOCAL_REST_TYPE) {
            RecommendStoryManager.getRecommendStoryData()?.also {
                data.storyAudioBean =
                    RecommendStoryManager.selectStoryAudio(it, true)
            }
        }

        BBLogUtil.e("data.restType ${data.restType}")
        storyAudioPending = false
        return data
    }

    /**
     * Builds the same data without a context, so no background is loaded. When isAd is false,
     * restType is left as RestResourcesBean sets it. Unlike the other overload, the ad case still
     * gets the sound list.
     */
    fun buildRestData(isAd: Boolean): RestResourcesBean {
        val data = RestResourcesBean()
        data.isNight = isNightRest()
        BBLogUtil.e("type " + data.restType)
        if (isAd) {
            storyAudioPending = false
            data.restType = AD_REST_TYPE
        }
        val temp = ConfigManager.getInstance()
            .getConfig("matrix_PC_DefaultRestTime", null, RestTimeBean::class.java)
        if (temp != null) {
            data.restSoundList = temp.audioList
        }
        if (storyAudioPending && data.restType == LOCAL_REST_TYPE) {
            RecommendStoryManager.getRecommendStoryData()?.also {
                data.storyAudioBean = RecommendStoryManager.selectStoryAudio(it, true)
            }
        }
        BBLogUtil.e("data.restType ${data.restType}")
        storyAudioPending = false
        return data
    }

    /**
     * Returns null for the ad type or when decoding fails, which lets the caller fall back to the
     * local background.
     */
    private fun loadRestBackground(context: Context, restType: Int): Bitmap? {
        val bitmap = when (restType) {
            LOCAL_REST_TYPE -> BitmapUtil.getBitmapFromResId(context, R.mipmap.with_local_rest_bg)
            NIGHT_REST_TYPE -> BitmapUtil.getBitmapFromResId(context, R.drawable.rest_night_bg)
            else -> null
        } ?: return null
        return cropToScreenRatio(bitmap)
    }

    /**
     * Crops the bitmap to the screen ratio; returns null if cropping fails.
     */
    private fun cropToScreenRatio(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) {
            return bitmap
        }
        // The ratio is width over height. A 1080x1920 bitmap with ratio 0.75 keeps 1080x1440,
        // starting at y=240. If the needed height exceeds the bitmap, the full height is kept and
        // the width shrinks, taking columns from x=0.
        var result: Bitmap? = null
        try {
            var standardWidth = bitmap.width
            var standardHeight = (standardWidth / App.getPhoneConf().ratio).toInt()
            if (standardHeight > bitmap.height) {
                standardHeight = bitmap.height
                standardWidth = (standardHeight * App.getPhoneConf().ratio).toInt()
            }
            if (standardWidth == bitmap.width && standardHeight == bitmap.height) {
                return bitmap
            }
            result = Bitmap.createBitmap(
                bitmap,
                0,
                (bitmap.height - standardHeight) / 2,
                standardWidth,
                standardHeight
            )
            // The source is recycled after a successful crop, so callers must use only the
            // returned bitmap.
            bitmap.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isNightRest(): Boolean {
        if (!isNightRestSwitchOn()) {
            return false
        }
        val wakeSecond = parseRestBoundary("1")
        val sleepSecond = parseRestBoundary("2")
        val curSecond = getCurrentSecond()
        BBLogUtil.e(
            "wakeSecond:" + wakeSecond + " sleepSecond:" + sleepSecond + " curSecond:" + curSecond + " "
        )
        // A sleep time after midnight and before wake gives the window sleep..wake. Otherwise,
        // with whole seconds, this means cur >= sleep or cur <= wake, so the window wraps midnight.
        // E.g. with wake 07:00 (25200) and sleep 21:00 (75600), 22:00 and 03:00 are night and
        // 12:00 is not.
        if (sleepSecond < wakeSecond) {
            return curSecond >= sleepSecond && curSecond <= wakeSecond
        }
        return curSecond > sleepSecond - 1 || wakeSecond + 1 > curSecond
    }

    /**
     * With sleep 21:00 and wake 07:00 (25200), 22:00 (79200) gives 86400 - 79200 + 25200 = 32400.
     * At 03:00 (10800) the result is 14400. Outside both ranges it returns 0.
     */
    fun getRestRemainingSeconds(): Int {
        val curSecond = getCurrentSecond()
        val wakeSecond = parseRestBoundary("1")
        val sleepSecond = parseRestBoundary("2")
        val endDaySeconds = timeToSeconds("00:00")
        // The upper bound is 86460 because current times from 00:00:00 to 00:00:59 parse as 86400
        // to 86459.
        if (sleepSecond > wakeSecond && curSecond >= sleepSecond && curSecond < endDaySeconds + 60) {
            return (endDaySeconds - curSecond + wakeSecond).toInt()
        } else if (0 <= curSecond && curSecond <= wakeSecond) {
            return (wakeSecond - curSecond).toInt()
        } else return 0
    }

    // "1" selects the wake-up time, anything else the sleep time
    private fun parseRestBoundary(str: String): Long {
        return if ("1" == str) timeToSeconds(RestTimeHelper.getWakeUpTime()) else timeToSeconds(
            RestTimeHelper.getSleepTime()
        )
    }

    /**
     * Keeps the text from index 11 onward and parses it as a time of day.
     */
    private fun getCurrentSecond(): Long {
        val curTime: String = TimeUtil.getCurrentTime()
        return timeToSeconds(curTime.substring(11, curTime.length))
    }

    /**
     * Converts "HH:mm" or "HH:mm:ss" to seconds of the day; "00:00" counts as 24:00.
     */
    private fun timeToSeconds(time: String): Long {
        // For example, "07:30" gives 27000 and "00:00:15" gives 86415. But "00:05" gives 300,
        // because only an exact 00:00 hour and minute is moved to 24. If parsing the hour or
        // minute throws, 0 is returned.
        var second: Long = 0
        try {
            var parts = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size >= 2 && parts[0] == "00" && parts[1] == "00") {
                parts[0] = "24"
            }
            second = IntegerUtil.str2Int(parts[0]) * 60L * 60L + IntegerUtil.str2Int(parts[1]) * 60L
            if (parts.size == 3) {
                second += IntegerUtil.str2Int(parts[2])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return second
    }
}
