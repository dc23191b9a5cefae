/*
 * Builds a settings screen that offers a choice of verification method, a verify or no-verify
 * choice for traffic protection, privacy and agreement entries, and filing-number rows.
 * onCreateView assigns the binding and then calls initViews, which styles the cards, delegates to
 * initVerifyView and initTrafficView, and wires the remaining rows. Both choice groups draw their
 * rows through setChecked, which toggles a ChoiceDrawable and the label colour. A
 * verification-method change shows in the UI at once, is then saved, and is rolled back if saving
 * fails. Exposure events for the entry rows fire from the scroll listener, and clicks record an
 * analytics event before opening the target page.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.PermissionUtil
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AnalysisHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.FragmentTrafficProtectionBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.drawable.ChoiceDrawable
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * desc   : 流量保护
 */
class TrafficProtectionFragment : BaseFragment<BasePresenter<*>>() {

    /**
     * Assigned in onCreateView before initViews runs; every helper here reads it, so none of them
     * may run earlier.
     */
    private lateinit var binding: FragmentTrafficProtectionBinding

    override fun onCreateView(inflater: LayoutInflater): View {
        // The binding must be set before initViews, because initViews and all its helpers reach
        // the views through it.
        binding = FragmentTrafficProtectionBinding.inflate(inflater)
        initViews()
        return binding.root
    }

    private fun initViews() {
        //流量保护布局
        val shadowRadius = 20f
        ShapeBuilder.create()
            .radius(shadowRadius)
            .solid(android.R.color.white)
            .build(binding.flowParentRl)
        // initVerifyView may hide its block and return early, but initTrafficView still runs
        // either way.
        initVerifyView()
        initTrafficView()

        //权限管理
        binding.permissionManageItemView.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent("PD4AD127D_E378_417D_97E0_75EE871480E2")
            PermissionUtil.jumpToPermissionPage()
        }

        //内容推荐管理
        val commonSetting = AppSettingHelper.Common
        val adContent = commonSetting.getAdPersonalizedState()
        val mediaContent = commonSetting.getMediaPersonalizedState()
        // The row is hidden only when both states are null; if either one exists, the row stays
        // visible and gets its exposure and click handlers.
        if (adContent == null && mediaContent == null) {//都没有数据则隐藏
            binding.personalizedRecommendationsView.visibility = View.GONE
        } else {
            binding.personalizedRecommendationsView.onReportExposureFunction = {
                AppSettingUnit.onPersonalizedRecommendationsPageExplore()
            }
            binding.personalizedRecommendationsView.setItemClick {
                // activity is null when the fragment is detached, and then the click does nothing.
                activity?.let { activity ->
                    PersonalizedRecommendationsActivity.toActivity(activity, "内容推荐管理入口")
                }
            }
        }

        //个人信息共享清单
        binding.infoPermissionItemView.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent("H77BA55AA_1901_4756_AA38_8CB00271A188", "个人信息共享清单")
        }
        // The three agreement rows share the same exposure and click event IDs, and only the
        // second argument tells them apart.
        binding.infoPermissionItemView.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent("N41A58F16_F6C3_492B_AE3A_4F8E3B66244A", "个人信息共享清单")
            AppSettingHelper.Common.showUserInfoProtocolView()
        }

        //第三方个人信息共享清单
        binding.infoShareThirdItemView.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent("H77BA55AA_1901_4756_AA38_8CB00271A188", "第三方信息共享清单")
        }
        binding.infoShareThirdItemView.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent("N41A58F16_F6C3_492B_AE3A_4F8E3B66244A", "第三方信息共享清单")
            AppSettingHelper.Common.showShareInfoProtocolView()
        }

        //儿童隐私保护指引
        binding.childAgreementItemView.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent("H77BA55AA_1901_4756_AA38_8CB00271A188", "儿童隐私保护指引")
        }
        binding.childAgreementItemView.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent("N41A58F16_F6C3_492B_AE3A_4F8E3B66244A", "儿童隐私保护指引")
            AppSettingHelper.Common.showChildAgreementView()
        }

        //APP备案号
        val appCaseNumber: String? = runCatching { BBHelper.getCaseNumber() }
            .onFailure { it.printStackTrace() }
            .getOrNull()
        // runCatching turns any exception from getCaseNumber into null after printing it, so a
        // failure, a null and an empty string all hide the row.
        if (appCaseNumber.isNullOrEmpty()) {
            binding.appCaseNumberItemView.visibility = View.GONE
        } else {
            binding.appCaseNumberItemView.onReportExposureFunction = {
                AnalysisManager.recordEvent(
                    "N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50", "曝光"
                )
            }
            binding.appCaseNumberItemView.setTitle("APP备案号：$appCaseNumber")
            binding.appCaseNumberItemView.setItemClick {
                AnalysisManager.recordEvent(
                    "N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50", "点击"
                )
                CommonHelper.openBrowser("https://beian.miit.gov.cn/#/home")
            }
        }
        //视听节目备案号
        val moviesCaseNumber = AppSettingHelper.Common.getMovieCaseNumber()
        // Nothing here hides the row, so when the number is null its visibility comes from the
        // layout.
        if (moviesCaseNumber != null) {
            binding.moviesCaseNumberItemView.visibility = View.VISIBLE
            binding.moviesCaseNumberItemView.setTitle("视听备案号：$moviesCaseNumber")
        }

        //监听滚动
        binding.contentScrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if (binding.personalizedRecommendationsView.visibility == View.VISIBLE) {
                binding.personalizedRecommendationsView.reportExposure()
            }
            binding.infoPermissionItemView.reportExposure()
            binding.infoShareThirdItemView.reportExposure()
            binding.childAgreementItemView.reportExposure()
            binding.appCaseNumberItemView.reportExposure()
        }
    }

    private fun initVerifyView() {
        val verifyType = AppSettingHelper.Normal.getVerifyType()
        // A null type means there is no verification method to offer, so the whole block is
        // hidden.
        if (verifyType == null) {//没有验证方式时不显示
            binding.rlVerifyType.visibility = View.GONE
            return
        }
        binding.rlVerifyType.visibility = View.VISIBLE
        val shadowRadius = 20f
        ShapeBuilder.create()
            .radius(shadowRadius)
            .solid(android.R.color.white)
            .build(binding.rlVerifyType)
        binding.rlVerifyTypeImage.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            // Indices follow setVerifyCheckState: 0 is the picture-text row, 1 the multiplication
            // row, 2 the password row, as their analytics labels show.
            setVerifyCheckState(0)
        }
        // Appends a default suffix to the label's current text, which makes the picture-text row
        // the one marked as default.
        binding.tvVerifyImage.text = "${binding.tvVerifyImage.text}（默认）"
        binding.rlVerifyTypeMulti.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            setVerifyCheckState(1)
        }
        binding.rlVerifyTypePassword.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            setVerifyCheckState(2)
        }
        binding.tvModifyPwd.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            AppSettingHelper.Normal.modifyPassword()
        }
        // Passing false restores the saved choice without recording a selection event and without
        // writing the value back.
        setVerifyCheckState(verifyType, false)
    }

    private fun initTrafficView() {
        val shadowRadius = 20f
        ShapeBuilder.create()
            .radius(shadowRadius)
            .solid(android.R.color.white)
            .build(binding.flowParentRl)

        // Sets the two rows as exclusive opposites, so exactly one of them appears selected.
        fun config(isNeedVerify: Boolean) {
            setChecked(binding.flowNeedVerifyRL, isNeedVerify)
            setChecked(binding.flowNoNeedVerifyRL, !isNeedVerify)
        }

        binding.flowNeedVerifyRL.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            config(true)
            // The UI is updated before the stored value changes, and the stored strings are "need"
            // and "no_need".
            AppSettingHelper.Normal.setVerifyStrategyType("need")//需要验证
            AppSettingAnalysisManager.isClickPCFlowProtectSetting = true
        }
        binding.flowNoNeedVerifyRL.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            config(false)
            AppSettingHelper.Normal.setVerifyStrategyType("no_need")//无需验证
            AppSettingAnalysisManager.isClickPCFlowProtectSetting = true
        }

        // "need" and "undefined" both select the verify row; any other value, such as "no_need",
        // selects the no-verify row.
        fun defaultNeedVerify(): Boolean {
            val verifyStrategyType = AppSettingHelper.Normal.getVerifyStrategyType()
            return when (verifyStrategyType) {
                "need" -> true
                "undefined" -> true
                else -> false
            }
        }
        config(defaultNeedVerify())
    }

    private fun setVerifyCheckState(verifyType: Int, isUserClick: Boolean = true) {
        // A value other than 0, 1 or 2 leaves every row unchanged, but on a user click it is still
        // passed to setVerifyType.
        when (verifyType) {
            0 -> {
                setChecked(binding.rlVerifyTypeImage, true)
                setChecked(binding.rlVerifyTypeMulti, false)
                setChecked(binding.rlVerifyTypePassword, false)
                binding.tvModifyPwd.visibility = View.GONE
                if (isUserClick) {
                    AnalysisHelper.recordSelectVerifyTypeEvent("图文")
                }
            }
            1 -> {
                setChecked(binding.rlVerifyTypeImage, false)
                setChecked(binding.rlVerifyTypeMulti, true)
                setChecked(binding.rlVerifyTypePassword, false)
                binding.tvModifyPwd.visibility = View.GONE
                if (isUserClick) {
                    AnalysisHelper.recordSelectVerifyTypeEvent("乘法")
                }
            }
            2 -> {
                setChecked(binding.rlVerifyTypeImage, false)
                setChecked(binding.rlVerifyTypeMulti, false)
                setChecked(binding.rlVerifyTypePassword, true)
                binding.tvModifyPwd.visibility = View.VISIBLE
                if (isUserClick) {
                    AnalysisHelper.recordSelectVerifyTypeEvent("密码")
                }
            }
        }
        // The rows already show the new choice here; if saving fails, the callback reads the
        // stored type and redraws with isUserClick false, so the rollback neither records an event
        // nor saves again. If that stored type is null, the unsaved choice stays on screen.
        if (isUserClick) {
            AppSettingHelper.Normal.setVerifyType(verifyType) { success ->
                if (!success) {//修改失败则恢复选择
                    AppSettingHelper.Normal.getVerifyType()?.let { oldType ->
                        setVerifyCheckState(oldType, false)
                    }
                }
            }
        }
    }

    private fun setChecked(view: ViewGroup?, checked: Boolean) {
        view?.run {
            // Expects the row's first child to be a TextView, which otherwise makes the cast
            // throw, and its last child to be the icon; with a single child, both are the same
            // view.
            val textView = getChildAt(0) as TextView
            val iconView = getChildAt(childCount - 1)
            // Reuses an existing ChoiceDrawable on the icon, otherwise installs a new one and
            // replaces the old background, so the selection state survives repeated calls.
            val drawable = iconView.background as? ChoiceDrawable ?: ChoiceDrawable().also {
                iconView.background = it
            }
            drawable.setSelectState(checked)
            // For example, checked true gives the focus colour and false the normal colour,
            // applied to the first child's text.
            val textColor = UIUtil.getColor(if (checked) R.color.pc_comm_text_focus else R.color.pc_comm_text_normal)
            textView.setTextColor(textColor)
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the page event on each resume, including on return from pages opened from this
        // screen.
        AiolosAnalysisManager.getInstance().recordEvent("F1833C238_49AA_47C8_A8F2_11ED07620E02")
    }
}
