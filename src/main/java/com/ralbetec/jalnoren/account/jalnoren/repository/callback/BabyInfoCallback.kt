package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.base.bean.BabyInfo
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IBabyInfoCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil

open class BabyInfoCallback : CommonCallback(), IBabyInfoCallBack {
    override fun getBabyInfoList(babyInfos: MutableList<BabyInfo>?) {
        val infosJson: String = if (babyInfos != null) JsonUtil.toJson(babyInfos) else ""
        LogManager.logCallback("getBabyInfoList babyInfos:$infosJson")
    }

    override fun onAddBabyInfoSuccess() {
        LogManager.logCallback("onAddBabyInfoSuccess")
    }

    override fun onModifyBabyInfoSuccess() {
        LogManager.logCallback("onModifyBabyInfoSuccess")
    }
}
