/*
 * Lists the modules returned by DebugSystemConfig.getModules() in a linear layout, fetched again
 * on each loadData.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import com.ralbetec.jalnoren.ds.DebugSystemConfig

/**
 * @Desc: <p> 模块列表
 */
class DsModulesFragment: DsBaseListFragment() {
    override fun initView() {
        super.initView()
        setLinearLayout()
    }
    override fun loadData() {
        adapter.setData(DebugSystemConfig.getModules())
    }
}
