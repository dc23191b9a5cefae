/*
 * Points BBAccountCenter's account and pay hosts at a BBDomain's debug and release URLs,
 * optionally adding a region suffix to the first host label. The suffix is persisted through
 * SpUtil, so it outlives the process and is reread on every setter call. Each setter remembers the
 * first domain it receives, and setDomainSuffix rebuilds hosts from those remembered domains when
 * the suffix changes. Until a setter has run, setDomainSuffix only stores the new suffix, which
 * the next setter then applies.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import android.text.TextUtils
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.jalnoren.account.core.utils.SpUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.net.BBDomain

object RequestManager {
    private const val SP_OVERSEA_DOMAIN_SUFFIX = "ACCOUNT_OVERSEA_DOMAIN_SUFFIX"
    /**
     * Only the first domain passed in is kept; later calls do not replace it, so suffix changes
     * are rebuilt from that first domain.
     */
    private var originAccountDomain: BBDomain? = null
    private var originPayDomain: BBDomain? = null

    fun setAccountDomain(domain: BBDomain) {
        if (originAccountDomain == null) {
            originAccountDomain = domain
        }
        // Read from preferences each time, so a suffix saved by an earlier setDomainSuffix call,
        // even in a previous run, is applied here.
        val domainSuffix = getDomainSuffix()
        if (!TextUtils.isEmpty(domainSuffix)) {
            val debugUrl = handleDomainSuffix(domain.debugUrl, domainSuffix)
            val releaseUrl = handleDomainSuffix(domain.releaseUrl, domainSuffix)
            BBAccountCenter.getDefault().setDebugHost(debugUrl).setReleaseHost(releaseUrl)
        } else {
            BBAccountCenter.getDefault().setDebugHost(domain.debugUrl)
                .setReleaseHost(domain.releaseUrl)
        }
    }

    fun setPayDomain(domain: BBDomain) {
        if (originPayDomain == null) {
            originPayDomain = domain
        }
        val domainSuffix = getDomainSuffix()
        if (!TextUtils.isEmpty(domainSuffix)) {
            val debugUrl = handleDomainSuffix(domain.debugUrl, domainSuffix)
            val releaseUrl = handleDomainSuffix(domain.releaseUrl, domainSuffix)
            BBAccountCenter.getDefault().setPayDebugHost(debugUrl).setPayReleaseHost(releaseUrl)
        } else {
            BBAccountCenter.getDefault().setPayDebugHost(domain.debugUrl)
                .setPayReleaseHost(domain.releaseUrl)
        }
    }

    /**
     * Returns true only when the new suffix differs from the stored one. In that case the suffix
     * is persisted even if neither domain has been set yet.
     */
    fun setDomainSuffix(suffix: String): Boolean {
        val currentSuffix = getDomainSuffix()
        LogManager.log("重置域名前缀,当前的前缀是:$currentSuffix,新的前缀是：$suffix")
        if (!TextUtils.equals(currentSuffix, suffix)) {
            putDomainSuffix(suffix)
            originAccountDomain?.let { domain ->
                LogManager.log("重置账号中心域名前缀")
                // Built from the remembered unsuffixed URLs rather than the current hosts, so
                // switching suffix "us" to "eu" gives "api-eu…" instead of stacking into
                // "api-us-eu…".
                val debugUrl = handleDomainSuffix(domain.debugUrl, suffix)
                val releaseUrl = handleDomainSuffix(domain.releaseUrl, suffix)
                BBAccountCenter.getDefault().setDebugHost(debugUrl).setReleaseHost(releaseUrl)
            }
            originPayDomain?.let { domain ->
                LogManager.log("重置支付中心域名前缀")
                val debugUrl = handleDomainSuffix(domain.debugUrl, suffix)
                val releaseUrl = handleDomainSuffix(domain.releaseUrl, suffix)
                BBAccountCenter.getDefault().setPayDebugHost(debugUrl).setPayReleaseHost(releaseUrl)
            }
            return true
        }
        return false
    }

    /**
     * Example: "api.example.com" with suffix "sg" becomes "api-sg.example.com". Debug apps, an
     * empty suffix or domain, and "cn" return the domain unchanged.
     */
    private fun handleDomainSuffix(domain: String, suffix: String?): String {
        //debug包不追加后缀
        if (BBHelper.isDebugApp()) {
            return domain
        }
        if (TextUtils.isEmpty(suffix) || TextUtils.isEmpty(domain)) {
            return domain
        }
        //cn区域不追加后缀
        if ("cn" == suffix) {
            return domain
        }
        // A domain without dots yields one element, so the suffix is appended to the whole string.
        val domainSplit = domain.split(".").toTypedArray()
        // Skipping a first label that already ends in "-suffix" keeps repeated calls from doubling
        // it.
        if (domainSplit[0].endsWith("-$suffix")) {
            return domain
        }
        domainSplit[0] = "${domainSplit[0]}-$suffix"
        // Rejoins the labels with single dots, restoring the original separators around the
        // modified first label.
        val sb = StringBuilder()
        for (i in domainSplit.indices) {
            sb.append(domainSplit[i])
            if (i != domainSplit.size - 1) {
                sb.append(".")
            }
        }
        return sb.toString()
    }

    /**
     * Returns null when no suffix has ever been stored.
     */
    fun getDomainSuffix(): String? {
        return SpUtil.getInstance().getString(SP_OVERSEA_DOMAIN_SUFFIX, null)
    }

    private fun putDomainSuffix(suffix: String) {
        SpUtil.getInstance().putString(SP_OVERSEA_DOMAIN_SUFFIX, suffix)
    }

}
