/*
 * Shows the member center's frequently asked questions as a vertical list with a close area that
 * finishes the page. onCreate builds the view binding by hand and loads a default question list
 * from a bundled JSON asset. It replaces a placeholder token in each answer with the service
 * telephone number and gives the list to the adapter. A non-empty remote config list named
 * matrix_VIP_Question then replaces that list. The companion starts the page with no transition
 * animation.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.business.CommonConfigLogic
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.core.bean.VipQuestionBean
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseAdapter
import com.ralbetec.jalnoren.membercenter.databinding.LinearRecyclerBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper
import com.ralbetec.jalnoren.utils.AssetsUtil
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 描述：会员中心-常见问题页面
 */
class MemberQuestionActivity : BaseActivity() {
    private lateinit var binding: LinearRecyclerBinding

    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var questionAdapter: BaseAdapter<VipQuestionBean>

    private val dataAssetPath = "question/data_default_question.json"
    /**
     * Literal token searched for in every answer; each occurrence is replaced with the number from
     * CommonConfigLogic.getServiceTel().
     */
    private val serviceTelPlaceholder = "Service_Telephone"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.member_activity_member_question, null, false)
        // 依次校验布局中必需的子View，缺失时报告对应的ID
        var missingId = R.id.ivClose
        var inflated: LinearRecyclerBinding? = null
        // Each lookup sets missingId before it runs, so the exception below names the first view
        // not found. For example, with ivClose present and rlClose absent, it reports rlClose.
        // ivClose is only checked for presence and is not passed to the binding.
        if (ViewBindings.findChildViewById<ImageView>(root, missingId) != null) {
            missingId = R.id.rlClose
            val rlClose = ViewBindings.findChildViewById<AutoRelativeLayout>(root, missingId)
            if (rlClose != null) {
                missingId = R.id.rvContent
                val rvContent = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                if (rvContent != null) {
                    inflated = LinearRecyclerBinding(root as AutoLinearLayout, rlClose, rvContent)
                }
            }
        }
        if (inflated == null) {
            // getResourceName turns the numeric id into its full resource name so the message is
            // readable.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        binding = inflated
        setContentView(binding.root)

        AiolosEventTracker.trackValueEvent("\u5e38\u89c1\u95ee\u9898", "\u9875\u9762\u66dd\u5149")
        LayoutUtil.setViewPadding(binding.recyclerView, 0f, 40f, 0f, 40f)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@MemberQuestionActivity)
        questionAdapter = VipQuestionAdapter(R.layout.member_adapter_question).apply {
            binding.recyclerView.adapter = this
        }

        // 取assets中默认数据
        var dataList: List<VipQuestionBean>? = null
        try {
            if (AssetsUtil.checkFileExist(BBHelper.getAppContext(), dataAssetPath)) {
                val jsonStr = AssetsUtil.getAssetsString(BBHelper.getAppContext(), dataAssetPath)
                if (!TextUtils.isEmpty(jsonStr)) {
                    dataList = Gson().fromJson(jsonStr, object : TypeToken<List<VipQuestionBean>>() {}.type)
                    // A parse that yields null or an empty list is normalised to null, so the
                    // adapter receives null rather than an empty list.
                    if (dataList == null || dataList.isEmpty()) dataList = null
                    else {
                        dataList.forEach { item ->
                            if (!TextUtils.isEmpty(item.answer) && item.answer!!.contains(serviceTelPlaceholder)) {
                                // For example, the answer "Call Service_Telephone" becomes "Call "
                                // followed by the configured number. Null or empty answers are
                                // left untouched.
                                item.answer = item.answer!!.replace(serviceTelPlaceholder, CommonConfigLogic.getServiceTel())
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any read or parse failure drops the whole default list instead of keeping a partly
            // processed one.
            dataList = null
        }
        questionAdapter.setData(dataList)

        // 从Matrix获取配置
        val config = ConfigManager.getInstance().getAllConfig("matrix_VIP_Question", VipQuestionBean::class.java)
        // Config is applied after the asset data, so a non-empty config list wins. The show event
        // is recorded only when config actually replaced the list.
        if (config != null && config.isNotEmpty()) {
            questionAdapter.setData(config)
            ConfigManager.getInstance().recordShowEvent("matrix_VIP_Question")
        }
        setupClickListeners()

        // SDK是否异常，异常重启app
        if (!MemberCenterInitHelper.hasInnit()) {
            // Checked after the page is fully set up; if businessImpl is null, the safe call skips
            // the restart.
            MemberBusinessHelper.businessImpl?.restartApp()
        }
    }

    fun setupClickListeners() {
        BBAnimatorUtil.setClickScaleAndSound(binding.content)
        binding.content.setOnClickListener { finish() }
    }

    override fun registerOrientationEventListener(): Boolean =true

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        // Moves the close area by the left cutout inset in pixels. For example, left = 80 gives
        // translationX 80f; the other insets are not used here.
        binding.content.translationX = left.toFloat()
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MemberQuestionActivity::class.java))
            // Passing 0 for both animations suppresses the default window transition.
            activity.overridePendingTransition(0, 0)
        }
    }
}
