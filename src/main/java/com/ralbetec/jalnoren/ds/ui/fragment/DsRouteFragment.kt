/*
 * Shows the routes from RouteManager.getRouteList() as a horizontally scrolling list through
 * RouteAdapter.
 */
package com.ralbetec.jalnoren.ds.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.jalnoren.ds.base.BaseFragment
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsFragmentRouteBinding
import com.ralbetec.jalnoren.ds.data.RouteData
import com.ralbetec.jalnoren.ds.manager.RouteManager
import com.ralbetec.jalnoren.ds.ui.adapter.RouteAdapter

class DsRouteFragment : BaseFragment() {
    var list: List<RouteData> = ArrayList()
    lateinit var binding: DsFragmentRouteBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DsFragmentRouteBinding.inflate(inflater)
        return binding.root
    }

    override fun initView() {
        // Only the top and bottom padding come from the card dimensions; the left and right
        // padding stay zero.
        binding.rvContent.setPadding(
            0,
            resources.getDimension(R.dimen.ds_card_padding_top).toInt(),
            0,
            resources.getDimension(R.dimen.ds_card_padding_bottom).toInt()
        )
        binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Each run of initView builds a new adapter from RouteManager's list. With reverseLayout
        // false, routes run left to right in list order.
        binding.rvContent.adapter = RouteAdapter(RouteManager.getRouteList())
    }
}
