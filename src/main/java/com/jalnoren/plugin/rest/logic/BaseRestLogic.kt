/*
 * Shared base for the rest-screen logic classes. A subclass builds its view, which attachView adds
 * to contentGroup, and keeps playback flags and the item list here. activity and contentGroup must
 * be set before attachView or playDefaultSound is called.
 */
package com.jalnoren.plugin.rest.logic

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.jalnoren.app.ConstTag
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.rest.manager.RestDataManager
import com.jalnoren.plugin.rest.util.RestAudioUtil
import com.jalnoren.plugins.pao.RestPao
import com.ralbetec.jalnoren.base.BBHelper

abstract class BaseRestLogic {

    /**
     * Built on the first playDefaultSound call; a null result means no default sound is played.
     */
    private val resources by lazy { RestDataManager.buildRestData(true) }
    private val helper by lazy { RestAudioUtil() }

    lateinit var activity: AppCompatActivity
    lateinit var contentGroup: ViewGroup

    open var switchable = true
    var ended = false
    var prepared = false
    var resumePending = false
    lateinit var itemList: List<AdCarouselBean>
    var currentItem: AdCarouselBean? = null

    open fun attachView() {
        contentGroup.addView(createView())
    }

    abstract fun createView(): View
    abstract fun startPlayback()
    open fun onResume() {}
    open fun onPause2() {}
    abstract fun initViews()

    open fun onFinish() {
        // The shared position resets to 0 only after the list has played through, so the next
        // session starts from the first item.
        if (ended) {
            RestPao.isFirst = true
            RestPao.playPosition = 0
        }
    }

    fun log(msg: String) {
        if (BBHelper.isDebug()) {
            ConstTag.log("bb_rest_tag", msg, "直客休息")
        }
    }

    fun releaseSound() {
        helper.release()
    }

    fun playDefaultSound() {
        log("playDefaultSound")
        resources?.let {
            log("start playDefaultSound")
            helper.playRestAudio(it, activity)
        }
    }

}
