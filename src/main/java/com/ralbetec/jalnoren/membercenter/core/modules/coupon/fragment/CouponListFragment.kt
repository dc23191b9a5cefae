/*
 * Shows one filtered slice of CouponManager2's cached coupon list and, for the all-coupons slice,
 * reports an explore event with the IDs of qualifying coupons. onViewCreated reads the slice type
 * from the arguments, wires the RecyclerView and adapter, registers a refresh task on the manager
 * and then calls loadCoupons. loadCoupons filters by status, switches between the empty view and
 * the list, and builds the event. onDestroyView unregisters the task. The view fields are
 * lateinit, so loadCoupons must not run before onViewCreated.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.jalnoren.baseservice.template.BaseFragment
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.core.manager.PurchaseUrlUtils
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter.CouponAdapter2
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils
import com.superdo.magina.autolayout.AutoLayout
import org.json.JSONException

class CouponListFragment : BaseFragment() {
    companion object {
        const val TYPE_ALL = 0 // 全部
    }
    lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    lateinit var adapter: CouponAdapter2
    lateinit var emptyView: LinearLayout
    /**
     * Selects the status filter in loadCoupons. Values other than TYPE_ALL, 1 and 2 match nothing,
     * so the empty view shows.
     */
    private var couponType: Int = TYPE_ALL
    /**
     * Kept so that onDestroyView can remove the same instance that was added to the manager.
     */
    private var updateListener: CouponRefreshTask? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.member_fragment_coupon_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or a missing key leaves the all-coupons filter in place.
        arguments?.let { args ->
            couponType = args.getInt("KEY_TYPE", TYPE_ALL)
        }
        recyclerView = requireView().findViewById(R.id.rv)
        emptyView = requireView().findViewById(R.id.llEmpty)
        // Bottom padding is 20 AutoLayout units, truncated to whole pixels. With a unit size of
        // 1.5 that is 30 px.
        recyclerView.setPadding(0, 0, 0, (AutoLayout.getUnitSize() * 20f).toInt())
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = CouponAdapter2()
        recyclerView.adapter = adapter
        adapter.useClickListener = CouponCloseClickListener(this)
        updateListener = CouponRefreshTask(this)
        // A task is registered each time the view is created. onDestroyView removes it, so
        // recreating the view does not pile up entries in updateListeners.
        CouponManager2.instance.updateListeners.add(updateListener!!)
        loadCoupons()
    }

    fun loadCoupons() {
        val type = couponType
        // A null cached list is treated as empty, which leads to the empty view.
        val list = CouponManager2.instance.couponList ?: emptyList()
        val filteredList = list.filter { coupon ->
            when (type) {
                // Example: coupons with statuses [0, 1, 10, -1] give two rows for TYPE_ALL and one
                // row each for types 1 and 2.
                TYPE_ALL -> coupon.status == 0 || coupon.status == 1
                1 -> coupon.status == 10
                2 -> coupon.status == -1
                else -> false
            }
        }
        if (filteredList.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            adapter.setData(filteredList)
            
            // 添加explore事件（仅在全部优惠券页面显示后上报）
            if (type == TYPE_ALL) {
                if (!CollectionUtils.isCollectionEmpty(filteredList)) {
                    val coupons_id: MutableList<Long> = ArrayList()
                    var shouldSendEvent = false
                    
                    // Example: coupon 5 has an empty jumpUrl and coupon 7 has a link with neither
                    // prefix. This gives coupons_id [5] and one event.
                    for (bean in filteredList) {
                        if (bean != null) {
                            val jumpUrl = bean.jumpUrl
                            /**
                             * 添加explore事件：
                             * 页面存在以下2类优惠券（或跳转链接为空的优惠券）时上报其 ID
                             * 
                             * 活动页：jalnoren://util/openWebView，携带 url 且 url 带 activityId
                             * 升级页：jalnoren://account/toMemberCenter
                             */
                            var matchCondition = TextUtils.isEmpty(jumpUrl)
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                // 检查是否为活动页（包含activityId）
                                if (jumpUrl.startsWith("jalnoren://util/openWebView")) {
                                    val jalnorenLink = PurchaseUrlUtils.JalnorenLink(jumpUrl)
                                    val params = jalnorenLink.params
                                    // If params is null, or reading the url entry throws
                                    // JSONException, url ends up empty and this branch cannot
                                    // match.
                                    val url = params?.let {
                                        try {
                                            it["url"]
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                            null
                                        }
                                    }?.toString() ?: ""
                                    if (!TextUtils.isEmpty(url)) {
                                        val activityId = PurchaseUrlUtils.getActivityId(url)
                                        if (!TextUtils.isEmpty(activityId)) {
                                            matchCondition = true
                                        }
                                    }
                                }
                                
                                // 检查是否为升级页
                                if (!matchCondition && jumpUrl.startsWith("jalnoren://account/toMemberCenter")) {
                                    matchCondition = true
                                }
                            }
                            
                            if (matchCondition) {
                                coupons_id.add(bean.voucherID)
                                shouldSendEvent = true
                            }
                        }
                    }
                    
                    // True exactly when coupons_id is non-empty, so a page with no qualifying
                    // coupons sends nothing.
                    if (shouldSendEvent) {
                        val purchaseTraceData = MemberPayActionHelper.getPurchaseTrace()
                        
                        // Without a current purchase trace the whole event is skipped.
                        if (purchaseTraceData != null) {
                            // setNewName is applied to this new object, not to the trace returned
                            // by getPurchaseTrace.
                            val trace = PurchaseTraceData(purchaseTraceData.name, purchaseTraceData.from)
                            trace.setNewName("我的优惠券页")
                            val aiolosEventData = trace.getResult()
                            
                            var couponsIdStr = ""
                            try {
                                val couponsIdBuilder = StringBuilder()
                                // Joins the IDs with commas and no trailing comma: [5, 7, 9]
                                // becomes "5,7,9". Any exception leaves couponsIdStr empty,
                                // because it is assigned only after the loop.
                                for (i in coupons_id.indices) {
                                    val couponId = coupons_id[i]
                                    if (i < coupons_id.size - 1) {
                                        couponsIdBuilder.append(couponId).append(",")
                                    } else {
                                        couponsIdBuilder.append(couponId)
                                    }
                                }
                                couponsIdStr = couponsIdBuilder.toString()
                            } catch (e: Exception) {
                                // 忽略转换异常
                            }
                            
                            // Set on the map from getResult before sendExploreEvent runs. The key
                            // is present even when the join failed, but then its value is empty.
                            aiolosEventData["coupons_id"] = couponsIdStr
                            trace.sendExploreEvent()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the instance added in onViewCreated and clears the field, so a second call
        // removes nothing.
        updateListener?.let { CouponManager2.instance.updateListeners.remove(it) }
        updateListener = null
        super.onDestroyView()
    }

}
