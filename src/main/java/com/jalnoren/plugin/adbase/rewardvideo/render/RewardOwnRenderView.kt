/*
 * Renders a self-owned reward video ad as a native view: it binds one layout's views, fills an
 * in-play card and an end card from the ad content, and hands the base class the video container,
 * click views, close views and compliance views. showNative first blocks back presses on a live
 * reward page, then lets the base class show the ad, sets the ad-mark visibility and the mute
 * toggle, and registers a skip handler. The skip handler asks the user through a quit dialog.
 * While that dialog is shown, RewardVideoHelper.isShowCloseDialog is true; it is cleared on either
 * answer or when resume dismisses the dialog. showEndCard later swaps the in-play card for the end
 * card, sized by whether the invoke type is NoOperate.
 */
package com.jalnoren.plugin.adbase.rewardvideo.render

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView
import com.jalnoren.plugin.adbase.rewardvideo.RewardVideoHelper
import com.jalnoren.plugin.adbase.rewardvideo.dialog.QuitRewardCheckDialog
import com.jalnoren.plugin.adbase.rewardvideo.own.IRewardPage
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement
import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageLayout
import com.ralbetec.jalnoren.base.BBHelper
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil

class RewardOwnRenderView : BaseNativeView() {
    private var adDescription: AdInfoDescriptionView? = null

    private var rlVideo: LinearLayout? = null

    private var ivMute: ImageView? = null

    private var tvClose: TextView? = null

    private var rlCard: RelativeLayout? = null

    private var ivIcon: BBImageLayout? = null

    private var tvTitle: TextView? = null

    private var tvDesc: TextView? = null

    private var btnDown: TextView? = null

    private var ivAdTips: ImageView? = null

    private var rlEndCard: RelativeLayout? = null

    private var rlEnd: RelativeLayout? = null

    private var ivEndIcon: BBImageLayout? = null

    private var tvEndTitle: TextView? = null

    private var tvEndDesc: TextView? = null

    private var btnEndDown: TextView? = null

    private var ivEndCardClose: ImageView? = null

    private var ivEndCardAdTips: ImageView? = null

    override fun getLayoutRes(): Int {
        return R.layout.adbase_native_reward_own_view
    }

    /**
     * Views are looked up only when parent is non-null; otherwise every field stays null, and the
     * null-safe calls and getters below return null or skip their work.
     */
    override fun onRootViewCreate(parent: ViewGroup?) {
        super.onRootViewCreate(parent)
        parent?.let {
            rlVideo = it.findViewById(R.id.rl_video)
            ivMute = it.findViewById(R.id.iv_mute)
            tvClose = it.findViewById(R.id.tv_close)
            rlCard = it.findViewById(R.id.rl_card)
            ivIcon = it.findViewById(R.id.iv_icon)
            tvTitle = it.findViewById(R.id.tv_title)
            tvDesc = it.findViewById(R.id.tv_desc)
            btnDown = it.findViewById(R.id.btn_down)
            ivAdTips = it.findViewById(R.id.iv_ad_tips)
            rlEndCard = it.findViewById(R.id.rl_end_card)
            rlEnd = it.findViewById(R.id.rl_end)
            ivEndIcon = it.findViewById(R.id.iv_end_icon)
            tvEndTitle = it.findViewById(R.id.tv_end_title)
            tvEndDesc = it.findViewById(R.id.tv_end_desc)
            btnEndDown = it.findViewById(R.id.btn_end_down)
            ivEndCardClose = it.findViewById(R.id.iv_end_card_close)
            ivEndCardAdTips = it.findViewById(R.id.iv_end_ad_tips)
            adDescription = it.findViewById(R.id.v_ad_description)
        }
    }

    override fun getComplianceContainer(): ViewGroup? {
        return adDescription
    }

    override fun getComplianceAppNameView(): TextView? {
        return adDescription?.getTvDescTitle()
    }

    override fun getComplianceAppCompNameView(): TextView? {
        return adDescription?.getTvDescCompany()
    }

    override fun getComplianceAppDetailView(): View? {
        return adDescription?.getTvDescFunction()
    }

    override fun getComplianceAppPrivacyView(): View? {
        return adDescription?.getTvDescPrivacy()
    }

    override fun getComplianceAppPermissionView(): View? {
        return adDescription?.getTvDescPermission()
    }

    override fun getComplianceAppVersionView(): TextView? {
        return adDescription?.getTvDescVersion()
    }

    /**
     * This layout has no logo view, so the base class always receives null here.
     */
    override fun getLogoView(): ImageView? {
        return null
    }

    override fun getTitleView(): TextView? {
        return tvTitle
    }

    override fun getDescView(): TextView? {
        return tvDesc
    }

    override fun setMute(mute: Boolean) {
        if (mute) {
            ivMute?.setImageResource(R.mipmap.adbase_owm_reward_audio_mute)
        } else {
            ivMute?.setImageResource(R.mipmap.adbase_owm_reward_audio_normal)
        }
    }

    override fun getVideoLayout(): ViewGroup? {
        return rlVideo
    }

    /**
     * Only non-null views are added, so the list holds zero to two controls: the in-play close
     * text and the end-card close icon.
     */
    override fun getCloseViewList(): List<View> {
        return mutableListOf<View>().apply {
            tvClose?.let { add(it) }
            ivEndCardClose?.let { add(it) }
        }
    }

    /**
     * Title, description, icon and button of both cards are click targets. tvTitle and tvDesc get
     * no text in this class; they reach the base class through getTitleView and getDescView.
     */
    override fun getClickViewList(): MutableList<View> {
        return mutableListOf<View>().apply {
            tvTitle?.let { add(it) }
            tvEndTitle?.let { add(it) }
            tvDesc?.let { add(it) }
            tvEndDesc?.let { add(it) }
            ivIcon?.let { add(it) }
            ivEndIcon?.let { add(it) }
            btnDown?.let { add(it) }
            btnEndDown?.let { add(it) }
        }
    }

    /** 退出弹窗**/
    private var quitRewardCheckDialog: QuitRewardCheckDialog? = null

    /**
     * 描述：退出广告确认对话框
     */
    private fun dismissDialog(): Unit? {
        // Acts only when a dialog exists and is showing: it dismisses it, drops the reference and
        // clears the shared flag, then returns Unit. Otherwise it returns null. It calls neither
        // confirm nor cancel on the pending skip result.
        quitRewardCheckDialog?.takeIf { it.isShowing }?.run {
            quitRewardCheckDialog?.dismiss()
            quitRewardCheckDialog = null
            RewardVideoHelper.isShowCloseDialog = false
            return Unit
        }
        return null
    }

    override fun setViews(context: Context?, adNativeBean: AdNativeBean?, adParam: AdParam.Native?, callBack: IBaseNativeViewListener?) {
        super.setViews(context, adNativeBean, adParam, callBack)
        // With null content, nothing is filled and the end card keeps its layout height.
        adNativeBean?.content?.let {
            tvEndTitle?.text = it.title
            tvEndDesc?.text = it.description
            setIconView(ivIcon, it.icon)
            setIconView(ivEndIcon, it.icon)
            setBtnText(btnDown, it.invokeTypeCode, it.btnText)
            setBtnText(btnEndDown, it.invokeTypeCode, it.btnText)
            // For NoOperate the end card height is fixed at 599 layout units; with a unit size of
            // 2.0 that gives 1198 px. The params are reassigned to the card so the new height is
            // applied.
            if (TextUtils.equals(it.invokeTypeCode, "NoOperate")) {
                rlEndCard?.let { card ->
                    val params: ViewGroup.LayoutParams? = card.layoutParams
                    if (params is RelativeLayout.LayoutParams) {
                        params.height = (599 * AutoLayout.getUnitSize()).toInt()
                    }
                    card.layoutParams = params
                }
            }
        }
    }

    private fun setIconView(view: BBImageLayout?, url: String?) {
        // A null view, or a null or empty url, leaves the icon untouched.
        if (view == null || url.isNullOrEmpty()) return
        view.show(url, null)
    }

    private fun setBtnText(tv: TextView?, code: String?, text: String?) {
        if (tv == null) return
        // NoOperate hides the button. DownLoadApp shows "立即下载". Every other code, null included,
        // shows "查看详情".
        when (code) {
            "NoOperate" -> {
                tv.visibility = View.GONE
            }

            "DownLoadApp" -> tv.text = "立即下载"
            else -> tv.text = "查看详情"
        }
    }

    /**
     * Kept so that showEndCard can read the invoke type after showNative returns.
     */
    private var mAdNativeBean: AdNativeBean? = null

    override fun showNative(adParam: AdParam.Native?, adNativeBean: AdNativeBean?, container: ViewGroup?, callBack: IBaseNativeViewListener?) {
        // interruptBackPressed is called only when the current activity is alive and is an
        // IRewardPage. return@also only skips that call, so showNative always goes on to show the
        // ad.
        BBHelper.getCurActivity()?.also {
            if (it.isFinishing || it.isDestroyed || it !is IRewardPage) {
                return@also
            }

            it.interruptBackPressed(true)
        }

        mAdNativeBean = adNativeBean
        super.showNative(adParam, adNativeBean, container, callBack)

        (mAdNativeBean?.content?.`object` as? AdPlacement.AdUnit.AdOwnData)?.also { ownData ->
            val isVisible = if (ownData.isShowMark == 1) View.VISIBLE else View.GONE
            // isShowMark equal to 1 shows both ad-tip icons, and any other value hides them. If
            // the content object is not AdOwnData, both icons keep their layout visibility.
            ivEndCardAdTips?.visibility = isVisible
            ivAdTips?.visibility = isVisible
        }

        adNativeBean?.also {
            // A mute tap sends event code 2 to the callback, then redraws the icon from
            // content.isMuted as read at tap time.
            ivMute?.setOnClickListener { _ ->
                callBack?.onEventCallBack(2)
                setMute(it.content?.isMuted ?: false)
            }
            handleRewardSkip(adNativeBean)
            // The skip handler is registered first, then the icon starts in the unmuted state.
            setMute(false)
        }
    }

    private fun handleRewardSkip(adNativeBean: AdNativeBean?) {
        adNativeBean?.also {
            adNativeBean.setRewardSkip { skipResult ->
                //弹窗
                val topActivity = BBHelper.getCurActivity()
                // With no live activity the skip is cancelled at once, and no dialog or flag
                // change happens.
                if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed) {
                    skipResult?.cancel()
                    return@setRewardSkip
                }
                // Each skip request builds a new dialog and overwrites the previous reference.
                // Either answer resolves skipResult once, by confirm or cancel, and clears the
                // shared flag.
                quitRewardCheckDialog = QuitRewardCheckDialog(
                    topActivity
                ) { sure ->
                    if (sure) {
                        skipResult?.confirm()
                        RewardVideoHelper.isShowCloseDialog = false
                    } else {
                        skipResult?.cancel()
                        RewardVideoHelper.isShowCloseDialog = false
                    }
                }
                // The flag is set just before show, so it is true for as long as the dialog can be
                // on screen.
                RewardVideoHelper.isShowCloseDialog = true
                quitRewardCheckDialog?.show()
            }
        }
    }

    override fun showEndCard() {
        // NoOperate end cards hide the action button and use the smaller background at a height of
        // 644 units. All other types show the button on the larger background at 800 units.
        if (TextUtils.equals(mAdNativeBean?.content?.invokeTypeCode, "NoOperate")) {
            btnEndDown?.visibility = View.GONE
            rlEndCard?.background = ContextCompat.getDrawable(App.get().applicationContext, R.mipmap.popup_common_small_bg)
            LayoutUtil.adapterView4RL(rlEndCard, 0F, 644F, null)
        } else {
            btnEndDown?.visibility = View.VISIBLE
            rlEndCard?.background = ContextCompat.getDrawable(App.get().applicationContext, R.mipmap.popup_common_bg)
            LayoutUtil.adapterView4RL(rlEndCard, 0F, 800F, null)

        }
        // Hiding the in-play card and the mute icon before revealing rlEnd leaves only the end
        // card visible.
        rlCard?.visibility = View.GONE
        ivMute?.visibility = View.GONE
        rlEnd?.visibility = View.VISIBLE
    }

    override fun pause() {
        super.pause()
    }

    override fun resume() {
        super.resume()
        // Returning to the page closes any quit dialog still showing and resets the shared flag
        // through dismissDialog.
        dismissDialog()
    }
}
