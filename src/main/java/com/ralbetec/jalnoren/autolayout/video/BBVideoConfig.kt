/*
 * Mutable settings holder for the video player, with Int fields limited to named constants by
 * IntDef annotations. BBOperationVisibilityLogic reads the countdown time each time it starts its
 * hide countdown. The time is in milliseconds and defaults to 5000.
 */
package com.ralbetec.jalnoren.autolayout.video

import androidx.annotation.IntDef

class BBVideoConfig {
    /** 播放模式(默认为一次播放) */
    @PlayMode
    var mPlayMode = PlayMode.PLAY_ONCE
    /** 是否显示首帧(默认不显示) */
    var isShowFirstFrame: Boolean = false
    /** 是否常驻操作视图 */
    var isOperationAlwaysShow: Boolean = false
    /** 是否在手动暂停后，需要用户点击才能继续播放 */
    var isPauseByUserContinuePlay = false
    /** 是否在暂停时，恢复播放 */
    var isResumePlay = false
    /**
     * 当点击视频时，视频操作回调方式
     */
    @ClickVideoType
    var mClickVideoType = ClickVideoType.NONE

    /** 倒计时隐藏操作时间 */
    var isCountDownVisibilityOperationTime: Long = 5 * 1000

    /**
     * Source retention means the allowed values are checked only by lint, so any Int can still be
     * assigned at runtime.
     */
    @IntDef(PlayMode.PLAY_ONCE, PlayMode.SINGLE_CYCLE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayMode {
        companion object {
            /** 一次播放 */
            const val PLAY_ONCE = 1
            /** 单循环 */
            const val SINGLE_CYCLE = 2
        }
    }

    /**
     * NONE is the default for mClickVideoType.
     */
    @IntDef(ClickVideoType.NONE, ClickVideoType.SHOW_OPERATION, ClickVideoType.CHANGE_VIDEO_SIZE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ClickVideoType {
        companion object {
            /** 点击后不做处理 */
            const val NONE = 0
            /** 点击后，显示视图操作视图 */
            const val SHOW_OPERATION = 1
            /** 点击后，切换视图大小 */
            const val CHANGE_VIDEO_SIZE = 2
        }
    }
}
