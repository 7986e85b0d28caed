/*
 * Wraps an X509TrustManager and records each server chain in chain before delegating, so the chain
 * is kept even when the delegate throws; client checks do nothing.
 */
package br.com.fenlenix.commons.security

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class SavingTrustManager(private val tm: X509TrustManager) : X509TrustManager {
    var chain: Array<X509Certificate>? = null
    override fun getAcceptedIssuers(): Array<X509Certificate>? {
        return null
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {}
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        this.chain = chain
        tm.checkServerTrusted(chain, authType)
    }
}
