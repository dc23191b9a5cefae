/*
 * Builds the auto-renewal agreement domain; only protocolType 200 sets debug and release
 * addresses, so other types get a domain holding just the title, and type 999 never reaches here
 * because the base class skips createDomain.
 */
package com.ralbetec.jalnoren.business.pay.domain

import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.business.pay.base.bean.ProtocolConfig

/**
 * @Description 自动续费协议域名
 */
class RenewalProtocolDomain(protocolConfig: ProtocolConfig) : ProtocolDomain(protocolConfig) {

    override fun createDomain(): BBDomain {
        return BBDomain.Builder().apply {
            setTitle("自动续费协议")
            when (config.protocolType) {
                200 -> {
                    setDebugDomain("https://h5-test.example/protocol/duck/renewal.html")
                    setReleaseDomain("https://h5.example/protocol/duck/renewal.html")
                }
            }
        }.build()
    }

}
