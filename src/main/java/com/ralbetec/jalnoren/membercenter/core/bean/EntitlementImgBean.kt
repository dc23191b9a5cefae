/*
 * Holds one entitlement entry; only id is non-null, defaulting to 0.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

class EntitlementImgBean {
    var id = 0                 //特权序列ID
    var img: String? = null   //特权图标链接
    var data: String?= null    //内容(网址/文字)
    var name: String? = null   //特权名称
}
