/*
 * Rest screen that shows an advertisement and falls back to the normal rest screen when loading
 * fails or returns no items. After the base view setup, it asks AdBasePao for rest ads. The first
 * item's content type picks a BaseRestLogic handler: video, audio, or a banner for image and any
 * other type. The handler receives this activity, the ad container, the switchable flag and the
 * list before attachView and initViews run. The same handler then gets the pause, resume and
 * finish callbacks, each paired with the matching AdBasePao rest call. showPlayOperation comes
 * from the intent and is passed both to the handler and to the fallback screen.
 */
package com.jalnoren.plugin.rest.activity

import android.content.Intent
import android.view.View
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.rest.databinding.ActAdRestBinding
import com.jalnoren.plugin.rest.logic.AdAudioPlayer
import com.jalnoren.plugin.rest.logic.BaseRestLogic
import com.jalnoren.plugin.rest.logic.RestAdBanner
import com.jalnoren.plugin.rest.logic.RestAdVideoLogic
import com.jalnoren.plugin.rest.manager.RestDataManager
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.jalnoren.plugins.pao.AdBasePao

/**
 * @Desc:广告-休息界面
 */
class ADRestActivity : BaseRestActivity() {

    private lateinit var mBinding: ActAdRestBinding

    /**
     * Stays null until ads load successfully, so lifecycle callbacks before that skip the handler
     * through the safe calls.
     */
    private var adHandler: BaseRestLogic? = null
    private var showPlayOperation = true

    override fun getParentCenterEnTrySuperView(): View = mBinding.alRestTime

    override fun getCountDownTextView(): AutoStrokeTextView {
        return mBinding.tvRestTime
    }

    override fun getParentCenterEnTryView(): View {
        return mBinding.ivRestParentcenter
    }


    override fun initContentView(): View {
        mBinding = ActAdRestBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        setRestResources(RestDataManager.buildRestData(this, true))
        // Defaults to true when the extra is absent.
        showPlayOperation = intent.getBooleanExtra("key_show_play_operation", true)
    }

    override fun initView() {
        super.initView()
        //返回
        bindBackView(mBinding.ivRestBack)
        //解锁
        bindParentCenterEntry(mBinding.ivRestParentcenter, mBinding.ivRestParentcenterSupperApp)
        //休息模块-广告
        AdBasePao.showAdRest(this, object : IAdCarouselLoadListener {
            override fun onSucceed(list: List<AdCarouselBean>) {
                // An empty result is handled exactly like a load failure, which opens the normal
                // rest screen.
                if (list.isEmpty()) {
                    onFail()
                    return
                }

                // 从广告数据中获取是否显示底部banner
                if (!list.first().isCloseBannerInRest) {
                    // 显示底部banner
                    scheduleBannerAd()
                }

                // Only the first item decides the handler, so a list whose first item is "audio"
                // gets AdAudioPlayer even if later items are videos.
                adHandler = when (list.first().adContentType) {
                    "video" -> {
                        //视频
                        RestAdVideoLogic()
                    }

                    "audio" -> {
                        //音频
                        AdAudioPlayer()
                    }

                    "image" -> {
                        RestAdBanner()
                    }

                    else -> RestAdBanner()
                }

                // Every property is assigned before attachView and initViews are called.
                adHandler?.let {
                    it.activity = this@ADRestActivity
                    // 设置广告容器
                    it.contentGroup = mBinding.adContent
                    it.switchable = showPlayOperation
                    // 传入广告数据
                    it.itemList = list
                    it.attachView()
                    it.initViews()
                }
            }

            override fun onFail() {
                // Forwards the same flag so the normal screen keeps the play-operation setting.
                // finish then removes this ad screen.
                val intent = Intent(this@ADRestActivity, NormalRestActivity::class.java)
                intent.putExtra("key_show_play_operation", showPlayOperation)
                startActivity(intent)
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        adHandler?.onPause2()
        AdBasePao.restOnPause(this)
    }

    override fun onResume() {
        super.onResume()
        adHandler?.onResume()
        AdBasePao.restOnResume(this)
    }

    override fun exitRest(isManualClose: Boolean) {
        super.exitRest(isManualClose)
        adHandler?.onFinish()
        AdBasePao.closeAdRest(this, isManualClose)
        // Called after closeAdRest on every exit, whether or not the close was manual.
        AdBasePao.loadAdRest()
    }
}
