/*
 * Lists the debug pages from DebugSystemConfig.pages, sorted by the pinyin of each name. Two menu
 * entries replace the shown list with an expanded or collapsed version that CommonFunctionManager
 * builds from the adapter's current list.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.manager.CommonFunctionManager
import com.ralbetec.jalnoren.ds.utils.PinyinComparator

class DsWidgetsFragment : DsBaseListFragment() {

    override fun initView() {
        super.initView()
        setLinearLayout()
        // Each entry's onClick reads adapter.list when it is clicked, so every toggle works on
        // whatever the list shows at that moment.
        menuAdapter.setData(mutableListOf<IconMenuData>().apply {
            this.add(object : IconMenuData(
                R.drawable.ds_ic_baseline_unfold_less_24,
                "展开"
            ) {
                override fun onClick() {
                    adapter.setData(CommonFunctionManager.unfoldList(adapter.list))
                }
            })
            this.add(object : IconMenuData(
                R.drawable.ds_ic_baseline_unfold_more_24,
                "收起"
            ) {
                override fun onClick() {
                    adapter.setData(CommonFunctionManager.packUpList(adapter.list))
                }
            })
        })
    }

    override fun loadData() {
        DebugSystemConfig.pages.let {
            if (it.size > 1) {
                // sortBy reorders the shared pages list in place, so DebugSystemConfig keeps this
                // order for later readers.
                it.sortBy { PinyinComparator.getPingYin(it.name) }
            }
            adapter.setData(DebugSystemConfig.pages)
        }

    }

}
