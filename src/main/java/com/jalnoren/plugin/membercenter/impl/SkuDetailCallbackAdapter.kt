/*
 * Forwards the SKU result list from the plugin pay callback to the member-center callback as the
 * same list object, with no filtering.
 */
package com.jalnoren.plugin.membercenter.impl

import com.jalnoren.plugins.interfaces.IPayView
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPayInterface

class SkuDetailCallbackAdapter(private val callBack: IMemberCenterPayInterface.CallBack): IPayView.CallBack {
    override fun success(result: MutableList<String>) {
        callBack.success(result)
    }
}
