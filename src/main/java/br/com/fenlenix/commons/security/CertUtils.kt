/*
 * Fetches the certificate that the host of a URL presents over TLS. It opens a socket whose only
 * trust manager is a SavingTrustManager wrapping the JVM default X509 trust manager. It then runs
 * the handshake and returns the first certificate of the chain held by that manager afterwards.
 */
package br.com.fenlenix.commons.security

import java.net.URL
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import org.slf4j.LoggerFactory

object CertUtils {

    private val LOG = LoggerFactory.getLogger(CertUtils::class.java)

    fun extrairCertificado(target: URL): X509Certificate {
        val context = SSLContext.getInstance(ProtocoloSeguranca.protocolo)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the JVM default trust store.
        trustManagerFactory.init(null as KeyStore?)
        val defaultTrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        val tm = SavingTrustManager(defaultTrustManager)
        context.init(null, arrayOf<TrustManager>(tm), SecureRandom())

        val factory = context.socketFactory
        // getPort() gives -1 when the URL has no explicit port, so 443 is used.
        val socket = factory.createSocket(target.host, if (target.port != -1) target.port else 443) as SSLSocket
        socket.enabledProtocols = arrayOf("TLSv1", "TLSv1.2")
        // Read timeout in milliseconds.
        socket.soTimeout = 30000

        try {
            socket.startHandshake()
        } catch (e: SSLException) {
            // The exception is logged and not rethrown, so tm.chain is still read when the
            // handshake fails.
            LOG.warn(e.message)
        } finally {
            if (socket.isConnected) socket.close()
        }

        val chain = tm.chain
        return when {
            // Element 0 is the peer's own certificate. A null chain throws RuntimeException.
            chain != null -> chain[0]
            else          -> throw RuntimeException("Não foi possível obter o certificado de [$target]")
        }
    }

}
