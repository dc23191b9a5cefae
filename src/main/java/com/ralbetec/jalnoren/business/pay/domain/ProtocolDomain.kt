/*
 * Turns a ProtocolConfig into a page URL: type 999 returns config.url, and other types build and
 * lock a BBDomain through the subclass's createDomain during construction.
 */
package com.ralbetec.jalnoren.business.pay.domain

import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.business.pay.base.bean.ProtocolConfig

/**
 * @Description 协议页域名
 */
abstract class ProtocolDomain(val config: ProtocolConfig) {

    abstract fun createDomain(): BBDomain

    /**
     * Declared above init so that its null initialiser runs first and does not wipe the domain
     * built there.
     */
    private var domain: BBDomain? = null

    init {
        initDomain()
    }

    fun getUrl(): String {
        return if (config.protocolType == 999) {
            config.url ?: ""
        } else {
            domain?.url ?: ""
        }
    }

    private fun initDomain() {
        //外挂链接不取域名
        if (config.protocolType == 999) {
            return
        }
        domain = createDomain()
        domain?.lock()
    }
}
