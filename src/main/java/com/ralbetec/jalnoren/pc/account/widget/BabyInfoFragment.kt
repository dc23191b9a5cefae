/*
 * Shows and edits a baby's name, sex and birthday, loading the bean from AccountManager's baby
 * data and sending every change to updateBabyInfo. A name edit is committed when the text field
 * loses focus, after a content check. Sex and birthday are picked on wheel views inside two editor
 * panels that slide up from below the info layout and slide back on OK, cancel or an outside tap.
 * The year, month and day lists are rebuilt by changeMonthData and changeDayData whenever a higher
 * wheel moves, and the selected indices are clamped to the rebuilt lists. initBabyInfo reloads the
 * bean on create, on resume and on account callbacks, and updatePopupView then moves the wheels to
 * match it.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.pc.account.R
import com.ralbetec.jalnoren.pc.account.common.BBDateUtils
import com.ralbetec.jalnoren.pc.account.common.LineConfig
import com.ralbetec.jalnoren.pc.account.common.MaxLengthWatcher
import com.ralbetec.jalnoren.pc.account.databinding.FragmentBabyInfoBinding
import com.ralbetec.jalnoren.pc.core.helper.LogHelper
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.utils.StringUtil
import com.ralbetec.jalnoren.pc.core.utils.ViewUtil
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BabyInfoFragment : BaseFragment<BasePresenter<*>>() {

    /**
     * Assigned in onCreateView; being lateinit, any method here that reaches binding before then
     * throws.
     */
    internal lateinit var binding: FragmentBabyInfoBinding
    /**
     * Starts as an empty bean and is replaced by the stored one in initBabyInfo when
     * AccountManager returns one; the pickers mutate this object directly and then save it.
     */
    internal var baby = BabyInfoBean()
    /**
     * Kept so initListener can drop an earlier registration and onDestroy can unregister it.
     */
    private var accountListener: IAccountListener? = null
    /**
     * Built with 8 and the name field in initViews; refreshBabyName detaches it while it replaces
     * the text and attaches it again afterwards.
     */
    private var maxLengthWatcher: MaxLengthWatcher? = null

    override fun onCreateView(inflater: LayoutInflater): View {
        binding = FragmentBabyInfoBinding.inflate(inflater)
        initViews()

        return binding.root
    }

    override fun onDestroy() {
        // Unregistering stops later account callbacks from running initBabyInfo, which touches
        // binding, after the fragment is destroyed.
        accountListener?.also {
            AccountCallback.removeAccountListener(it)
            accountListener = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus fires the focus listener below, so a pending name edit is checked and
        // saved when the fragment pauses.
        binding.etBabyName.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Reload first so updatePopupView positions the wheels from the fresh bean.
        initBabyInfo()
        updatePopupView()
    }

    private fun initViews() {
        // The watcher must exist before initBabyInfo, because refreshBabyName reattaches it; the
        // bean must be loaded before initPopupView so initSelectedBirthday finds the stored
        // birthday.
        maxLengthWatcher = MaxLengthWatcher(8, binding.etBabyName)
        ShapeBuilder.create()
            .solid("#FFF0F0").stroke(2f, R.color.pc_account_under_review_bg).radius(20f)
            .build(binding.tvUnderReview)

        initBabyInfo()
        initPopupView()
        initListener()
    }

    /**
     * 初始化弹窗配置
     */
    private fun initPopupView() {
        // This one LineConfig is passed to all four wheels, so these settings apply to each of
        // them.
        lineConfig.setShadowVisible(true)
        lineConfig.setVisible(false)

        // With no context, the default color fields declared below stay in use.
        context?.also {
            lineConfig.setColor(ContextCompat.getColor(it, R.color.pc_line))
            textColorFocus = ContextCompat.getColor(it, R.color.pc_blue_color)
            textColorNormal = ContextCompat.getColor(it, R.color.pc_comm_text_normal)
        }

        textSize = LayoutUtil.unit2Px(46f)
        normalTextSize = LayoutUtil.unit2Px(36f)

        initSexView()
        initBirthView()
    }

    private fun initListener() {
        // Removing any earlier listener keeps a second call from registering two listeners.
        accountListener?.also { AccountCallback.removeAccountListener(it) }
        accountListener = object : IAccountListener() {
            override fun loginStateChange(isLogin: Boolean, isLoginStatusChange: Boolean) {
                super.loginStateChange(isLogin, isLoginStatusChange)

                // Reload only when the login state actually changed, not on every login callback.
                if (isLoginStatusChange) {
                    initBabyInfo()
                }
            }

            override fun onChangeBabyInfo(babyInfoBean: BabyInfoBean?) {
                // The passed bean is ignored; the data is read again from AccountManager.
                initBabyInfo()

                updatePopupView()
            }
        }
        accountListener?.also { AccountCallback.addAccountListener(it) }

        binding.layBabyName.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            ViewUtil.showSoftInput(binding.etBabyName.context, binding.etBabyName)
            // Puts the cursor after the last character once the keyboard is shown.
            binding.etBabyName.setSelection(binding.etBabyName.length())
        }

        binding.etBabyName.onFocusChangeListener = View.OnFocusChangeListener { _, focus ->
            if (!focus) {
                ViewUtil.hideSoftInput(binding.etBabyName)

                // Only the moment of losing focus commits a name; typing alone saves nothing.
                val babyName = binding.etBabyName.editableText.toString()
                // 未发生变化不需要更新
                if (baby.name != babyName) {
                    // checkContent takes a success and a failure callback: on success the bean
                    // gets the new name and is saved; on failure the message is shown and
                    // initBabyInfo puts the stored name back in the field.
                    AccountManager.business.babyInfoBusiness.checkContent(
                        babyName,
                        {
                            baby.name = babyName
                            saveBabyInfo()

                            binding.etBabyName.clearFocus()
                        },
                        {
                            ToastUtil.showToastShort(it)

                            initBabyInfo()

                            binding.etBabyName.clearFocus()
                        }
                    )
                }
            }
        }

        binding.etBabyName.setOnEditorActionListener { v, actionId, event ->
            binding.etBabyName.clearFocus()
            // Returning false leaves the IME action to its default handling after the focus-driven
            // commit.
            false
        }

        binding.layBabyBirthday.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            binding.etBabyName.clearFocus()
            hideSexView()
            // hideBirthView returns false when the panel was already parked below, so this opens
            // it; it returns true when it was open and has just started closing.
            if (!hideBirthView()) {
                moveBabyInfoLay(true)
                // Aligns the panel's bottom with the layout's bottom: with a layout height of 1000
                // and a panel height of 400, the target y is 600.
                moveView(
                    binding.viewAgeEditor,
                    (binding.layBadyInfo.height - binding.viewAgeEditor.height).toFloat()
                )
            } else {
                moveBabyInfoLay(false)
            }
        }

        // This row opens the sex panel; it closes the birthday panel first so only one panel is up
        // at a time.
        binding.layBabyAge.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            binding.etBabyName.clearFocus()
            hideBirthView()
            if (!hideSexView()) {
                moveBabyInfoLay(true)
                moveView(
                    binding.viewGenderEditor,
                    (binding.layBadyInfo.height - binding.viewGenderEditor.height).toFloat()
                )
            } else {
                moveBabyInfoLay(false)
            }
        }

        // A tap on the info layout itself closes both panels.
        binding.layBadyInfo.setOnClickListener {
            hideSexView()
            hideBirthView()
            moveBabyInfoLay(false)
        }
    }

    /**
     * The panel counts as hidden only when its y equals the layout height, the parked position
     * that moveView gives it; while a 300 ms slide is still running it still counts as shown.
     */
    private fun hideSexView(): Boolean =
        if (binding.layBadyInfo.height != binding.viewGenderEditor.y.toInt()) {
            moveView(binding.viewGenderEditor, binding.layBadyInfo.height.toFloat())
            true
        } else {
            false
        }

    private fun hideBirthView(): Boolean =
        if (binding.layBadyInfo.height != binding.viewAgeEditor.y.toInt()) {
            moveView(binding.viewAgeEditor, binding.layBadyInfo.height.toFloat())
            true
        } else {
            false
        }

    /**
     * 初始化性别选择相关
     */
    private fun initSexView() {
        binding.tvGeOk.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            // Any index other than the two known ones leaves the bean unchanged, but the panel
            // still closes.
            when (selectedSexIndex) {
                SEX_BOY_INDEX -> {
                    baby.setToBoy()
                    binding.tvBabyAge.text = sexs[SEX_BOY_INDEX]
                    saveBabyInfo()
                }
                SEX_GIRL_INDEX -> {
                    baby.setToGirl()
                    binding.tvBabyAge.text = sexs[SEX_GIRL_INDEX]
                    saveBabyInfo()
                }
            }
            hideSexView()
            moveBabyInfoLay(false)

            configCompleteTv()
        }
        binding.tvGeCancel.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            hideSexView()
            moveBabyInfoLay(false)
        }

        initSex()
    }

    /**
     * 初始化宝宝信息
     */
    internal fun initBabyInfo() {
        // A null result keeps the current bean, so a failed read does not blank the fields.
        AccountManager.getBabyData().getBabyInfo()?.also {
            baby = it
        }

        refreshBabyName()
        binding.tvBabyBirthday.text = baby.years

        when {
            baby.isBoy -> {
                selectedSexIndex = SEX_BOY_INDEX
                binding.tvBabyAge.text = sexs[SEX_BOY_INDEX]
            }
            baby.isGirl -> {
                selectedSexIndex = SEX_GIRL_INDEX
                binding.tvBabyAge.text = sexs[SEX_GIRL_INDEX]
            }
            else -> {
                binding.tvBabyAge.text = ""
            }
        }

        configCompleteTv()
    }

    private fun refreshBabyName() {
        // The watcher is taken off while setText runs, so the length limit does not act on text
        // set by code.
        binding.etBabyName.removeTextChangedListener(maxLengthWatcher)
        maxLengthWatcher?.removeFilters()
        val nickName = baby.reviewNickName
        // A pending review name is shown only while logged in and only when it is not empty;
        // otherwise the saved name is shown, with null turned into an empty string.
        val hasUnderView = AccountManager.getUserData().isLogin
                && !nickName.isNullOrEmpty()
        if (hasUnderView) {
            binding.tvUnderReview.visibility = View.VISIBLE
        } else {
            binding.tvUnderReview.visibility = View.GONE
        }
        binding.etBabyName.setText(if (hasUnderView) nickName else baby.name.takeIf { !it.isNullOrEmpty() } ?: "")
        binding.etBabyName.addTextChangedListener(maxLengthWatcher)
        maxLengthWatcher?.setFilters()
    }

    /**
     * 配置是否显示未完善提示
     */
    private fun configCompleteTv() {
        if (isBabyInfoComplete()) {
            binding.tvNotComplete.visibility = View.GONE
        } else {
            binding.tvNotComplete.visibility = View.VISIBLE
        }
    }

    /**
     * Counts as complete only with a positive birthday and a sex that is set.
     */
    private fun isBabyInfoComplete() = baby.birthday > 0 && !baby.isNotSetSex()

    /**
     * 保存宝宝数据
     */
    internal fun saveBabyInfo() {
        // Logs the whole bean as JSON before sending it.
        LogHelper.i { "保存宝宝信息" + GsonUtils.toJson(baby) }
        AccountManager.business.babyInfoBusiness.updateBabyInfo(baby)
    }

    /**
     * Never set to false in this class, so a change of year always rebuilds the month and day
     * lists.
     */
    private var canLinkage = true

    private fun initSex() {
        // The sex wheel takes the same styling as the date wheels but never loops, since it has
        // just two items.
        binding.sexView.textSize = textSize
        binding.sexView.normalTextSize = normalTextSize
        binding.sexView.setSelectedTextColor(textColorFocus)
        binding.sexView.setUnSelectedTextColor(textColorNormal)
        binding.sexView.setLineConfig(lineConfig)
        binding.sexView.setOffset(offset)
        binding.sexView.setItemHeight(LayoutUtil.unit2Px(405f))
        binding.sexView.setCanLoop(false)
        binding.sexView.setItems(sexs, selectedSexIndex)
        binding.sexView.setOnWheelChangeListener { index, _ -> selectedSexIndex = index }
    }

    private fun initBirthView() {
        binding.tvAeOk.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            // Joins the zero-filled wheel items into the yyyy-MM-dd form that sf reads; the bean
            // keeps the parsed time in milliseconds.
            val birthday = getSelectedYear() +
                    "-" +
                    getSelectedMonth() +
                    "-" +
                    getSelectedDay()
            val birth = sf.parse(birthday)
            // The bean is saved and the panel closes only when parse gives a date.
            if (birth != null) {
                baby.birthday = birth.time
                binding.tvBabyBirthday.text = baby.years
                saveBabyInfo()
                hideBirthView()
                moveBabyInfoLay(false)

                configCompleteTv()
            }
        }

        binding.tvAeCancel.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            hideBirthView()
            moveBabyInfoLay(false)
        }

        initBirth()
    }

    private fun initBirth() {
        val endCalendar = Calendar.getInstance()
        // The end bounds are today, with Calendar.MONTH shifted by one because it counts from 0,
        // so no birthday after today can be picked.
        endYear = endCalendar.get(Calendar.YEAR)
        endMonth = endCalendar.get(Calendar.MONTH) + 1
        endDay = endCalendar.get(Calendar.DATE)

        initYearData()

        // A first pass builds month and day lists for the default index, because
        // initSelectedBirthday looks up indices in those lists; the second pass rebuilds them for
        // the year it selected.
        val year = StringUtil.trimZero(getSelectedYear())
        changeMonthData(year)
        changeDayData(year, StringUtil.trimZero(getSelectedMonth()))

        initSelectedBirthday()

        val selectedYear = StringUtil.trimZero(getSelectedYear())
        changeMonthData(selectedYear)
        changeDayData(selectedYear, StringUtil.trimZero(getSelectedMonth()))

        initYearView()
        initMonthView()
        initDayView()
    }

    private fun initSelectedBirthday() {
        LogHelper.i("initSelectedBirthday ${baby.birthday}")
        val currentCalendar = Calendar.getInstance()
        // A birthday of 0 means not set, and today's date is preselected instead.
        if (baby.birthday != 0L) {
            currentCalendar.time = Date(baby.birthday)
        }

        // When no item matches, the index keeps its value; when several match, the last one wins.
        for ((index, value) in years.withIndex()) {
            if (value == currentCalendar.get(Calendar.YEAR).toString()) {
                selectedYearIndex = index
            }
        }
        for ((index, value) in months.withIndex()) {
            // Months are compared as zero-filled strings, so Calendar month 2 (March) must match
            // "03".
            if (value == StringUtil.fillZero(currentCalendar.get(Calendar.MONTH) + 1)) {
                selectedMonthIndex = index
            }
        }
        for ((index, value) in days.withIndex()) {
            if (value == StringUtil.fillZero(currentCalendar.get(Calendar.DATE))) {
                selectedDayIndex = index
            }
        }
    }

    private fun initYearView() {
        binding.yearView.textSize = textSize
        binding.yearView.normalTextSize = normalTextSize
        binding.yearView.setSelectedTextColor(textColorFocus)
        binding.yearView.setUnSelectedTextColor(textColorNormal)
        binding.yearView.setLineConfig(lineConfig)
        binding.yearView.setOffset(offset)
        binding.yearView.setItemHeight(LayoutUtil.unit2Px(405f))
        binding.yearView.setCanLoop(canLoop)
        // The index that setItems returns is stored back so later reads use what the wheel shows.
        selectedYearIndex = binding.yearView.setItems(years, selectedYearIndex)
        binding.yearView.setEndText("年")
        // A year change rebuilds months, reapplies the month index, then rebuilds days for that
        // year and month, because both lists depend on whether the year is the start or end year.
        binding.yearView.setOnWheelChangeListener { index, text ->
            selectedYearIndex = index
            if (canLinkage) {
                val year = StringUtil.trimZero(text)
                changeMonthData(year)
                selectedMonthIndex = binding.monthView.setItems(months, selectedMonthIndex)
                changeDayData(year, StringUtil.trimZero(months[selectedMonthIndex]))
                selectedDayIndex = binding.dayView.setItems(days, selectedDayIndex)
            }
        }
    }

    private fun getSelectedYear(): String {
        // Clamps an index left beyond a list that has shrunk: with 16 years and an index of 20, it
        // becomes 15.
        if (years.size <= selectedYearIndex) {
            selectedYearIndex = years.size - 1
        }
        return years[selectedYearIndex]
    }

    private fun initMonthView() {
        binding.monthView.textSize = textSize
        binding.monthView.normalTextSize = normalTextSize
        binding.monthView.setSelectedTextColor(textColorFocus)
        binding.monthView.setUnSelectedTextColor(textColorNormal)
        binding.monthView.setLineConfig(lineConfig)
        binding.monthView.setOffset(offset)
        binding.monthView.setItemHeight(LayoutUtil.unit2Px(405f))
        binding.monthView.setCanLoop(canLoop)
        selectedMonthIndex = binding.monthView.setItems(months, selectedMonthIndex)
        binding.monthView.setEndText("月")
        binding.monthView.setOnWheelChangeListener { index, text ->
            selectedMonthIndex = index
            // Day count follows the month: BBDateUtils.calculateDaysInMonth sets how many days the
            // list gets for the chosen year and month.
            changeDayData(StringUtil.trimZero(getSelectedYear()), StringUtil.trimZero(text))
            selectedDayIndex = binding.dayView.setItems(days, selectedDayIndex)
        }
    }

    private fun getSelectedMonth(): String {
        if (months.size <= selectedMonthIndex) {
            selectedMonthIndex = months.size - 1
        }
        return months[selectedMonthIndex]
    }

    private fun initDayView() {
        binding.dayView.textSize = textSize
        binding.dayView.normalTextSize = normalTextSize
        binding.dayView.setSelectedTextColor(textColorFocus)
        binding.dayView.setUnSelectedTextColor(textColorNormal)
        binding.dayView.setLineConfig(lineConfig)
        binding.dayView.setOffset(offset)
        binding.dayView.setItemHeight(LayoutUtil.unit2Px(405f))
        binding.dayView.setCanLoop(canLoop)
        selectedDayIndex = binding.dayView.setItems(days, selectedDayIndex)
        binding.dayView.setEndText("日")
        binding.dayView.setOnWheelChangeListener { index, _ -> selectedDayIndex = index }
    }

    private fun getSelectedDay(): String {
        if (days.size <= selectedDayIndex) {
            selectedDayIndex = days.size - 1
        }
        return days[selectedDayIndex]
    }

    private fun updatePopupView() {
        // Realigns every wheel with the reloaded bean; month and day lists are rebuilt for the
        // selected year before they are handed to their wheels.
        binding.sexView.setItems(sexs, selectedSexIndex)

        initSelectedBirthday()
        val selectedYear = StringUtil.trimZero(getSelectedYear())
        changeMonthData(selectedYear)
        changeDayData(selectedYear, StringUtil.trimZero(getSelectedMonth()))
        selectedYearIndex = binding.yearView.setItems(years, selectedYearIndex)
        selectedMonthIndex = binding.monthView.setItems(months, selectedMonthIndex)
        selectedDayIndex = binding.dayView.setItems(days, selectedDayIndex)
    }

    /**
     * Default sizes and colors, replaced in initPopupView when a context is present.
     */
    private var textSize: Int = 48
    private var normalTextSize: Int = 42

    private var textColorFocus = -5948146
    private var textColorNormal = -0xc0c0c0

    private var lineConfig = LineConfig()

    /**
     * Passed to each wheel through setOffset.
     */
    private var offset = 2
    /**
     * Applies to the three date wheels only.
     */
    private var canLoop = true

    private val sexs = arrayOf("男宝宝", "女宝宝")
    private var selectedSexIndex = 0
    /**
     * Indices into sexs; selectedSexIndex follows the sex wheel.
     */
    private val SEX_BOY_INDEX = 0
    private val SEX_GIRL_INDEX = 1

    /**
     * startYear is the earliest selectable year; the end fields are replaced with today in
     * initBirth.
     */
    private var startYear = 2009
    private var startMonth = 1
    private var startDay = 1
    private var endYear = 2020
    private var endMonth = 12
    private var endDay = 31

    /**
     * Indices into years, months and days; the getters clamp them when a rebuilt list gets
     * shorter.
     */
    private var selectedYearIndex = 0
    private var selectedMonthIndex = 0
    private var selectedDayIndex = 0

    private val years = ArrayList<String>()
    private val months = ArrayList<String>()
    private val days = ArrayList<String>()

    /**
     * Locale.ENGLISH keeps the digit format fixed whatever the device locale; parsing uses the
     * default time zone.
     */
    private var sf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    /**
     * Years run up from startYear when it is the smaller bound, down when it is larger, and hold
     * one entry when the two are equal; from 2009 to a current year N the list has N minus 2008
     * entries.
     */
    private fun initYearData() {
        years.clear()

        if (startYear == endYear) {
            years.add(startYear.toString())
        } else if (startYear < endYear) {
            for (i in startYear..endYear) {
                years.add(i.toString())
            }
        } else {
            for (i in startYear downTo endYear) {
                years.add(i.toString())
            }
        }
    }

    private fun isErrorDate(): Boolean {
        return startMonth < 1 || endMonth < 1 || startMonth > 12 || endMonth > 12
    }

    private fun changeMonthData(selectedYear: Int) {
        months.clear()
        // The list is cleared before this check, so a throw leaves months empty.
        if (isErrorDate()) {
            throw IllegalArgumentException("Month out of range [1-12]")
        }

        // Month range depends on the year: in the start year from startMonth to 12, in the end
        // year from 1 to endMonth, and 1 to 12 otherwise; with endMonth 5, the end year offers 01
        // to 05.
        if (startYear == endYear) {
            if (startMonth > endMonth) {
                for (i in endMonth downTo startMonth) {
                    months.add(StringUtil.fillZero(i))
                }
            } else {
                for (i in startMonth..endMonth) {
                    months.add(StringUtil.fillZero(i))
                }
            }
        } else if (selectedYear == startYear) {
            for (i in startMonth..12) {
                months.add(StringUtil.fillZero(i))
            }
        } else if (selectedYear == endYear) {
            for (i in 1..endMonth) {
                months.add(StringUtil.fillZero(i))
            }
        } else {
            for (i in 1..12) {
                months.add(StringUtil.fillZero(i))
            }
        }
    }

    private fun changeDayData(selectedYear: Int, selectedMonth: Int) {
        val maxDays =
            BBDateUtils.calculateDaysInMonth(selectedYear, selectedMonth)
        // endDay is capped at the selected month's length, so the later branches use the capped
        // value.
        val endDay = minOf(this.endDay, maxDays)
        days.clear()
        // First case: start and end fall in the same month, so days run from startDay to the
        // capped endDay.
        if (isSameSelectedForYearAndMonth(
                selectedYear,
                selectedMonth
            )
        ) {
            for (i in startDay..endDay) {
                days.add(StringUtil.fillZero(i))
            }
        } else if (selectedYear == startYear
            && selectedMonth == startMonth
        ) {
            for (i in startDay..maxDays) {
                days.add(StringUtil.fillZero(i))
            }
        } else if (selectedYear == endYear
            && selectedMonth == endMonth
        ) {
            for (i in 1..endDay) {
                days.add(StringUtil.fillZero(i))
            }
        } else {
            for (i in 1..maxDays) {
                days.add(StringUtil.fillZero(i))
            }
        }
    }

    /**
     * 开始的日期和结束的日期是否相等
     *
     * @param selectedYear  当前的年份
     * @param selectedMonth 当前的月份
     * @return 相等返回true，否则为false
     */
    private fun isSameSelectedForYearAndMonth(
        selectedYear: Int,
        selectedMonth: Int
    ): Boolean {
        return selectedYear == startYear
                && selectedMonth == startMonth
                && selectedYear == endYear
                && selectedMonth == endMonth
    }

    private fun moveBabyInfoLay(toTop: Boolean) {
        val toY = if (toTop) {
            // Raising the layout means a translationY of 30 layout units minus its top margin:
            // with a unit size of 2 and a top margin of 100, the target is -40.
            val params = (binding.layBabyInfo.layoutParams as RelativeLayout.LayoutParams)
            (AutoLayout.getUnitSize() * 30 - params.topMargin).toFloat()
        } else {
            0f
        }

        // Skips the animation when the layout already sits at the target.
        if (binding.layBabyInfo.translationY == toY) {
            return
        }

        // Posted so the animation starts from the view's current translation on the next UI pass,
        // over 300 ms.
        binding.layBabyInfo.post {
            val animator = ObjectAnimator.ofFloat(
                binding.layBabyInfo,
                "translationY",
                binding.layBabyInfo.translationY,
                toY
            )

            val set = AnimatorSet()
            set.play(animator)
            set.duration = 300
            set.start()
        }
    }

    private fun moveView(view: View, toY: Float) {
        view.post {
            // Animates the absolute y, not translationY, which is why hideSexView and
            // hideBirthView compare y with the layout height.
            val animator = ObjectAnimator.ofFloat(view, "y", view.y, toY)

            val set = AnimatorSet()
            set.play(animator)
            set.duration = 300
            set.start()
        }
    }
}
