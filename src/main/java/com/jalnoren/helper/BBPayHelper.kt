/*
 * Decides whether the user counts as paid. isPaid is true as soon as any source says so: account
 * membership, the stored UnionVip flag, the stored game_set_vip value, or AppGlobal.isHasBeenPaid.
 */
package com.jalnoren.helper

import com.jalnoren.app.AppGlobal
import com.jalnoren.plugins.pao.AdBasePao
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.account.base.AccountManager

object BBPayHelper {
    val isPaid: Boolean
        get() = isMembers || isUnionVip || isGameSetVip || AppGlobal.isHasBeenPaid

    private val isGameSetVip: Boolean
        get() = "0" != SpUtil.getString("game_set_vip","0")
    val isMembers: Boolean
        get() = AccountManager.getMemberData().isMembers
    var isUnionVip: Boolean
        get() = SpUtil.getBoolean("UnionVip", false)
        @JvmName("setIsUnionVip")
        set(vip) {
            SpUtil.putBoolean("UnionVip", vip)
            // Setting false only stores the flag; banners are removed only when VIP is turned on.
            if (vip) {
                AdBasePao.removeAllBanner()
            }
        }
}
