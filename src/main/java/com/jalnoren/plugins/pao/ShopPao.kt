/*
 * Forwards shop calls to the object registered under "Shop", fetched through BasePao's getPlugin
 * on every call and cast to IShop, so nothing is cached here. With no plugin registered, the
 * action methods do nothing and the boolean queries return false.
 */
package com.jalnoren.plugins.pao

import android.app.Activity
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.plugins.interfaces.IShop

class ShopPao : BasePao() {

    companion object {
        const val tag = "ShopPao"

        /**
         * The callback fun1 runs only if a Shop plugin exists; otherwise it is never invoked, so
         * callers must not wait on it.
         */
        fun getSkuDetail(forceRequest: Boolean, fun1: (List<SkuDetailBean>) -> Unit) {
            val pao = getPlugin<Any>("Shop")
            if (pao == null) return
            val apiImpl = pao as IShop
            apiImpl.getSkuDetail(forceRequest, fun1)
        }

        fun hasShop(): Boolean {
            // Only presence matters here; the cast to IShop? throws if the registered object is
            // not an IShop.
            val pao = getPlugin("Shop") as IShop?
            if (pao == null) return false
            return true
        }

        fun isInShopCenter(): Boolean {
            val pao = getPlugin<Any>("Shop")
            if (pao == null) return false
            return (pao as IShop).isInShopCenter()
        }

        fun openShop(activity: Activity, info: IShop.ShopInfoBean) {
            val pao = getPlugin<Any>("Shop")
            if (pao == null) return
            val apiImpl = pao as IShop
            apiImpl.openShop(activity, info)
        }

        fun openShopDetail(activity: Activity, info: IShop.ShopInfoBean) {
            val pao = getPlugin<Any>("Shop")
            if (pao == null) return
            val apiImpl = pao as IShop
            apiImpl.openShopDetail(activity, info)
        }

        fun vipPurchase(productId: String, name: String, from: String) {
            val pao = getPlugin<Any>("Shop")
            if (pao == null) return
            val apiImpl = pao as IShop
            apiImpl.vipPurchase(productId, name, from)
        }

    }

}
