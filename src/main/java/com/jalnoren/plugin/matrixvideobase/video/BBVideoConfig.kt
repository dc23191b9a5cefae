/*
 * Mutable settings read by the video logic: play mode, click action, the countdown time that
 * BBOperationVisibilityLogic passes to CountTimeHelp, and two resume flags.
 */
package com.jalnoren.plugin.matrixvideobase.video

class BBVideoConfig {

    /**
     * 保存当前的播放方式
     */
    @PlayMode
    var mPlayMode: Int = PlayMode.PLAY_ONCE

    /**
     * 点击视频进行的操作
     */
    @ClickVideoType
    var mClickVideoType: Int = ClickVideoType.NONE

    /**
     * 读秒隐藏操作面板的时间
     */
    var isCountDownVisibilityOperationTime = 5000L

    /**
     * 被用户操作暂停后 继续播放
     */
    var isPauseByUserContinuePlay: Boolean = false

    /**
     * 从退后台返回前台继续播放
     */
    var isResumePlay: Boolean = false

    /**
     * Source-retained marker annotations whose companion constants list the intended values;
     * nothing in this class keeps mPlayMode or mClickVideoType within them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayMode {
        companion object {
            const val PLAY_ONCE = 1//播放一次
            const val SINGLE_CYCLE = 2//单个循环
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ClickVideoType {
        companion object {
            /**
             * 不做任何操作
             */
            const val NONE = 0x0
            /**
             * 显示播放面板
             */
            const val SHOW_OPERATION = 0x1
            /**
             * 切换视频大小
             */
            const val CHANGE_VIDEO_SIZE = 0x2
        }
    }

}
