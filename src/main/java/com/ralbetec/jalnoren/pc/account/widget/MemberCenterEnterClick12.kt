/*
 * A shared no-argument callback object: it plays the click sound, then calls
 * AccountUnit.onMemberCenterEnterClick with 1.
 */
package com.ralbetec.jalnoren.pc.account.widget

import com.ralbetec.jalnoren.pc.account.AccountUnit
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * @desc 会员中心入口点击事件
 */
internal object MemberCenterEnterClick12: (() -> Unit) {
    override fun invoke() {
        BBSoundUtil.get().playClickSound()
        AccountUnit.onMemberCenterEnterClick(1)
    }
}
