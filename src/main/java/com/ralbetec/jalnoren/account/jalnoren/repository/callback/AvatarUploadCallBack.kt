package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IAvatarUploadCallBack
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager

open class AvatarUploadCallBack : CommonCallback(), IAvatarUploadCallBack {
    override fun onUploadSuccess(avatarUrl: String?, avatarStatus: Int) {
        LogManager.logCallback("onUploadSuccess avatarUrl:$avatarUrl avatarStatus:$avatarStatus")
    }
}
