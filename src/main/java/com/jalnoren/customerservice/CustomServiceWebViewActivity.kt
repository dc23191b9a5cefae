package com.jalnoren.customerservice

import android.app.Activity
import android.content.Intent
import android.view.View
import com.jalnoren.R
import com.jalnoren.base.BaseWebViewActivity
import com.jalnoren.databinding.BaseserviceActivityCustomerServiceBinding
import com.jalnoren.databinding.ViewCustomServiceActionbarBinding
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 客服页面：带登录请求头打开客服网页，标题栏只有关闭按钮
 */
class CustomServiceWebViewActivity : BaseWebViewActivity() {

    private var actionbarBinding: ViewCustomServiceActionbarBinding? = null

    override fun initContentView(): View {
        val binding = BaseserviceActivityCustomerServiceBinding.inflate(layoutInflater)
        binding.parentFrame.addView(super.initContentView())
        return binding.root
    }

    override fun createTitleLayout(): View {
        val binding = ViewCustomServiceActionbarBinding.inflate(layoutInflater)
        binding.tvTitle.text = if (mDefaultTitle.isNullOrEmpty()) getString(R.string.custom_service_title) else mDefaultTitle
        binding.flClose.setOnClickListener { finish() }
        actionbarBinding = binding
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Opening the page reads the user's unread messages.
        CustomServiceLogic.setInCustomService(true)
    }

    override fun onDestroy() {
        CustomServiceLogic.setInCustomService(false)
        super.onDestroy()
    }

    override fun registerOrientationEventListener(): Boolean {
        return true
    }

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        // The bar moves down below the notch; the close button keeps clear of a side notch.
        actionbarBinding?.let {
            LayoutUtil.setViewPadding(it.llParent, 0, top, 0, 0)
            LayoutUtil.adapterView4FL(it.ivClose, 0, 0, 0, 0, right + 20f, 0)
        }
    }

    companion object {
        /**
         * 客服页面地址
         */
        private val DOMAIN: BBDomain = BBDomain.Builder()
            .setTitle("客服")
            .setDebugDomain(UIUtil.getString(R.string.custom_service_url_d))
            .setReleaseDomain(UIUtil.getString(R.string.custom_service_url_r))
            .build()

        /**
         * 打开客服页面，activity 为 null 时不打开
         */
        fun toActivity(activity: Activity?) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, CustomServiceWebViewActivity::class.java)
            intent.putExtra(BaseWebViewActivity.URL_KEY, DOMAIN.url)
            intent.putExtra(BaseWebViewActivity.ADD_HEADER_KEY, true)
            activity.startActivity(intent)
        }
    }
}
