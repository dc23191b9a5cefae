/*
 * Builds the common section of the app settings screen: a personalized-recommendation entry, three
 * agreement entries and an optional case-number entry, each with a click action and an exposure
 * callback that records an analytics event. The constructor inflates the binding into this layout,
 * then runs initAgreementConfigView before initCaseNumber. Depending on
 * widget.isPersonalizedRecommendTypeSwitch, the recommendation entry is either the bound row that
 * opens PersonalizedRecommendationsActivity or a switch built at runtime and inserted at the top.
 * reportExposure later picks whichever of the two is visible and forwards the call to every other
 * row.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.pc.core.helper.CommonHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.AppSettingUnit
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.activity.PersonalizedRecommendationsActivity
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AppSettingHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomCommonBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.CommonConfigWidget
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SwitchWidget

class CommonConfigLayout(context: Context, private val widget: CommonConfigWidget) :
    BaseCustomLayout(context, widget) {

    /**
     * Declared above the init block, so it is already inflated when the init block runs, because
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val binding: PcSettingLayoutCustomCommonBinding =
        PcSettingLayoutCustomCommonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Set only in the switch branch and otherwise left null, which reportExposure handles with a
     * safe call.
     */
    private var personalizedRecommendationsSwitchView: SwitchCustomLayout? = null

    init {
        initAgreementConfigView()
        initCaseNumber()
    }

    private fun initAgreementConfigView() {
        // Hiding the bound row in switch mode is what makes reportExposure's visibility check fall
        // through to the switch view.
        if (widget.isPersonalizedRecommendTypeSwitch) {
            binding.personalizedRecommendationsView.visibility = View.GONE
            val switchWidget = object : SwitchWidget(
                R.drawable.pc_iv_ad_per,
                R.string.pc_setting_personalized_advertising_recommendations,
                -1
            ) {

                // Reads the stored state, treating null as off, and records a page click event
                // labelled on or off on every call, so each read of the switch state also sends an
                // event.
                override fun isSelected(): Boolean {
                    val adPersonalizedState = AppSettingHelper.Common.getAdPersonalizedState()
                    val isSelected = adPersonalizedState ?: false
                    AppSettingAnalysisManager.sendPersonalizedRecommendationPageClickEvent(
                        if (isSelected) { "广告个性化管理开启" } else { "广告个性化管理关闭" }
                    )
                    return isSelected
                }

                // Stores the new state and returns true in every case.
                override fun onSelectedChange(isSelected: Boolean): Boolean {
                    AppSettingHelper.Common.setAdPersonalizedState(isSelected)
                    return true
                }

            }
            val switchView = switchWidget.getCustomView(context)
            switchView.onReportExposureFunction = {
                AppSettingUnit.onPersonalizedRecommendationsPageExplore()
            }
            personalizedRecommendationsSwitchView = switchView
            // Index 0 places the switch ahead of the layout's existing children.
            this.binding.root.addView(switchView, 0)
        } else {
            binding.personalizedRecommendationsView.onReportExposureFunction = {
                AppSettingUnit.onPersonalizedRecommendationsPageExplore()
            }
            binding.personalizedRecommendationsView.setItemClick {
                (context as? Activity)?.let {
                    PersonalizedRecommendationsActivity.toActivity(
                        it,
                        "内容推荐管理入口"
                    )
                }
            }
        }
        //个人信息清单
        this.binding.vInfoCollectionItem.setItemClick {
            // The three agreement rows share one event id for clicks and another for exposures;
            // only the label in the second argument tells them apart.
            AiolosAnalysisManager.getInstance().recordEvent(
                "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A",
                "个人信息共享清单"
            )
            AppSettingHelper.Common.showUserInfoProtocolView()
        }
        this.binding.vInfoCollectionItem.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent(
                "H77BA55AA_1901_4756_AA38_8CB00271A188",
                "个人信息共享清单"
            )
        }

        //第三方信息共享清单
        this.binding.vInfoShareThirdItem.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent(
                "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A",
                "第三方信息共享清单"
            )
            AppSettingHelper.Common.showShareInfoProtocolView()
        }
        this.binding.vInfoShareThirdItem.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent(
                "H77BA55AA_1901_4756_AA38_8CB00271A188",
                "第三方信息共享清单"
            )
        }

        this.binding.childAgreementItemView.setItemClick {
            AiolosAnalysisManager.getInstance().recordEvent(
                "N41A58F16_F6C3_492B_AE3A_4F8E3B66244A",
                "儿童隐私保护指引"
            )
            AppSettingHelper.Common.showChildAgreementView()
        }
        this.binding.childAgreementItemView.onReportExposureFunction = {
            AiolosAnalysisManager.getInstance().recordEvent(
                "H77BA55AA_1901_4756_AA38_8CB00271A188",
                "儿童隐私保护指引"
            )
        }
    }

    private fun initCaseNumber() {
        // Any Throwable is printed and turned into null, so a failing lookup hides the row just
        // like a missing number.
        val caseNumber = try { BBHelper.getCaseNumber() } catch (e : Throwable) { e.printStackTrace(); null }
        // Both null and an empty string take this branch, leaving the row without an exposure
        // callback or click handler.
        if (caseNumber.isNullOrEmpty()) {
            binding.caseNumberItemView.visibility = View.GONE
        } else {
            binding.caseNumberItemView.onReportExposureFunction = {
                AnalysisManager.recordEvent("N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50", "曝光")
            }
            // The title is a fixed label followed by the number, for example a number ABC123 shows
            // after the label.
            binding.caseNumberItemView.setTitle("APP备案号：$caseNumber")
            binding.caseNumberItemView.setItemClick {
                // Records the click before opening the external page in a browser.
                AnalysisManager.recordEvent("N5D74AAAE_3016_A2B3_24B9_B8E0323C3D50", "点击")
                CommonHelper.openBrowser("https://beian.miit.gov.cn/#/home")
            }
        }
    }

    override fun reportExposure() {
        // In switch mode the bound row is GONE, so the switch view reports instead; in row mode
        // the switch view is null and nothing else reports.
        if(binding.personalizedRecommendationsView.visibility == View.VISIBLE){
            binding.personalizedRecommendationsView.reportExposure()
        }else{
            personalizedRecommendationsSwitchView?.reportExposure()
        }
        binding.vInfoCollectionItem.reportExposure()
        binding.vInfoShareThirdItem.reportExposure()
        binding.childAgreementItemView.reportExposure()
        // Called even when the case-number row is hidden; what happens then depends on the row's
        // own reportExposure and whether a callback was set.
        binding.caseNumberItemView.reportExposure()
    }
}
