/*
 * Adapts the plugin's media-data callback to the member-center listener. Failures pass through
 * with their code and message, and successful results are converted into WeMediaBean items.
 */
package com.jalnoren.plugin.membercenter.impl

import com.jalnoren.bean.WeMediaData
import com.jalnoren.interfaces.IWeMediaGetDataCallback
import com.ralbetec.jalnoren.membercenter.core.bean.WeMediaBean
import com.ralbetec.jalnoren.membercenter.core.listeners.IWeMediaGetDataListener

class WeMediaDataCallbackAdapter(private val listener: IWeMediaGetDataListener?): IWeMediaGetDataCallback {
    override fun fail(code: Int, message: String?) {
        listener?.fail(code, message)
    }

    override fun success(list: MutableList<WeMediaData>?) {
        // A null input list still produces a success call, with an empty list. Each element
        // becomes one bean carrying six copied fields, kept in input order.
        var bussList: MutableList<WeMediaBean> = mutableListOf()
        list?.forEach {
            val weMediaBean = WeMediaBean()
            weMediaBean.appName = it.appName
            weMediaBean.appKey = it.appKey
            weMediaBean.jumpMarketPackageName = it.jumpMarketPackageName
            weMediaBean.places = it.places
            weMediaBean.localImagePath = it.localImagePath
            weMediaBean.isCancel = it.isCancel
            bussList.add(weMediaBean)
        }
        listener?.success(bussList)
    }
}
