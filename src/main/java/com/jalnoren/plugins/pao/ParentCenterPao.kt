package com.jalnoren.plugins.pao

import android.app.Activity
import com.jalnoren.app.App
import com.jalnoren.plugins.interfaces.IParentCenter
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.base.ParentCenterManager

/**
 * 描述：家长中心门面。家长中心本身由家长中心SDK打开，个性化推荐由设置插件（PcSetting）负责。
 */
object ParentCenterPao {

    private fun getSettingPlugin(): IParentCenter? {
        return BasePao.getPlugin<Any>("PcSetting") as IParentCenter?
    }

    /**
     * 打开家长中心
     * @param from 入口，见 EnterInfo.ShowFrom（0 无，1 首页，2 休息页，3 游戏）
     */
    @JvmStatic
    fun showParentCenter(activity: Activity?, from: Int) {
        // No activity to start from means the parent centre cannot open.
        activity ?: return
        ParentCenterManager.showParentCenter(activity, EnterInfo(from))
    }

    /**
     * 从游戏打开家长中心的意见反馈页，data 随入口信息传给页面
     */
    @JvmStatic
    fun openFeedback(data: String?) {
        val activity = App.get().getCurAct() ?: return
        val info = EnterInfo(EnterInfo.ShowFrom.GAME)
        info.selectMenu = EnterInfo.MenuId.FEEDBACK
        info.addExtra("data", data)
        ParentCenterManager.showParentCenter(activity, info)
    }

    /**
     * 广告个性化推荐是否开启，没有设置插件时保持默认的开启
     */
    @JvmStatic
    fun getAdPersonalizedState(): Boolean {
        return getSettingPlugin()?.getAdPersonalizedState() ?: true
    }

    /**
     * 自媒体个性化推荐是否开启，没有设置插件时保持默认的开启
     */
    @JvmStatic
    fun getMediaPersonalizedState(): Boolean {
        return getSettingPlugin()?.getMediaPersonalizedState() ?: true
    }

    @JvmStatic
    fun showPersonalizedRecommendationsView(activity: Activity?, trigger: String?) {
        getSettingPlugin()?.showPersonalizedRecommendationsPage(activity, trigger)
    }

    @JvmStatic
    fun onPersonalizedRecommendationsPageExplore() {
        getSettingPlugin()?.onPersonalizedRecommendationsPageExplore()
    }
}
