/*
 * Holds one contact QR code entry, plus local fallback link and QR resource values.
 */
package com.ralbetec.jalnoren.pc.account.bean

class ContactQrcodeBean {
    var type: String? = null
    var desc: String? = null
    var qrCode: String? = null
    var link: String? = null
    var localDefaultLink: String? = ""
    var localDefaultQrCodeId: Int? = null
}
