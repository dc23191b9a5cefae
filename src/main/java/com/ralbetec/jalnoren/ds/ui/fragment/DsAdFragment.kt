/*
 * Shows the ad entries from DebugSystemConfig in a scrolling list, with a side menu of two buttons
 * that jump the list to its first or last row. onCreateView inflates the binding. initView wires
 * both RecyclerViews to their adapters and fills the menu. loadData hands DebugSystemConfig.ads to
 * the content adapter. Both adapters are fields of the fragment, so they outlive any single
 * inflated view.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.base.BaseFragment
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsFragmentAdBinding
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter

class DsAdFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, so initView and the menu callbacks
     * rely on the view having been created first.
     */
    lateinit var binding: DsFragmentAdBinding
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    var mAdapter: CommonAdapter = CommonAdapter(ArrayList())
    var mMenuAdapter: CommonAdapter = CommonAdapter(ArrayList())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DsFragmentAdBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        // A single vertical span makes the staggered grid behave as one column.
        staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.rvContent.setPadding(0, resources.getDimension(R.dimen.ds_card_padding_top).toInt(), 0, resources.getDimension(R.dimen.ds_card_padding_bottom).toInt())
        binding.rvContent.layoutManager = staggeredGridLayoutManager
        binding.rvContent.adapter = mAdapter

        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = mMenuAdapter

        initMenu()
    }

    private fun initMenu() {
        val menuDataList = ArrayList<IconMenuData>()
        menuDataList.add(object : IconMenuData(R.drawable.ds_ic_baseline_vertical_align_top_24, "顶部") {
            override fun onClick() {
                binding.rvContent.scrollToPosition(0)
            }
        })
        menuDataList.add(object : IconMenuData(R.drawable.ds_ic_baseline_vertical_align_bottom_24, "底部") {
            override fun onClick() {
                // The last index is the item count minus one, so 12 ads scroll to position 11.
                binding.rvContent.scrollToPosition(mAdapter.itemCount - 1)
            }
        })
        mMenuAdapter.setData(menuDataList)
    }

    override fun loadData() {
        mAdapter.setData(DebugSystemConfig.ads)
    }
}
