/*
 * Builds the membership service agreement domain, choosing debug and release page addresses by
 * protocolType: 100 and 200 each get their own pair, and any other type gets a domain with only
 * the title set.
 */
package com.ralbetec.jalnoren.business.pay.domain

import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.business.pay.base.bean.ProtocolConfig

/**
 * @Description 会员服务协议域名
 */
class MembershipProtocolDomain(protocolConfig: ProtocolConfig) : ProtocolDomain(protocolConfig) {

    override fun createDomain(): BBDomain {
        return BBDomain.Builder().apply {
            setTitle("会员服务协议")
            // Runs during base-class construction; config is already assigned there because it is
            // a constructor property.
            when (config.protocolType) {
                100 -> { //全局
                    setDebugDomain("https://h5-test.example/protocol/global/protocol.html")
                    setReleaseDomain("https://h5.example/protocol/global/protocol.html")
                }

                200 -> {
                    setDebugDomain("https://h5-test.example/protocol/duck/protocol.html")
                    setReleaseDomain("https://h5.example/protocol/duck/protocol.html")
                }
            }
        }.build()
    }

}
