/*
 * Lists RouteData entries, each row showing the route name above a nested vertical list of its
 * paths. Each bind builds a new BaseAdapter over data.paths. Tapping a path opens
 * DsRouteDebugFragment for that route and path. setData swaps the whole list and rebinds every
 * row, which rebuilds each nested list too.
 */
package com.ralbetec.jalnoren.ds.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.base.BaseAdapter
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterRouteBinding
import com.ralbetec.jalnoren.ds.data.RouteData
import com.ralbetec.jalnoren.ds.ui.fragment.DsRouteDebugFragment
import com.ralbetec.jalnoren.ds.utils.DsAnimationUtils

class RouteAdapter(var list: List<RouteData>) :
    RecyclerView.Adapter<RouteAdapter.BaseViewHolder>() {

    fun setData(list: List<RouteData>) {
        this.list = list
        notifyDataSetChanged()
    }

    class BaseViewHolder(parent: ViewGroup, val binding: DsAdapterRouteBinding) : RecyclerView.ViewHolder(binding.root) {
        var data: RouteData? = null

        fun bindData(data: RouteData) {
            this.data = data

            binding.tvName.text = data.name
            // A fresh layout manager and adapter on every bind replace whatever a recycled row
            // held, so the nested list always shows this row's paths.
            binding.rvContent.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvContent.adapter = object :
                BaseAdapter<String>(R.layout.ds_item_route_path, data.paths) {
                override fun convert(holder: com.ralbetec.jalnoren.ds.base.BaseViewHolder, item: String) {
                    (holder.getView(R.id.tvMsg) as TextView).text = item
                    // Gives each path row a scale effect on touch before its click handler is
                    // attached.
                    DsAnimationUtils.addScaleTouch(holder.itemView)
                    holder.itemView.setOnClickListener {
                        // Passes the route name, the tapped path and an empty string; the route
                        // name must be non-null here, since !! throws otherwise.
                        DsRouteDebugFragment.toFragment(it, data.name!!, item, "")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = DsAdapterRouteBinding.inflate(LayoutInflater.from(parent.context))
        return BaseViewHolder(parent, binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
