/*
 * Shows a page with two switches for ad and content personalization, each hidden when
 * AppSettingHelper.Common reports no state for it. toActivity records an event, stores the
 * caller's source in a companion field and starts the page with fade animations. onCreate later
 * sends that stored source with a page event. Each switch click plays a sound, writes the inverted
 * state back, reads it again, updates the switch and sends a click event. Both the return button
 * and any other finish close the page with the same fade.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcFragmentPersonalizedRecommendationsBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 个性化推荐页
 */
class PersonalizedRecommendationsActivity : BaseActivity() {

    companion object {
        /**
         * Shared by all instances and written only by toActivity, so a page started some other way
         * reports the last stored source, or null.
         */
        private var from: String? = null

        fun toActivity(activity: Activity, source: String) {
            AnalysisManager.recordEvent("H2DB4617E_4A85_3F2B_4C61_BEE7C120DD34")
            // Must be stored before startActivity because onCreate reads it when the page is
            // created.
            from = source
            activity.startActivity(Intent(activity, PersonalizedRecommendationsActivity::class.java))
            activity.overridePendingTransition(R.anim.pc_base_fade_in, R.anim.pc_base_fade_out)
        }

    }

    private lateinit var binding: PcFragmentPersonalizedRecommendationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PcFragmentPersonalizedRecommendationsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Null means there is no host callback or the host gives no value, and the switch is then
        // hidden for the life of this page.
        val adPersonalizedState = AppSettingHelper.Common.getAdPersonalizedState()
        if (adPersonalizedState != null) {
            binding.isbAd.setVisibility(View.VISIBLE)
            binding.isbAd.setSelected(adPersonalizedState)
            binding.isbAd.setOnClickListener(View.OnClickListener {
                BBSoundUtil.get().playClickSound()
                // The click reads the state again instead of using the value captured at creation,
                // so the switch follows changes made elsewhere; if it is now null, the click does
                // nothing.
                val state = AppSettingHelper.Common.getAdPersonalizedState()
                if (state != null) {
                    AppSettingHelper.Common.setAdPersonalizedState(!state)
                    // Reads the state back after writing it, so the switch shows what the host
                    // actually stored rather than the requested value.
                    val isOpen = AppSettingHelper.Common.getAdPersonalizedState()
                    if (isOpen != null) {
                        binding.isbAd.setSelected(isOpen)
                        AppSettingAnalysisManager.sendPersonalizedRecommendationPageClickEvent(if (isOpen) "广告个性化管理开启" else "广告个性化管理关闭")
                    }
                }
            })
        } else {
            binding.isbAd.setVisibility(View.GONE)
        }

        val mediaPersonalizedState =
            AppSettingHelper.Common.getMediaPersonalizedState()
        if (mediaPersonalizedState != null) {
            binding.isbMedia.setVisibility(View.VISIBLE)
            binding.isbMedia.setSelected(mediaPersonalizedState)
            binding.isbMedia.setOnClickListener(View.OnClickListener {
                BBSoundUtil.get().playClickSound()
                val state = AppSettingHelper.Common.getMediaPersonalizedState()
                // Unlike the ad switch, a null state is treated as true here. For example, if the
                // state is null, this writes false, and a null read-back still selects the switch.
                AppSettingHelper.Common.setMediaPersonalizedState(!(state ?: true))
                val isOpen = AppSettingHelper.Common.getMediaPersonalizedState() ?: true
                binding.isbMedia.setSelected(isOpen)
                AppSettingAnalysisManager.sendPersonalizedRecommendationPageClickEvent(if (isOpen) "内容个性化管理开启" else "内容个性化管理关闭")
            })
        } else {
            binding.isbMedia.setVisibility(View.GONE)
        }

        BBAnimatorUtil.setClickScaleAndSound(binding.vReturn)
        binding.vReturn.setOnClickListener(View.OnClickListener {
            finish()
        })
        // Passes the source stored by toActivity, which may be null.
        AnalysisManager.recordEvent(
            "E66B9E914_E559_3AE3_F0EF_65C0CC15F548",
            from
        )
    }

    override fun registerOrientationEventListener() = true

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        // Shifts the return button right by the left inset so it clears a notch on that side.
        binding.vReturn.setTranslationX(left.toFloat())
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so closing uses the same fade as opening.
        overridePendingTransition(R.anim.pc_base_fade_in, R.anim.pc_base_fade_out)
    }

}
