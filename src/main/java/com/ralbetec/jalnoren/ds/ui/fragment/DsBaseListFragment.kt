/*
 * Base for debug screens that show a content list beside a small menu list. onCreateView inflates
 * the shared layout. initView pads the content, installs a one-column staggered grid by default
 * and binds both adapters; subclasses then fill menuAdapter and adapter. setLinearLayout and
 * setStaggeredGridLayout swap the content layout manager afterward, and they work only once
 * initView has created both managers.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralbetec.jalnoren.ds.base.BaseFragment
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsFragmentBaseListBinding
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter

abstract class DsBaseListFragment : BaseFragment() {
    lateinit var binding: DsFragmentBaseListBinding
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var staggeredGridLayoutManager: StaggeredGridLayoutManager
    /**
     * Kept as a field, so the same adapter and its data carry over to a new view from
     * onCreateView.
     */
    var adapter: CommonAdapter = CommonAdapter(ArrayList())
    var menuAdapter: CommonAdapter = CommonAdapter(ArrayList())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DsFragmentBaseListBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        staggeredGridLayoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        linearLayoutManager = LinearLayoutManager(context)
        binding.rvContent.setPadding(0, resources.getDimension(R.dimen.ds_card_padding_top).toInt(), 0, resources.getDimension(R.dimen.ds_card_padding_bottom).toInt())
        binding.rvContent.layoutManager = staggeredGridLayoutManager
        binding.rvContent.adapter = adapter

        binding.rvMenu.layoutManager = LinearLayoutManager(context)
        binding.rvMenu.adapter = menuAdapter
    }

    fun setLinearLayout(isReverse: Boolean = false) {
        // When true, the rows settle against the bottom edge instead of the top.
        linearLayoutManager.stackFromEnd = isReverse
        binding.rvContent.layoutManager = linearLayoutManager
    }

    fun setStaggeredGridLayout(spanCount: Int) {
        // The existing manager is reused, so passing 2 turns the default single column into two.
        staggeredGridLayoutManager.spanCount = spanCount
        binding.rvContent.layoutManager = staggeredGridLayoutManager
    }
}
