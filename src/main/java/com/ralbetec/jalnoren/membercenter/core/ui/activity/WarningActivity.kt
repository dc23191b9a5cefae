/*
 * Shows a full-screen no-network page with a back action and a tap-anywhere retry. Back simply
 * finishes the page. Retry finishes and then runs the static retryCallback, but only while the
 * network is active, so a tap made offline leaves the page in place. Both taps are debounced
 * through Once, keyed by the tapped view's id. On creation it also asks the business
 * implementation to restart the app if the member center reports it has not been initialised.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.databinding.ErrorPageBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper
import com.ralbetec.jalnoren.utils.NetUtil

import jonathanfinerty.once.Once

/**
 *  加载失败提示
 */
class WarningActivity : BaseActivity() {

    private lateinit var binding: ErrorPageBinding

    companion object {

        /**
         * Static and shared by every instance. Whoever opens this page sets it beforehand, and
         * nothing here clears it after the page closes.
         */
        var retryCallback: (() -> Unit)? = null

        /**
         * Debounce: a tap within 800 ms of the last recorded tap on the same view id is ignored;
         * otherwise the tap is recorded and then handled.
         */
        private fun WarningActivity.onBackClicked(view: View) {
            // 防止快速重复点击
            if (Once.beenDone(800L, view.id.toString())) {
                return
            }
            Once.markDone(view.id.toString())
            finish()
        }

        private fun WarningActivity.onRetryClicked(view: View) {
            // 防止快速重复点击
            if (Once.beenDone(800L, view.id.toString())) {
                return
            }
            Once.markDone(view.id.toString())
            if (NetUtil.isNetActive()) {
                finish()
                retryCallback?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ErrorPageBinding.bind(layoutInflater.inflate(R.layout.member_activity_warning, null))
        setContentView(binding.root)
        binding.errorLayout.binding.ivIcon.setBackgroundResource(R.mipmap.base_icon_nonet)
        binding.errorLayout.binding.tvDes.text = "网络不给力，请检查您的网络配置\n轻触屏幕重新加载"
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorLayout.setBackListener {
            onBackClicked(it)
        }
        binding.errorLayout.setOnClickListener {
            onRetryClicked(it)
        }
        if (!MemberCenterInitHelper.hasInnit()) {
            MemberBusinessHelper.businessImpl?.restartApp()
        }
    }

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        val layoutParams = binding.errorLayout.binding.rlBack.layoutParams as RelativeLayout.LayoutParams
        // Shifts the back button right by the left inset, and sets its top, right and bottom
        // margins to zero.
        layoutParams.setMargins(left, 0, 0, 0)
        binding.errorLayout.binding.rlBack.layoutParams = layoutParams
    }

    override fun registerOrientationEventListener(): Boolean {
        return true
    }
}
