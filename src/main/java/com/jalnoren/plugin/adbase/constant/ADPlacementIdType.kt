/*
 * Gathers the integer IDs of ad placements as compile-time constants inside an annotation class
 * kept only in source. Code such as InterstitialProvider returns one of them, INTERSTITIAL, as its
 * placement ID for config lookups and the ad SDK.
 */
package com.jalnoren.plugin.adbase.constant

/**
 * 广告位
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ADPlacementIdType {
    /**
     * The values are not contiguous and run from 1 up to 10001, so code cannot treat them as an
     * index range. Each const is inlined at its use sites.
     */
    companion object {
        /**
         * 开屏广告
         */
        const val SPLASH = 1

        /**
         * 关机广告
         */
        const val SHUT_DOWN = 2

        /**
         * 欢迎页插屏
         */
        const val WELCOME_INSERT = 4

        /**
         * 欢迎页原生广告
         */
        const val WELCOME_ACTIVITY = 5

        /**
         * 二次打底广告
         */
        const val WELCOME_RE = 10001

        /**
         * 休息时间提醒广告
         */
        const val REST = 10

        /**
         * C位插入
         */
        const val PC_INSERT = 16

        /**
         * A位
         */
        const val BANNER_A = 17

        /**
         * 插屏
         */
        const val INTERSTITIAL = 21

        /**
         * 激励视频
         */
        const val REWARD_VIDEO = 23

        /**
         * 首页活动位
         */
        const val PC_ACTIVITY = 24

        /**
         * 视频暂停广告
         */
        const val VIDEO_PAUSE = 28

        /**
         * Declared after VIDEO_PAUSE but numbered 27, one below it, so the declaration order does
         * not follow the numbers.
         */
        const val VIDEO_PATCH = 27

        /**
         * bannerB3位
         */
        const val BANNER_B3 = 32

        /**
         * vip页广告
         */
        const val VIP_BANNER = 66

        /**
         * vip页入口广告
         */
        const val VIP_ACTIVITY_ENTRY = 67

        /**
         * 个人中心用户运营活动
         */
        const val PC_ACCOUNT_OPERATION = 71

        /**
         * 个人中心页底部通栏
         */
        const val VIP_BANNER_DOWN = 72

        /**
         * 退出弹窗位
         */
        const val PC_EXIT = 73

        /**
         * 待机插屏广告
         */
        const val STANDBY_INSERT = 78

        /**
         * 审核页轮播广告
         */
        const val VERIFY_BANNER = 90

    }
}
