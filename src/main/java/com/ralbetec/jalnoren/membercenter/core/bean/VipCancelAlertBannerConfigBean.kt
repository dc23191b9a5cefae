/*
 * Holds one image URL string, empty by default, plus a fixed FILE_NAME constant.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

/**
 * VIP 取消警告弹窗上面的Banner图片配置
 */
class VipCancelAlertBannerConfigBean {
    companion object {
        val FILE_NAME = "VipCancelAlertBannerImg"
    }

    //图片的url
    var image :String =""

}
