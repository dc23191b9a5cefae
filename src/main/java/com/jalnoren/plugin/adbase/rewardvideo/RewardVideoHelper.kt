/*
 * Coordinates loading and showing of reward videos through the provider created in initProvider,
 * and turns each ending into the same result reports. show runs its gate checks (load allowed, the
 * Once window, an optional network check), then either starts the video or reports failure at
 * once. When the video is dismissed, the listener records whether a reward was earned. closePage
 * then reports that result and, if there was no reward, plays a failure prompt. Each report goes
 * to the game callbacks and to RxBus under TAG_KEY_REWARD_RESULT.
 */
package com.jalnoren.plugin.adbase.rewardvideo

import android.app.Activity

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.GameCallbackManager
import com.jalnoren.utils.NetUtil
import com.jalnoren.utils.ToastUtil
import com.ralbetec.jalnoren.ad.strategy.api.BRewardVideo
import com.ralbetec.jalnoren.utils.RxBus

import jonathanfinerty.once.Once

/**

描述：激励视频管理类
 */

object RewardVideoHelper : BaseHelper<BRewardVideo, RewardVideoProvider>() {

    /**
     * Key under which the CALLBACK_NAME event carries "1" for rewarded or "0" otherwise.
     */
    const val CALLBACK_KEY = "TYPE"

    //播放视频
    const val START_PLAY_VIDEO_NAME = "REWARD_START_PLAY_VIDEO"

    //视频回调
    const val CALLBACK_NAME = "REWARD_INCENTIVE_VIDEO_BACK"
    //视频关闭
    const val CALLBACK_CLOSE_NAME = "REWARD_CALLBACK_CLOSE_NAME"

    /**
     * 是否展示关闭”激励视频广告“弹窗
     */
    var isShowCloseDialog = false

    /**
     * 是否奖励成功
     */
    var isRewordSucceed = false

    override fun getTag(): String = "RewardVideo_TAG"


    override fun initProvider() {
        provider = RewardVideoProvider()
    }

    /**
     * International builds never load; otherwise the provider decides.
     */
    override fun isCanLoad(): Boolean {
        // 国际化产品不展示
        if (ApkUtil.isInternationalApp()) {
            showLog("不展示，因为是国际化产品")
            return false
        }

        if (!provider.isCanLoad()) {
            return false
        }
        return true
    }

    /**
     * Has a side effect: when nothing is loaded and no load is running, it starts a load without
     * auto-show and still returns false, so a later call may succeed.
     */
    override fun isLoaded(): Boolean {
        if (!isCanLoad()) {
            return false
        }
        if (!provider.isLoaded()) {
            // 如果已经在加载了就不在触发
            if (!provider.isLoading())
                provider.load(false)
            return false
        }
        return true
    }

    /**
     * Gives the same answer as isLoaded but never starts a load.
     */
    override fun isLoadedWithoutLoad(): Boolean {
        if (!isCanLoad()) {
            return false
        }
        return provider.isLoaded()
    }

    fun load(showAfterLoad: Boolean) {
        if (!isCanLoad()) {
            return
        }
        showLog("开始加载广告")
        provider.load(showAfterLoad)
    }

    /**
     * 根据前面的配置进行 展示检查。
     * 通常情况下展示失败会回调加载失败，如果需要不一样的提示可以自行处理
     */
    fun show(isOpenNetworkValidation: Boolean, isOpenTrafficValidation: Boolean) {
        // Each early exit below calls closeAd(false), so the game still gets a result when no
        // video is shown.
        if (!isCanLoad()) {
            ToastUtil.showToastShort(App.get().getString(R.string.loading_please_wait))
            closeAd(false)
            return
        }

        // A repeat call inside the Once window for this object's tag ends as an unrewarded close.
        if (Once.beenDone(800L, toString())) {
            closeAd(false)
            return
        }

        //网络检验
        if (isOpenNetworkValidation) {
            if (!NetUtil.isNetActive()) {
                ToastUtil.showToastShort(App.get().getString(R.string.no_network))
                PlaySoundManager.playNoNetSound()
                closeAd(false)
                return
            }
        }

        if (isLoaded()) {
            showRewardVideo()
        } else {
            closeAd(false)
        }
    }

    /**
     * 描述：激励视频发送完成事件
     */
    private fun closeAd(isAward: Boolean) {
        showLog("closeAd isAward :$isAward")
        // Order of reports: the result as "1" or "0", then a separate close event, then the
        // boolean posted on RxBus.
        GameCallbackManager.gameCallback(CALLBACK_NAME, CALLBACK_KEY, if (isAward) "1" else "0")
        GameCallbackManager.gameCallback(CALLBACK_CLOSE_NAME)
        RxBus.get().post("TAG_KEY_REWARD_RESULT", isAward)
    }

    /**
     * 描述：view 激励视频关闭
     */
    internal fun closePage() {
        // Reads isRewordSucceed, which showRewardVideo clears and the dismiss listener sets, so
        // the report reflects the latest show.
        closeAd(isRewordSucceed)
        playNoAwardSound(isRewordSucceed)
    }

    /**
     * 描述：没有收到奖励的时候，播放声音
     */
    private fun playNoAwardSound(isAward: Boolean) {
        if (!isAward) {
            PlaySoundManager.playADAwardFailedSound()
            PlaySoundManager.showADAwardFailedToast()
        }
    }

    /**
     * activity 传入 @param activity
     */
    fun show(activity: Activity) {
        // Passes the activity straight to the provider; none of the gate checks in the other show
        // overload run here.
        provider.show(activity)
    }


    /**
     * 显示激励视频
     */
    private fun showRewardVideo() {
        // Cleared before each show so a dismiss without a reward cannot inherit a success from an
        // earlier video.
        isRewordSucceed = false
        provider.show(object : RewordVideoActionListener {
            override fun onADDismiss(isAward: Boolean) {
                isRewordSucceed = isAward
                closePage()
            }
        })

    }

}
