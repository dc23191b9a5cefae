package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.core.bean.PrivilegeListBean
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoErrorLayout
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoLoadingLayout
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutVideoBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * The video of one privilege item in the member page's privilege list: the cover picture, the
 * player view and its operation bar, played from the privilege's downloaded video file through
 * MemberPlayLogic, with MemberPlayListener keeping the play state below.
 */
class MemberVideoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoFrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: MemberLayoutVideoBinding = MemberLayoutVideoBinding.inflate(LayoutInflater.from(context), this)

    /** The privilege whose video this is. */
    var privilege: PrivilegeListBean? = null

    @JvmField
    var loadingLayout: BaseVideoLoadingLayout? = null

    @JvmField
    var errorLayout: BaseVideoErrorLayout? = null

    var videoPlayLogic: MemberPlayLogic? = null

    /** Paused by the user (or forced by the end of the video). */
    var paused = false
    var forcePause = false

    @set:JvmName("setPlayingState")
    var isPlaying = false
    var isEnded = false
    var playStarted = false

    /** True while the player view sits in the full-screen container instead of parentRl. */
    var playViewMoved = false

    /** The page's full-screen container the player view moves into. */
    var tempContainer: ViewGroup? = null

    /** Set once the privilege has a downloaded video to play. */
    var readyToPlay = false

    /** The first exposure of this video has been reported. */
    var hasRecordedPlay = false

    val isUserPaused: Boolean
        get() = paused

    fun setData(bean: PrivilegeListBean) {
        privilege = bean
        MemberBusinessHelper.loadImage(binding.iv, bean.image, R.drawable.member_ic_right_default)
        readyToPlay = !TextUtils.isEmpty(bean.localVideoPath)
        errorLayout?.setRetryFunction { startPlay() }
    }

    fun setRoundCorner(radius: Int) {
        binding.iv.setRound(radius.toFloat())
        binding.playOperationView.setRound(radius)
    }

    fun setFullScreenView(view: ViewGroup) {
        tempContainer = view
    }

    fun getConfigId(): Long {
        return privilege?.configID ?: -1L
    }

    fun getVideoName(): String? {
        return privilege?.title
    }

    /**
     * The cover picture shows while the video does not play.
     */
    fun setPlaying(playing: Boolean) {
        binding.iv.visibility = if (playing) View.GONE else View.VISIBLE
    }

    fun setUIEnabled(enabled: Boolean) {
        binding.playOperationView.setEnableTouch(enabled)
    }

    fun isVisibleOnScreen(): Boolean {
        return getGlobalVisibleRect(Rect())
    }

    /**
     * Creates the play logic on first use and plays the privilege's downloaded video; false when
     * there is nothing to play.
     */
    fun startPlay(): Boolean {
        val path = privilege?.localVideoPath
        if (TextUtils.isEmpty(path)) {
            return false
        }
        var logic = videoPlayLogic
        if (logic == null) {
            logic = MemberPlayLogic(this, context)
            logic.mIPlayListener = MemberPlayListener(this)
            logic.init()
            logic.setPlayUrl(path!!)
            videoPlayLogic = logic
        }
        logic.play()
        return true
    }
}
