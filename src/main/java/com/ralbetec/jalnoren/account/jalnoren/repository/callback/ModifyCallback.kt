package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class ModifyCallback : CommonCallback(), ModifyPersonalCenterPresenter.IModifyCallBack {
    override fun modifySuccess() {
        LogManager.logCallback("modifySuccess")
    }
}
