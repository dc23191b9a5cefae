package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.FragmentTabHost
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.fragment.CouponListFragment

/**
 * The coupon list's tab host: each tab is a CouponListFragment, told its list type through the
 * tab's arguments (KEY_TYPE).
 */
class FastFragmentTabHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FragmentTabHost(context, attrs) {

    fun addFragmentTab(spec: TabSpec, args: Bundle) {
        addTab(spec, CouponListFragment::class.java, args)
    }
}
