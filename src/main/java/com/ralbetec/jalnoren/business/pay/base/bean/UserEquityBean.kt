/*
 * Mutable holder for one user benefit's code, image, name, description and description color, all
 * null by default.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

class UserEquityBean {
    // 权益码
    var code: String? = null

    // 权益图片
    var img: String? = null

    // 权益名称
    var name: String? = null

    // 权益描述
    var dsc: String? = null

    // 权益描述颜色
    var color: String? = null
}
