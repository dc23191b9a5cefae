/*
 * Hosts a landscape screen with a left menu built from ViewMgr's menu units, an optional top tab
 * strip, and containers for main pages, stacked child pages and full-screen pages. Launching goes
 * through toActivity, which sets a static flag and passes an EnterInfo; onCreate builds the menu,
 * the exit button and the global views, then checks the requested menu and loads the requested
 * tab. Choosing a menu clears the back stack and either rebuilds the tabs (when the unit has more
 * than one) or loads its single page; choosing a tab hides the current main fragment and shows the
 * one for the tab key. Lifecycle, fold and notch events are passed on to every menu unit, view
 * creator, registered listener or fragment.
 */
package com.ralbetec.jalnoren.pc.main.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.log.ILogMessage
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.activity.BaseCenterActivity
import com.ralbetec.jalnoren.pc.core.helper.LogHelper
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView
import com.ralbetec.jalnoren.pc.core.interfaces.OnScreenFoldListener
import com.ralbetec.jalnoren.pc.core.manager.DialogMgr
import com.ralbetec.jalnoren.pc.core.manager.ScreenFoldManager
import com.ralbetec.jalnoren.pc.core.manager.ViewMgr
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment
import com.ralbetec.jalnoren.pc.main.ParentCenterImpl
import com.ralbetec.jalnoren.pc.main.R
import com.ralbetec.jalnoren.pc.main.databinding.PcActivityParentcenterBinding
import com.ralbetec.jalnoren.pc.main.manager.MainAnalyticsManager
import com.ralbetec.jalnoren.pc.main.presenter.ParentCenterPresenter
import com.ralbetec.jalnoren.pc.main.widget.CustomTabView
import com.ralbetec.jalnoren.pc.main.widget.MainMenuButton
import com.ralbetec.jalnoren.pc.main.widget.MainMenuRadioGroup
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Implements IParentCenterView, so modules can push fragments, toggle menu badges and tab red
 * points, and register fold listeners through this activity.
 */
class ParentCenterActivity :
    BaseCenterActivity<ParentCenterPresenter>(),
    IParentCenterView {
    companion object {
        /**
         * Set only by toActivity and cleared once onCreate reads it, so any launch that has not
         * gone through toActivity since the last onCreate finishes at once.
         */
        private var isNormalStart = false
        private const val INTENT_BUNDLE_KEY_INFO = "pc_info"
        /**
         * Set once the extra is found and before its type is checked, so a wrong-typed extra still
         * sets it briefly; onDestroy clears it.
         */
        var isInParentCenter: Boolean = false

        /**
         * The EnterInfo travels as a Serializable under INTENT_BUNDLE_KEY_INFO, and the same fade
         * pair used here is applied again in finish.
         */
        fun toActivity(activity: Activity, info: EnterInfo) {
            isNormalStart = true
            val intent = Intent(activity, ParentCenterActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable(INTENT_BUNDLE_KEY_INFO, info)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.pc_base_fade_in,
                R.anim.pc_base_fade_out
            )
        }
    }

    /**
     * Tag of the main fragment now shown in R.id.mainFragment; the next main load hides it. It is
     * null until the first load.
     */
    private var curFragmentTag: String? = null
    private val Tag: String = "Tag_ParentCenterActivity"
    private lateinit var binding: PcActivityParentcenterBinding
    /**
     * Maps each tab key to its tab view so setRedPointVisibility can find it; initTabItems
     * rebuilds it whenever a menu with several tabs is chosen.
     */
    private val customTabViewMap = hashMapOf<String, CustomTabView>()
    /**
     * The first exit request shows the exit insert, and every later request finishes directly.
     */
    private var isFirstExit = true
    /**
     * Non-null only while tabItem.select() runs in loadMainFragment, so onTabSelected merges the
     * caller's bundle; tabs the user taps get only the tab's own bundle.
     */
    private var pendingTabBundle: Bundle? = null
    /**
     * Filled by modules through registerFoldChangeListener and notified in onFoldChange.
     */
    private val screenFoldListenerList: MutableList<OnScreenFoldListener> by lazy {
        mutableListOf<OnScreenFoldListener>()
    }


    override fun isAdaptFold(): Boolean = true

    override fun registerOrientationEventListener(): Boolean = true

    override fun isOrientationLandscape(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isNormalStart) {
            this.finish()
            return
        }
        isNormalStart = false
        binding = PcActivityParentcenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (this.intent == null) {
            this.finish()
            return
        }
        // Null extras or a missing key end the activity before any menu is built.
        val serializable = intent.extras?.getSerializable(INTENT_BUNDLE_KEY_INFO) ?: run {
            finish()
            return
        }
        isInParentCenter = true
        if (serializable !is EnterInfo) {
            this.finish()
            return
        }
        // Logs each non-null menu unit as id/title/tab count, with "、" between units.
        this.showLog(object : ILogMessage {
            override fun getMessage(): String? {
                return StringBuilder().run {
                    ViewMgr.getMenuFragmentUnitArray().forEach {
                        if (it != null) {
                            append(it.getMenuID())
                                .append("/")
                                .append(getString(it.getTitleResID()))
                                .append("/")
                                .append(it.getTabInfoList().size)
                                .append("、")
                        }
                    }
                    toString()
                }
            }
        })
        this.showLog(object : ILogMessage {
            override fun getMessage(): String? {
                return JsonUtil.toJson(serializable)
            }
        })
        // Order matters: initMenuView adds the buttons that loadMainFragment(EnterInfo) looks up
        // and registers the tab listener before any tab is selected.
        initMenuView()
        initExitView()
        initGlobalView()
        loadMainFragment(serializable)
    }

    /**
     * Errors from listeners or ScreenFoldManager are caught, so the current dialog is still
     * dismissed afterwards.
     */
    override fun onFoldChange(isChangeToPad: Boolean) {
        super.onFoldChange(isChangeToPad)
        try {
            screenFoldListenerList.forEach {
                it.onFoldChange(isChangeToPad)
            }
            ScreenFoldManager.forEachFoldChange(isChangeToPad)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        DialogMgr.dismissCurrentDialog()
    }

    /**
     * Stores the insets in the shared BaseFragment.notchRect, pads the root by all four, and
     * shifts the top menu and the menu buttons by the left inset only.
     */
    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        BaseFragment.notchRect.set(left, top, right, bottom)
        fitTopMenuView(left)
        fitMenuGroupView(left)
        binding.viewRoot.setPadding(left, top, right, bottom)

        val fragmentList = supportFragmentManager.fragments
        if (fragmentList.isEmpty()) {
            return
        }
        fragmentList.forEach {
            if (it is BaseFragment<*>) {
                it.onNotchUpdate(left, top, right, bottom)
            }
        }
    }

    private fun fitTopMenuView(left: Int) {
        val params = binding.menuTop.layoutParams
        // Width is 360 layout units in pixels plus the left inset; if unit2Px(360f) gave 360 and
        // left were 80, the width would be 440.
        params.width = LayoutUtil.unit2Px(360f) + left
        binding.menuTop.layoutParams = params
        binding.ivBack.translationX = left.toFloat()
    }

    private fun fitMenuGroupView(left: Int) {
        val count = binding.menuGroup.childCount
        for (i in 0 until count) {
            val view = binding.menuGroup.getChildAt(i)
            if (view is MainMenuButton) {
                view.fitNotchScreen(left)
            }
        }
    }

    /**
     * The back icon runs the same exit flow as a back press with an empty back stack.
     */
    private fun initExitView() {
        BBAnimatorUtil.setClickScaleAndSound(binding.ivBack)
        binding.ivBack.setOnClickListener {
            showExitDialog()
        }
    }

    private fun initMenuView() {
        // A user pick pops every child fragment, reports the click and loads the unit's first tab
        // with no extra bundle.
        binding.menuGroup.setOnCheckedChangeListener(object :
            MainMenuRadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroupMain: MainMenuRadioGroup, checkedId: Int) {
                radioGroupMain.run {
                    removeAllChildFragment()
                    val selectButton = findViewById<MainMenuButton>(checkedId)
                    MainAnalyticsManager.sendNavigationClick(selectButton.menuUnit.tag)
                    loadMainFragment(selectButton, 0, null)
                }
            }
        })
        // Only enabled units get a button; each button's tag holds the menu id, which
        // setHitMessageVisibility compares against.
        ViewMgr.getMenuFragmentUnitArray().forEach {
            it?.run {
                showLog("addLeftMenu:${this.getMenuID()} isEnable")
                if (isEnable()) {
                    showLog("addLeftMenu:${this.getMenuID()} success")
                    val btn = MainMenuButton(this@ParentCenterActivity, this)
                    btn.tag = getMenuID()
                    if (!it.isCheckable()) {
                        btn.checkable = false
                    }
                    binding.menuGroup.addView(btn)
                }
            }
        }
        // Module onMainCreate callbacks run after all buttons exist.
        callCreate4Modules()
        initTabMenuView()
    }


    private fun initGlobalView() {
        // Each creator may return a view; non-null views are added full size to the root in array
        // order, over what is already there.
        ViewMgr.getViewCreatorArray().forEach {
            it.onCreateView(this@ParentCenterActivity)?.run {
                binding.viewRoot.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * Tabs are added unselected, so rebuilding fires no onTabSelected; the caller selects one
     * explicitly.
     */
    private fun initTabItems(tabList: ArrayList<BaseMenuUnit.TabFragmentInfo<*>>) {
        binding.tabMenuGroup.removeAllTabs()
        customTabViewMap.clear()
        tabList.forEach {
            val tab = binding.tabMenuGroup.newTab()
            val tabView = CustomTabView(this@ParentCenterActivity, it.getTabCustomView())
            tab.customView = tabView
            tabView.setText(it.tabName)
            binding.tabMenuGroup.addTab(tab, false)
            customTabViewMap[it.tabKey] = tabView
        }
    }

    private fun initTabMenuView() {
        // The indicator is resized to 332 by 6 units only when it is a LayerDrawable whose first
        // layer is a GradientDrawable; a failure is printed and the default indicator stays.
        val drawable = binding.tabMenuGroup.tabSelectedIndicator
        if (drawable is LayerDrawable) {
            try {
                val innerDrawable = drawable.getDrawable(0)
                if (innerDrawable is GradientDrawable) {
                    innerDrawable.setSize(
                        LayoutUtil.unit2Px(332f),
                        LayoutUtil.unit2Px(6f)
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        //顶部tab切换时加载对应页面
        binding.tabMenuGroup.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // The tab position indexes the checked button's tab list; an out-of-range index loads
            // nothing. With a pending bundle, its entries go in first and the tab's own bundle
            // overwrites shared keys, e.g. pending {a=1} and tab {a=2,b=3} give {a=2,b=3}.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    val index = this.position
                    binding.menuGroup.getCheckView()?.run {
                        val tabList = this.menuUnit.getTabInfoList()
                        if (index >= tabList.size) {
                            return
                        }
                        val info = tabList.get(index)
                        val pending = pendingTabBundle
                        val tabBundle = if (pending == null) info.tabBundle else Bundle().apply {
                            putAll(pending)
                            info.tabBundle?.let { putAll(it) }
                        }
                        loadMainFragment(this.menuUnit.getMenuID(), info, tabBundle)
                    }
                }
            }
        })
    }

    /**
     * Each of these forwarders calls the menu units (skipping nulls) and then the view creators,
     * in array order.
     */
    private fun callCreate4Modules() {
        ViewMgr.getMenuFragmentUnitArray().forEach {
            it?.onMainCreate(this)
        }
        ViewMgr.getViewCreatorArray().forEach {
            it.onMainCreate(this)
        }
    }

    private fun callDestroy4Modules() {
        ViewMgr.getMenuFragmentUnitArray().forEach {
            it?.onMainDestroy(this)
        }
        ViewMgr.getViewCreatorArray().forEach {
            it.onMainDestroy(this)
        }
    }

    private fun callFinish4Modules() {
        ViewMgr.getMenuFragmentUnitArray().forEach {
            it?.onMainFinish(this)
        }
        ViewMgr.getViewCreatorArray().forEach {
            it.onMainFinish(this)
        }
    }

    private fun callPause4Modules() {
        ViewMgr.getMenuFragmentUnitArray().forEach {
            it?.onMainPause(this)
        }
        ViewMgr.getViewCreatorArray().forEach {
            it.onMainPause(this)
        }
    }

    private fun callResume4Modules() {
        ViewMgr.getMenuFragmentUnitArray().forEach {
            it?.onMainResume(this)
        }
        ViewMgr.getViewCreatorArray().forEach {
            it.onMainResume(this)
        }
    }

    /**
     * The flag is cleared and modules are told before DialogMgr is destroyed and super runs.
     */
    override fun onDestroy() {
        isInParentCenter = false
        callDestroy4Modules()
        DialogMgr.destroy()
        super.onDestroy()
    }

    /**
     * Analytics leaves the module before the modules get their pause callbacks.
     */
    override fun onPause() {
        super.onPause()
        AiolosAnalysisManager.getInstance()
            .exitModule("parent")
        callPause4Modules()
    }

    override fun onResume() {
        super.onResume()
        AiolosAnalysisManager.getInstance()
            .viewActivating("家长中心")
        AiolosAnalysisManager.getInstance()
            .enterModule("parent")
        callResume4Modules()
    }

    /**
     * An empty back stack starts the exit flow; otherwise the top child fragment is popped at
     * once, and errors are logged.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            showExitDialog()
        } else {
            try {
                supportFragmentManager.popBackStackImmediate()
            } catch (e: Throwable) {
                LogUtil.e(e)
            }
        }
    }

    /**
     * Matches by menuUnit equality; returns null when the unit has no button, e.g. because it was
     * not enabled.
     */
    private fun getMenuButton(info: BaseMenuUnit): MainMenuButton? {
        for (index in 0 until binding.menuGroup.childCount) {
            val view = binding.menuGroup.getChildAt(index)
            if (view is MainMenuButton && view.menuUnit == info) {
                return view
            }
        }
        return null
    }

    override fun registerFoldChangeListener(listener: OnScreenFoldListener) {
        screenFoldListenerList.add(listener)
    }

    override fun unregisterFoldChangeListener(listener: OnScreenFoldListener) {
        screenFoldListenerList.remove(listener)
    }

    /**
     * 加载
     */
    override fun loadMainFragment(enterInfo: EnterInfo) {
        // Falls back to the first unit when selectMenu resolves to nothing; with no unit at all,
        // or a unit without a button, nothing is loaded.
        val info = enterInfo.selectMenu.let { ViewMgr.getFragmentUnit(it) } ?: let {
            ViewMgr.getFirstFragmentUnit() ?: return
        }
        val button = this@ParentCenterActivity.getMenuButton(info) ?: return
        binding.menuGroup.checkNoListener(button.id)
        loadMainFragment(button, enterInfo.selectTab, enterInfo.getBundle())
    }

    /**
     * 点击左侧菜单后加载对应页面
     */
    private fun loadMainFragment(selectButton: MainMenuButton, tabIndex: Int, bundle: Bundle?) {
        // The unit's onClick runs before anything loads, even when the unit has no tabs.
        selectButton.menuUnit.onClick(this@ParentCenterActivity)
        //判断是否有顶部tab的item
        val tabList = selectButton.menuUnit.getTabInfoList()
        if (tabList.size > 1) {
            showLog("tabList.size > 1")
            binding.tabMenuGroup.visibility = View.VISIBLE
            binding.tabMenuShadow.visibility = View.VISIBLE
            initTabItems(tabList)
            //顶部tab切换页面
            val tabItem = (if (tabIndex >= tabList.size) {
                showLog("tabIndex $tabIndex >= tabList.size show tab 0")
                binding.tabMenuGroup.getTabAt(0)
            } else {
                showLog("tabIndex < tabList.size show tab $tabIndex")
                binding.tabMenuGroup.getTabAt(tabIndex)
            }) ?: return
            // select() calls onTabSelected synchronously, so the pending bundle is visible there
            // and is cleared right after.
            pendingTabBundle = bundle
            tabItem.select()
            pendingTabBundle = null
        } else if (tabList.size > 0) {
            showLog("0 < tabList.size < 1 show 0")
            binding.tabMenuGroup.visibility = View.GONE
            binding.tabMenuShadow.visibility = View.GONE
            val info = tabList.get(0)
            val bo = Bundle()
            if (bundle != null) {
                bo.putAll(bundle)
            }
            if (info.tabBundle != null) {
                bo.putAll(info.tabBundle)
            }
            loadMainFragment(selectButton.menuUnit.getMenuID(), info, bo)
        }
    }

    /**
     * The three add methods differ only in the container id passed to loadChildFragment.
     */
    override fun addFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        loadChildFragment(R.id.childFragment, fragmentCls, bundle)
    }

    override fun addFullFragment(cls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        loadChildFragment(R.id.fullScreenChildFragment, cls, bundle)
    }

    override fun addMainFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        loadChildFragment(R.id.mainFragment, fragmentCls, bundle)
    }

    /**
     * Looks up by the fragment's class simple name; when it is found and the back stack is not
     * empty, the top entry is popped.
     */
    override fun removeFragment(fragment: Fragment) {
        try {
            val fragmentTag = fragment.javaClass.simpleName
            val parentFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            if (parentFragment != null) {
                if (supportFragmentManager.backStackEntryCount != 0) {
                    supportFragmentManager.popBackStackImmediate()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Pops until the back stack is empty; an exception ends the loop and is printed.
     */
    private fun removeAllChildFragment() {
        try {
            while (supportFragmentManager.backStackEntryCount != 0) {
                supportFragmentManager.popBackStackImmediate()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The tag is the class simple name, so there is one instance per class. A new one gets the
     * bundle and a back-stack entry; an existing one is only shown, with the new bundle ignored
     * and no entry added. The commit is asynchronous.
     */
    private fun loadChildFragment(id: Int, cls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        try {
            val fragmentTag = cls.simpleName
            var childFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            val transaction = supportFragmentManager.beginTransaction()
            if (childFragment == null) {
                childFragment = cls.newInstance()
                bundle?.apply {
                    childFragment.arguments = this
                }
                transaction.add(id, childFragment, fragmentTag)
                transaction.addToBackStack(null)
            } else {
                transaction.show(childFragment)
            }
            transaction.commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Main fragments are kept by tab key: the old one is hidden, not removed, so its state
     * survives. A reused fragment gets the new arguments. The synchronous commit lets the callers
     * rely on the new fragment being shown; a failed commit is logged, and curFragmentTag still
     * moves to the new key.
     */
    private fun loadMainFragment(menuId: Int, tabInfo: BaseMenuUnit.TabFragmentInfo<*>, bundle: Bundle?) {
        //先清掉所有旧的全局的子fragment
        removeAllChildFragment()
        //Fragment切换
        val transaction = supportFragmentManager.beginTransaction()
        if (!curFragmentTag.isNullOrEmpty()) {
            val oldChildFragment = supportFragmentManager.findFragmentByTag(curFragmentTag)
            oldChildFragment?.apply {
                transaction.hide(this)
            }
        }
        val fragment = supportFragmentManager.findFragmentByTag(tabInfo.tabKey)
        if (fragment == null) {
            val newChildFragment = tabInfo.fragmentCls.newInstance()
            newChildFragment.fragmentTag = tabInfo.tabKey
            newChildFragment.menuId = menuId
            newChildFragment.arguments = bundle
            transaction.add(R.id.mainFragment, newChildFragment, tabInfo.tabKey)
        } else {
            fragment.arguments = bundle
            transaction.show(fragment)
        }
        try {
            transaction.commitNowAllowingStateLoss()
        } catch (e: Throwable) {
            LogUtil.e(e)
        }
        curFragmentTag = tabInfo.tabKey
    }

    /**
     * Module finish callbacks run before super.finish, on every finish path, including the early
     * ones in onCreate.
     */
    override fun finish() {
        callFinish4Modules()
        super.finish()
        overridePendingTransition(
            R.anim.pc_base_fade_in,
            R.anim.pc_base_fade_out
        )
    }

    /**
     * 设置左侧菜单按钮上新消息提示的显示状态
     * @param menuId 菜单id
     */
    override fun setHitMessageVisibility(menuId: Int, isShow: Boolean) {
        // Compares each child's tag, set to the menu id in initMenuView, and stops at the first
        // match.
        for (index in 0 until binding.menuGroup.childCount) {
            val child = binding.menuGroup.getChildAt(index)
            if (child.tag as Int == menuId && child is MainMenuButton) {
                if (isShow) {
                    child.showNewMessageTip()
                } else {
                    child.hideNewMessageTip()
                }
                break
            }
        }
    }

    /**
     * 设置Tab上的小红点
     * @param fragmentTag fragmentTag
     */
    override fun setRedPointVisibility(fragmentTag: String, isShow: Boolean) {
        // An unknown tab key is ignored.
        customTabViewMap.get(fragmentTag)?.run {
            this.setRedPointVisibility(isShow)
        }
    }

    /**
     * The first call shows ParentCenterImpl's exit insert, whose callback finishes; any later call
     * finishes at once without it.
     */
    private fun showExitDialog() {
        if (!isFirstExit) {
            this@ParentCenterActivity.finish()
            return
        }
        isFirstExit = false
        ParentCenterImpl.showExitInsert {
            this@ParentCenterActivity.finish()
        }
    }


    private fun showLog(msg: Any?) {
        LogHelper.i(msg)
    }
}
