/*
 * Pairs a ProtocolType code with an optional url, null by default.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

class ProtocolConfig(
        var protocolType:Int,//协议类型 @see[ProtocolType]
        var url:String?=null//对应url
) {
}
