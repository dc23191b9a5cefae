/*
 * Shows the debug home screen: a vertical RecyclerView menu whose entries either close the
 * activity or navigate the nav host fragment to a debug page. onCreate applies the custom density,
 * inflates the layout and builds the menu. onStart then looks up the NavController that every
 * navigating entry uses when clicked. Two entries appear only when DebugSystemConfig has domain
 * controllers or ads configured.
 */
package com.ralbetec.jalnoren.ds.ui.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.base.BaseActivity
import com.ralbetec.jalnoren.ds.base.widget.WidgetMenu
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsActivityHomeBinding
import com.ralbetec.jalnoren.ds.manager.CustomDensityManager
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter

class DsHomeActivity : BaseActivity() {

    private lateinit var binding: DsActivityHomeBinding
    /**
     * Assigned only in onStart, but read by the menu click handlers, so those handlers rely on
     * onStart having run before any click.
     */
    private lateinit var navController: NavController
    private val menuAdapter = CommonAdapter(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is inflated and before initMenu reads its dimension resources.
        CustomDensityManager.setCustomDensity(this, application)
        binding =
            DsActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initMenu()
    }

    override fun onStart() {
        super.onStart()
        // Finds the controller of the nav_host_fragment view, which must exist in the layout set
        // by setContentView in onCreate.
        navController = Navigation.findNavController(
            this,
            R.id.nav_host_fragment
        )
    }

    private fun initMenu() {
        // Only vertical padding is set, from the half top and bottom card margins, truncated to
        // whole pixels by toInt.
        binding.rvMenu.setPadding(
            0,
            resources.getDimension(R.dimen.ds_card_margin_top_half).toInt(),
            0,
            resources.getDimension(R.dimen.ds_card_margin_bottom_half).toInt()
        )
        binding.rvMenu.layoutManager = LinearLayoutManager(this)
        binding.rvMenu.adapter = menuAdapter
        // Adds happen in menu order: seven fixed entries plus up to two conditional ones, so the
        // list holds 7 to 9 items; for example, no domain controllers but some ads gives 8.
        ArrayList<WidgetMenu>().apply {
            add(object : WidgetMenu("关闭页面") {
                override fun onClick() {
                    finish()
                }
            })
            add(object : WidgetMenu("应用信息") {
                override fun onClick() {
                    navController.navigate(R.id.actionAppInfo)
                }
            })
            add(object : WidgetMenu("应用配置") {
                override fun onClick() {
                    navController.navigate(R.id.actionAppConfig)
                }
            })
            // This entry is added only when the domain controller list is non-empty.
            if (DebugSystemConfig.domainControllers.size != 0) {
                add(object : WidgetMenu("网络配置") {
                    override fun onClick() {
                        navController.navigate(R.id.actionDomainController)
                    }
                })
            }
            add(object : WidgetMenu("功能模块") {
                override fun onClick() {
                    navController.navigate(R.id.actionModules)
                }
            })
            add(object : WidgetMenu("调试功能") {
                override fun onClick() {
                    navController.navigate(R.id.actionWidgets)
                }
            })
            add(object : WidgetMenu("所有日志") {
                override fun onClick() {
                    navController.navigate(R.id.actionLog)
                }
            })
            add(object : WidgetMenu("模拟路由") {
                override fun onClick() {
                    navController.navigate(R.id.actionRoute)
                }
            })
            // This entry is added only when the ads list is non-empty.
            if (DebugSystemConfig.ads.size != 0) {
                add(object : WidgetMenu("广告调试") {
                    override fun onClick() {
                        navController.navigate(R.id.actionAd)
                    }
                })
            }
            // Here this is the ArrayList being built, not the activity; setData keeps that list
            // and redraws the menu.
            menuAdapter.setData(this)
        }
    }
}
