/*
 * Shows DebugSystemConfig.appInfoList in a linear list with a side menu of two buttons. Each
 * button passes the current list through a CommonFunctionManager helper and shows the result.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.manager.CommonFunctionManager

class DsAppInfoFragment : DsBaseListFragment() {
    override fun initView() {
        super.initView()
        // Must follow super.initView, which creates the linear layout manager that this swaps in
        // for the default staggered one.
        setLinearLayout()

        val menuDataList = ArrayList<IconMenuData>()
        menuDataList.add(object : IconMenuData(R.drawable.ds_ic_baseline_unfold_less_24, "展开") {
            override fun onClick() {
                adapter.setData(CommonFunctionManager.unfoldList(adapter.list))
            }
        })
        menuDataList.add(object : IconMenuData(R.drawable.ds_ic_baseline_unfold_more_24, "收起") {
            override fun onClick() {
                adapter.setData(CommonFunctionManager.packUpList(adapter.list))
            }
        })
        menuAdapter.setData(menuDataList)
    }

    override fun loadData() {
        adapter.setData(DebugSystemConfig.appInfoList)
    }
}
