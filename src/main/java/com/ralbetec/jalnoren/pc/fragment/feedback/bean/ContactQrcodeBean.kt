/*
 * Holds one contact entry's type, link, QR code and description, plus local fallbacks.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.bean

class ContactQrcodeBean {
    var type:String?=null
    var link:String?=null
    var qrCode:String?=null
    var desc:String?=null

    var localDefaultLink:String? = ""
    var localDefaultQrCodeId:Int?=null
}
