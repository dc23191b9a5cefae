/*
 * Splits the fetched member plans into a default group and an optional independent group, then
 * styles, sizes and wires the two plan sub-layouts held in the binding. loadMemberPlans fetches
 * the packages through VipPackageManager, copies them into memberPlanList and calls
 * initLayMemberPlansView, which picks the groups from configBean and calls initIndGroupView to
 * move plans into the independent group. Widths are computed in layout units, converted to px and
 * kept in indGroupRetractWidth and indGroupExpandWidth, and a posted runnable then applies them
 * through initLayMemberPlansViewSize. A purchase in either group fetches the plans again and
 * rebuilds the whole layout, and the flags indGroupShown and indGroupExpanded are shared by the
 * build, sizing, retract and setter methods.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.plan

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.util.Consumer
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.core.bean.MemberPlanGroupConfigBean
import com.ralbetec.jalnoren.membercenter.core.bean.MemberPlanGroupStyleBean
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutMemberPlanGroupBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * Layout that shows member plans in a default group and an optional
 * independent group. Splits the plan list by the group config, sizes both
 * groups and loads plan data.
 *
 * @className MemberPlanGroupLayout
 * @packageName com.ralbetec.jalnoren.membercenter.core.ui.widget.plan
 * @description 拆分套餐布局
 */
class MemberPlanGroupLayout
/**
 * Generates the Context-only, Context plus AttributeSet, and full constructors for Java callers,
 * including the two-argument form used when the view is inflated from XML.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AutoRelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "MemberPlanGroupLayout"

        /**
         * Static so that every method here and any Java caller logs under the one TAG.
         */
        @JvmStatic
        fun logMessage(msg: String) {
            LogUtil.d(TAG, msg)
        }
    }

    // Inflated with this layout as its parent, so the default group (layMemberPlansDefault) and
    // the independent group (layMemberPlansInd) exist from construction and every method below can
    // use them at once.
    @JvmField internal val binding = MemberLayoutMemberPlanGroupBinding.inflate(LayoutInflater.from(context), this)

    /** 分组配置 */
    var configBean: MemberPlanGroupConfigBean? = null

    /** 是否显示独立分组 */
    @JvmField internal var indGroupShown = false

    /** 独立分组收缩宽度，单位px */
    internal var indGroupRetractWidth = 0

    /** 独立分组展开宽度，单位px */
    internal var indGroupExpandWidth = 0

    /** 独立分组是否处于展开状态 */
    internal var indGroupExpanded = false

    // In layout units, not px; calculateIndGroupWidth uses it as the cap on the expanded width and
    // converts the result with LayoutUtil.unit2Px.
    private val indGroupMaxWidth = 1060 // 独立分组最大宽度

    // In layout units; any independent group with two or more plans uses it as its retracted width
    // before conversion to px.
    private val indGroupDefaultRetractWidth = 670 // 独立分组默认收缩宽度

    /** 全部套餐列表 */
    internal val memberPlanList: MutableList<VipPackageInfoBean> = ArrayList()

    /** 常规分组套餐列表 */
    internal val defaultMemberPlanList: ArrayList<VipPackageInfoBean> = ArrayList()

    /** 独立分组套餐列表 */
    internal val indMemberPlanList: ArrayList<VipPackageInfoBean> = ArrayList()

    /** 套餐描述信息回调 */
    var mIVipPackageDescribeListener: MemberPlanJavaLayout.PlanListCallback? = null
    // A no-op until loadMemberPlans gets a non-empty list and stores its success consumer here;
    // both groups receive it through sendPlanExploreEvents.
    var loadDataSuccess: Consumer<Boolean> = Consumer {}

    /** 设置两个分组使用的 Activity */
    fun setActivity(activity: Activity) {
        // Both groups get the activity even if the independent group later stays hidden.
        binding.layMemberPlansDefault.setActivity(activity)
        binding.layMemberPlansInd.setActivity(activity)
    }

    // Needs memberPlanList filled first. With no config, every plan goes to the default group and
    // the independent group's state is left as it was; with a config, the independent group is
    // built or hidden before the default group is styled.
    internal fun initLayMemberPlansView() {
        logMessage("initLayMemberPlansView")
        val defaultGroup = binding.layMemberPlansDefault
        defaultGroup.hasClicked = true
        defaultGroup.setLogTag("默认分组")
        var defaultStyleBean = MemberPlanGroupStyleBean()
        defaultStyleBean.type = 0
        val bean = this.configBean
        if (bean == null) {
            logMessage("initLayMemberPlansView configBean is null")
            defaultMemberPlanList.clear()
            defaultMemberPlanList.addAll(memberPlanList)
        } else {
            // Returns before initData and before the resize is posted, so with a config but no
            // plans nothing on screen changes.
            if (memberPlanList.isEmpty()) {
                logMessage("initLayMemberPlansView memberPlanList is empty")
                return
            }
            // The false argument selects the default group's style from the config;
            // initIndGroupView uses true for the independent one.
            defaultStyleBean = MemberPlanGroupStyleBean.fromConfig(bean, false)
            logMessage("defaultStyleBean" + GsonUtils.toJson(defaultStyleBean))
            if (bean.isShow) {
                binding.layMemberPlansInd.setLogTag("独立分组")
                initIndGroupView(bean, defaultStyleBean)
            } else {
                defaultMemberPlanList.clear()
                defaultMemberPlanList.addAll(memberPlanList)
                hideIndGroupView()
                logMessage("不展示独立分组,套餐数据全部归入默认分组")
            }
            // A group without a title image also loses its divider colour, the same rule the
            // independent group applies to itself.
            if (TextUtils.isEmpty(defaultStyleBean.titleImg)) {
                defaultStyleBean.lineColor = ""
            }
            // The config asked for an independent group but initIndGroupView hid it (small screen
            // without isStandardShow, or no plan matched). The default group then drops its title
            // and rights text and shows only the config's safety description.
            if (!indGroupShown && bean.isShow) {
                logMessage("配置独立分组，但是没有展示独立分组，不展示标题，描述改为兜底描述")
                defaultStyleBean.titleImg = ""
                defaultStyleBean.coreRights = ""
                defaultStyleBean.preRights = bean.getSafetyDescribe()
                defaultStyleBean.sufRights = ""
                defaultStyleBean.rightsList = emptyList()
            }
        }
        // The purchase callback fetches the plans again, and the fetch ends by calling this
        // method, so a purchase rebuilds both groups. The lambda returns null to meet the
        // callback's signature.
        binding.layMemberPlansDefault.initData(
            defaultStyleBean,
            {
                logMessage("默认分组购买回调")
                loadMemberPlansWithoutCallback()
                null
            },
        )
        val defaultGroup2 = binding.layMemberPlansDefault
        // The independent group gets a click listener only when it is shown; a hidden group keeps
        // whatever listener it had.
        defaultGroup2.groupClickListener = DefaultPlanClickListener(this@MemberPlanGroupLayout)
        if (indGroupShown) {
            binding.layMemberPlansInd.groupClickListener = IndividualPlanClickListener(this@MemberPlanGroupLayout)
        }
        defaultGroup2.sendPlanExploreEvents(defaultMemberPlanList, loadDataSuccess)
        // If the independent group is hidden, indGroupRetractWidth is 0, so the resize gives the
        // default group the full width and leaves the independent group's size alone.
        HandlerUtil.post(
            Runnable {
                // 布局完成后再按独立分组收缩宽度更新布局
                initLayMemberPlansViewSize(indGroupRetractWidth)
            },
        )
    }

    private fun initIndGroupView(
        config: MemberPlanGroupConfigBean,
        defaultStyleBean: MemberPlanGroupStyleBean,
    ) {
        logMessage(
            "initIndGroupView isTable = " + UiSizeHelper.getInstance().isLargeScreen + " isStandardShow = " + config.isStandardShow,
        )
        // Large screens always go on to the split; other screens split only when the config sets
        // isStandardShow.
        if ((!UiSizeHelper.getInstance().isLargeScreen && !config.isStandardShow)) {
            logMessage("isStandardShow is false")
            defaultMemberPlanList.clear()
            defaultMemberPlanList.addAll(memberPlanList)
            hideIndGroupView()
            return
        }
        val individualStyleBean = MemberPlanGroupStyleBean.fromConfig(config, true)
        logMessage("individualStyleBean" + GsonUtils.toJson(individualStyleBean))
        logMessage("拆分套餐列表")
        if (memberPlanList.isEmpty()) {
            logMessage("拆分套餐列表 memberPlanList is empty")
        } else {
            /** 最终默认分组展示的套餐列表 */
            val finalDefaultVipPackageList: MutableList<VipPackageInfoBean> = ArrayList()
            // Every plan starts in the default list. Each enabled pass below moves its matches to
            // the independent list, in order: package products (type "1"), plans with an icon URL
            // (type "2"), then listed ids. A moved plan is no longer in the default list, so later
            // passes cannot add it twice. Example: type "1,2" with A a product, B with an icon and
            // C plain gives independent [A, B] and default [C].
            finalDefaultVipPackageList.addAll(memberPlanList)
            /** 最终拆分分组展示的套餐列表 */
            val finalIndVipPackageList: MutableList<VipPackageInfoBean> = ArrayList()
            val indType = config.indPkgType
            val indIds = config.indPkgIds
            // String.contains tests for a substring, so any type string holding the character 1
            // turns this pass on.
            if (indType.contains("1")) {
                val copyDefaultVipPackageList: MutableList<VipPackageInfoBean> = ArrayList()
                copyDefaultVipPackageList.addAll(finalDefaultVipPackageList)
                // The loop walks a copy so that removing from finalDefaultVipPackageList does not
                // change the list being walked, which would throw ConcurrentModificationException.
                for (vipPackageInfoBean in copyDefaultVipPackageList) {
                    if (vipPackageInfoBean.getIsPackageProduct() == 1) {
                        finalIndVipPackageList.add(vipPackageInfoBean)
                        finalDefaultVipPackageList.remove(vipPackageInfoBean)
                    }
                }
                logMessage("拆分产品套餐 indPackageList is " + GsonUtils.toJson(finalIndVipPackageList))
            }
            if (indType.contains("2")) {
                val copyDefaultVipPackageList: MutableList<VipPackageInfoBean> = ArrayList()
                copyDefaultVipPackageList.addAll(finalDefaultVipPackageList)
                for (vipPackageInfoBean in copyDefaultVipPackageList) {
                    if (VipPackageManager.hasIconUrl(vipPackageInfoBean)) {
                        finalIndVipPackageList.add(vipPackageInfoBean)
                        finalDefaultVipPackageList.remove(vipPackageInfoBean)
                    }
                }
                logMessage("拆分活动套餐 indPackageList is " + GsonUtils.toJson(finalIndVipPackageList))
            }
            if (!TextUtils.isEmpty(indIds)) {
                // Ids are split on commas only and matched exactly against
                // getPackageID().toString(), with no trimming; the set makes each lookup constant
                // time.
                val idList = indIds.split(",").toHashSet()
                logMessage("拆分指定套餐 indPackageList is " + GsonUtils.toJson(finalIndVipPackageList))
                val copyDefaultVipPackageList: MutableList<VipPackageInfoBean> = ArrayList()
                copyDefaultVipPackageList.addAll(finalDefaultVipPackageList)
                for (vipPackageInfoBean in copyDefaultVipPackageList) {
                    if (idList.contains(vipPackageInfoBean.getPackageID().toString())) {
                        finalIndVipPackageList.add(vipPackageInfoBean)
                        finalDefaultVipPackageList.remove(vipPackageInfoBean)
                    }
                }
                logMessage("拆分指定套餐 indPackageList is " + GsonUtils.toJson(finalIndVipPackageList))
            }
            // The result is copied into the fields at the end, so the fields never hold a
            // half-done split.
            defaultMemberPlanList.clear()
            defaultMemberPlanList.addAll(finalDefaultVipPackageList)
            indMemberPlanList.clear()
            indMemberPlanList.addAll(finalIndVipPackageList)
            logMessage("拆分套餐列表 defaultMemberPlanList is " + GsonUtils.toJson(defaultMemberPlanList))
            logMessage("拆分套餐列表 IndMemberPlanList is " + GsonUtils.toJson(indMemberPlanList))
        }
        // With no matching plan the group is hidden; indGroupShown stays false, and the caller
        // then gives the default group the fallback description.
        if (indMemberPlanList.isEmpty()) {
            logMessage("没有独立套餐，不展示独立分组")
            hideIndGroupView()
            return
        }
        /** 一共只有一个标题的时候都不展示 */
        if (TextUtils.isEmpty(individualStyleBean.titleImg) || TextUtils.isEmpty(defaultStyleBean.titleImg)) {
            logMessage("只有单独一个标题时不展示")
            individualStyleBean.titleImg = ""
            defaultStyleBean.titleImg = ""
        }
        logMessage("展示独立分组")
        indGroupShown = true
        // 根据“默认分组套餐列表是否存在有活动标签产品”，判断是否需要显示独立分组超值推荐
        for (vipPackageInfoBean in defaultMemberPlanList) {
            if (VipPackageManager.hasIconUrl(vipPackageInfoBean)) { // 默认分组有活动标签产品，独立分组不显示超值推荐
                logMessage("默认分组存在第一个活动，独立分组不展示")
                binding.layMemberPlansInd.adapter!!.setNoShowFirstSpeRecommend()
                break
            }
        }

        /** 不显示标题时，分割线颜色为空 */
        if (TextUtils.isEmpty(individualStyleBean.titleImg)) {
            individualStyleBean.lineColor = ""
        }

        binding.layMemberPlansInd.initData(
            individualStyleBean,
            {
                logMessage("独立分组购买回调")
                loadMemberPlansWithoutCallback()
                null
            },
        )
        // The events get the independent plan list, the same list the default group gets for its
        // own plans at the end of initLayMemberPlansView.
        binding.layMemberPlansInd.sendPlanExploreEvents(indMemberPlanList, loadDataSuccess)
        binding.layMemberPlansInd.setVisibility(VISIBLE)
        // Widths must be computed before initIndGroupExpandView, which compares them to decide
        // whether to show the expand icon.
        calculateIndGroupWidth(indMemberPlanList)
        initIndGroupExpandView(individualStyleBean)
    }

    /**
     * 更新布局的宽度
     *
     * @param singleGroupWidth px
     */
    internal fun initLayMemberPlansViewSize(singleGroupWidth: Int) {
        logMessage("initLayMemberPlansViewSize singleGroupWidth is $singleGroupWidth")
        val helper = UiSizeHelper.getInstance()
        var allWidth: Int
        if (helper.isLargeScreen) {
            allWidth = LayoutUtil.unit2Px((helper.scale * 1780.0).toFloat())
        } else {
            allWidth = LayoutUtil.unit2Px(1780f)
        }
        logMessage("initLayMemberPlansViewSize allWidth is $allWidth")
        // 默认分组宽度 = 总宽度 - 独立分组宽度 - 间距
        var defaultWidth: Int
        if (singleGroupWidth > 0) {
            defaultWidth = allWidth - singleGroupWidth - LayoutUtil.unit2Px(34f).toInt()
        } else {
            defaultWidth = allWidth
        }
        logMessage("initLayMemberPlansViewSize defaultWidth is $defaultWidth")
        // 更新布局宽度，不显示独立分组时，默认分组占满
        val defaultLayout = binding.layMemberPlansDefault
        val lpDefault = defaultLayout.getLayoutParams()
        lpDefault.width = defaultWidth
        defaultLayout.setLayoutParams(lpDefault)
        defaultLayout.updateWidth(defaultWidth)
        defaultLayout.adapter!!.notifyDataSetChanged()
        defaultLayout.logInfo("adapter.notifyDataSetChanged()")
        // The default group is marked expanded on every resize, and when an independent width is
        // given that group is marked not expanded.
        binding.layMemberPlansDefault.setExpanded(true)
        if (singleGroupWidth > 0) {
            logMessage("initLayMemberPlansViewSize changeGroupWidth")
            // 更新独立分组布局宽度
            val indGroup = binding.layMemberPlansInd
            val lpInd = indGroup.getLayoutParams()
            lpInd.width = singleGroupWidth
            indGroup.setLayoutParams(lpInd)
            indGroup.updateWidth(singleGroupWidth)
            indGroup.adapter!!.notifyDataSetChanged()
            indGroup.logInfo("adapter.notifyDataSetChanged()")
            binding.layMemberPlansInd.setExpanded(false)
        }
    }

    /** 收起独立分组 */
    fun retractIndGroup() {
        logMessage("retractIndGroup")
        if (!indGroupExpanded) {
            logMessage("retractIndGroup isShowIndGroupExpand is false")
        } else {
            indGroupExpanded = false
            binding.layMemberPlansDefault.setExpanded(true)
            if (indGroupExpandWidth > indGroupRetractWidth) {
                logMessage("retractIndGroup indGroupRetractWidth is $indGroupRetractWidth")
                initLayMemberPlansViewSize(indGroupRetractWidth)
                binding.layMemberPlansInd.setExpanded(false)
            }
        }
    }

    /**
     * 同步两个分组内容区域的高度
     *
     * @param type 1：独立分组跟随默认分组高度；其他：默认分组跟随独立分组高度
     */
    fun syncGroupHeight(type: Int) {
        val defaultHeight = binding.layMemberPlansDefault.getHeight()
        val indHeight = binding.layMemberPlansInd.getHeight()
        if (type == 1) {
            val indGroup = binding.layMemberPlansInd
            val lpInd = indGroup.binding.layContent.getLayoutParams()
            lpInd.height = defaultHeight
            indGroup.binding.layContent.setLayoutParams(lpInd)
        } else {
            val defaultLayout = binding.layMemberPlansDefault
            val lpDefault = defaultLayout.binding.layContent.getLayoutParams()
            lpDefault.height = indHeight
            defaultLayout.binding.layContent.setLayoutParams(lpDefault)
        }
    }

    // Zeroing both widths makes the posted resize give the default group the full width. The
    // clicked mark moves to the default group. indGroupExpanded is not reset here.
    private fun hideIndGroupView() {
        logMessage("hideIndGroupView")
        indGroupShown = false
        indGroupRetractWidth = 0
        indGroupExpandWidth = 0
        binding.layMemberPlansInd.setVisibility(GONE)
        binding.layMemberPlansInd.hasClicked = false

        binding.layMemberPlansDefault.hasClicked = true
    }

    // 计算独立分组收起及展开宽度
    private fun calculateIndGroupWidth(indMemberPlanList: MutableList<VipPackageInfoBean>) {
        logMessage("calculateIndGroupWidth")
        if (indMemberPlanList.isEmpty()) {
            return
        }
        /** 单个套餐时的分组宽度 */
        val indGroupSingleItemWidth: Int
        if (indMemberPlanList.size == 1) {
            indGroupSingleItemWidth = if (VipPackageManager.hasIconUrl(indMemberPlanList[0])) 650 else 460
            indGroupRetractWidth = indGroupSingleItemWidth
            indGroupExpandWidth = indGroupSingleItemWidth
        } else {
            val memberPlan1 = indMemberPlanList[0]
            val memberPlan2 = indMemberPlanList[1]
            val width1 = if (VipPackageManager.hasIconUrl(memberPlan1)) 530 else 340
            val width2 = if (VipPackageManager.hasIconUrl(memberPlan2)) 530 else 340
            indGroupRetractWidth = indGroupDefaultRetractWidth
            if (indMemberPlanList.size >= 3) {
                indGroupExpandWidth = indGroupMaxWidth
            } else if (VipPackageManager.hasIconUrl(memberPlan1) &&
                VipPackageManager.hasIconUrl(memberPlan2)
            ) { // 收起状态下有2个活动套餐，展开宽度取最大宽度
                indGroupExpandWidth = indGroupMaxWidth
            } else {
                // 收起状态下有2个套餐
                indGroupExpandWidth = width1 + width2 + 150
                if (indGroupExpandWidth > indGroupMaxWidth) {
                    indGroupExpandWidth = indGroupMaxWidth
                }
            }
        }
        indGroupRetractWidth = LayoutUtil.unit2Px(indGroupRetractWidth.toFloat())
        indGroupExpandWidth = LayoutUtil.unit2Px(indGroupExpandWidth.toFloat())
        logMessage("calculateIndGroupWidth indGroupRetractWidth is $indGroupRetractWidth")
        logMessage("calculateIndGroupWidth indGroupExpandWidth is $indGroupExpandWidth")
    }

    // The expand icon is shown and the retract icon hidden only when expanding makes the group
    // wider. The images come from the style bean, with the bundled drawables as fallback, and the
    // group always starts retracted.
    private fun initIndGroupExpandView(individualStyleBean: MemberPlanGroupStyleBean) {
        // 只有展开宽度大于收起宽度时才显示展开收起icon
        logMessage("initIndGroupExpandView")
        if (indGroupExpandWidth > indGroupRetractWidth) {
            val indGroup = binding.layMemberPlansInd
            indGroup.iconsInitialized = true
            indGroup.binding.ivExpand.setVisibility(VISIBLE)
            indGroup.binding.ivRetract.setVisibility(GONE)
            MemberBusinessHelper.loadImage(
                indGroup.binding.ivExpand,
                individualStyleBean.expandImg,
                R.drawable.member_icon_package_group_expand,
            )
            MemberBusinessHelper.loadImage(
                indGroup.binding.ivRetract,
                individualStyleBean.collapseImg,
                R.drawable.member_icon_package_group_retract,
            )

            indGroupExpanded = false
        } else {
            val indGroup = binding.layMemberPlansInd
            // With equal widths, as with a single plan, both icons are hidden and iconsInitialized
            // is cleared.
            indGroup.iconsInitialized = false
            indGroup.binding.ivExpand.setVisibility(GONE)
            indGroup.binding.ivRetract.setVisibility(GONE)
        }
    }

    // The describe listener gets the raw result, even if it is null or empty. A null or empty list
    // calls fail with false, inside a try/catch so an exception thrown by the consumer is printed
    // rather than passed up. fail also serves as the fetch's own failure callback. success is not
    // called here; it is stored in loadDataSuccess for the explore events.
    fun loadMemberPlans(
        success: Consumer<Boolean>,
        fail: Consumer<Boolean>,
    ) {
        logMessage("初始化会员套餐信息11111")
        val localPackages = VipPackageManager.cachedVipPackages
        // 加载默认套餐
        VipPackageManager.fetchVipPackages(
            Consumer<MutableList<VipPackageInfoBean>?> { vipPackageInfoBeans ->
                if (mIVipPackageDescribeListener != null) {
                    mIVipPackageDescribeListener!!.onDataLoaded(vipPackageInfoBeans)
                }
                if (vipPackageInfoBeans.isNullOrEmpty()) {
                    logMessage("套餐接口 请求数据失败")
                    try {
                        fail.accept(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    logMessage("套餐接口 请求数据成功")
                    loadDataSuccess = success
                    logMessage("initMemberPlanList list is " + GsonUtils.toJson(vipPackageInfoBeans))
                    memberPlanList.clear()
                    memberPlanList.addAll(vipPackageInfoBeans)
                    this@MemberPlanGroupLayout.initLayMemberPlansView()
                }
            },
            fail,
        )
    }

    // Used by the purchase callbacks. Same fetch and rebuild as loadMemberPlans, but failures are
    // only logged and loadDataSuccess keeps the consumer from the last successful loadMemberPlans.
    private fun loadMemberPlansWithoutCallback() {
        logMessage("初始化会员套餐信息22222")
        val localPackages = VipPackageManager.cachedVipPackages
        // 加载默认套餐
        VipPackageManager.fetchVipPackages(
            Consumer<MutableList<VipPackageInfoBean>?> { vipPackageInfoBeans ->
                if (mIVipPackageDescribeListener != null) {
                    mIVipPackageDescribeListener!!.onDataLoaded(vipPackageInfoBeans)
                }
                if (vipPackageInfoBeans.isNullOrEmpty()) {
                    logMessage("套餐接口 请求数据失败")
                } else {
                    logMessage("套餐接口 请求数据成功")
                    logMessage("initMemberPlanList list is " + GsonUtils.toJson(vipPackageInfoBeans))
                    memberPlanList.clear()
                    memberPlanList.addAll(vipPackageInfoBeans)
                    initLayMemberPlansView()
                }
            },
            Consumer<Boolean> {
                logMessage("套餐接口 请求数据失败")
            },
        )
    }

    override fun onDetachedFromWindow() {
        logMessage("onDetachedFromWindow")
        super.onDetachedFromWindow()
    }

    /** 设置勾选协议回调 */
    fun setCheckProtocolFun(CheckProtocolFun: (Boolean, Boolean, Boolean) -> Unit) {
        binding.layMemberPlansDefault.checkCallback = CheckProtocolFun
        binding.layMemberPlansInd.checkCallback = CheckProtocolFun
    }

    /** 设置是否验证支付数据，独立分组仅在展示时设置 */
    fun setNeedPayVerify(flag: Boolean) {
        binding.layMemberPlansDefault.setNeedPayVerify(flag)
        // indGroupShown is set only after initLayMemberPlansView has run, so a call made before
        // the plans load never reaches the independent group.
        if (indGroupShown) {
            binding.layMemberPlansInd.setNeedPayVerify(flag)
        }
    }
}
