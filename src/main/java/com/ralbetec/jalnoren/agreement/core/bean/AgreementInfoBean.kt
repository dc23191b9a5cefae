/*
 * Settings for one agreement screen, filled once in init. Display and behaviour fields are copied
 * from AgreementManager.Builder. App identity, screen size, plugins and permission text come from
 * GlobalConfig and helper objects. All values are read at construction, so later changes to the
 * builder or GlobalConfig are not reflected here.
 */
package com.ralbetec.jalnoren.agreement.core.bean

import android.content.res.Configuration
import com.ralbetec.jalnoren.agreement.core.common.GlobalConfig
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager

class AgreementInfoBean(builder: AgreementManager.Builder) {
    /**
     * Init replaces these starting values. Only updateKey and permissions are never assigned
     * there, and the two colours keep 0 if reading them from the builder throws.
     */
    var agreementType = 1
    var viewType = 0
    var title: String? = null//显示的标题
    var orientation = 0//屏幕方向
    var requestCode = 0//使用startActivityForResult进行跳转时,设置的requestCode
    var url: String? = null//协议的url
    var path: String? = null//协议的assets路径
    var useWideViewPort = true//是否支持内容全局缩放
    var jumpLinkBySystemBrowser = false//协议页面中的中点击链接是否跳转到系统浏览器打开
    var confirmStr: String? = null//确认按钮的名称
    var cancelStr: String? = null//取消按钮的名称
    var updateKey: String? = null
    var titleColor = 0
    var titleBarColor = 0
    var appName = ""
        set(value) {
            field = value
        }
    var channel = ""
        set(value) {
            field = value
        }
    var packName = ""
        set(value) {
            field = value
        }
    var certType = ""
        set(value) {
            field = value
        }
    var companySign = ""
        set(value) {
            field = value
        }
    var phoneWidth = 0
    var phoneHeight = 0
    var plugins = ""
        set(value) {
            field = value
        }
    var permissionStr = ""
        set(value) {
            field = value
        }
    var permissions: Array<String?>? = null
    var dialogType = ""
        set(value) {
            field = value
        }
    var isCache = false

    init {
        agreementType = builder.agreementType
        viewType = builder.viewType
        title = builder.title
        orientation = builder.orientation
        requestCode = builder.requestCode
        url = builder.url
        path = builder.path
        useWideViewPort = builder.useWideViewPort
        jumpLinkBySystemBrowser = builder.isJumpLinkBySystemBrowser
        confirmStr = builder.confirmStr
        cancelStr = builder.cancelStr
        // The colour reads are guarded. If titleColor throws, both colours stay 0. If only
        // titleBarColor throws, titleColor is still set. The Throwable is printed and construction
        // continues.
        try {
            titleColor = builder.titleColor
            titleBarColor = builder.titleBarColor
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // These fields come from GlobalConfig and helpers, not the builder, so every instance gets
        // the same values while those sources are unchanged.
        appName = GlobalConfig.appName
        channel = BBAppHelper.getChannel()
        packName = BBHelper.getPackageName()
        certType = GlobalConfig.certType
        companySign = GlobalConfig.companySign
        // In landscape the configured width and height are swapped
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Example: if GlobalConfig.phoneWidth is 1080 and phoneHeight is 1920, landscape gives
            // phoneWidth 1920 and phoneHeight 1080.
            phoneHeight = GlobalConfig.phoneWidth
            phoneWidth = GlobalConfig.phoneHeight
        } else {
            phoneHeight = GlobalConfig.phoneHeight
            phoneWidth = GlobalConfig.phoneWidth
        }
        plugins = GlobalConfig.plugins
        permissionStr = GlobalConfig.permissions
        // Always "0" here, whatever the builder holds.
        dialogType = "0"
        isCache = builder.isCache
    }
}
