/*
 * Keeps one JKS truststore file in a certs folder on the classpath, creating it empty on first
 * access, loading it once into a cached KeyStore and building trust managers from it. Certificates
 * added through adicionarNoJKS go into that cached KeyStore, and the whole store is then written
 * back to the file. Because the trust managers are rebuilt from the cached KeyStore on every read,
 * they include those additions.
 */
package br.com.fenlenix.commons.security

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.slf4j.LoggerFactory

object JKS {
    private const val ALGORITHM = "SunX509"
    private const val TRUSTSTORE_TYPE = "JKS"
    private const val TRUSTSTORE_NAME = "sefazks.jks"
    private val TRUSTSTORE_PASSWORD = "TRUSTSTORE_PASSWORD_PLACEHOLDER".toCharArray()
    private val LOG = LoggerFactory.getLogger(javaClass)
    var trustAll = false
    var jks: File? = null
        get() {
            // The path is worked out once and then cached in the backing field, so later reads
            // skip the classpath lookup and the file creation.
            if (field == null) {
                val thread = Thread.currentThread()
                val cl = thread.contextClassLoader
                var url = cl.getResource("certs")
                // If the classpath has no certs resource, the class loader root is used instead,
                // and a certs folder is created under it.
                if (url == null) {
                    url = cl.getResource("./")
                }
                var folder = File(url!!.toURI())
                if (folder.name != "certs") {
                    folder = File(folder, "certs")
                    folder.mkdirs()
                }
                field = File(folder, TRUSTSTORE_NAME)
                // Creates an empty truststore on first use
                if (!field!!.exists()) {
                    val ks = KeyStore.getInstance(TRUSTSTORE_TYPE)
                    ks.load(null, TRUSTSTORE_PASSWORD)
                    FileOutputStream(field).use { ks.store(it, TRUSTSTORE_PASSWORD) }
                }
                LOG.info("TRUSTSTORE:[$field]")
            }
            return field
        }
    var keyStore: KeyStore? = null
        get() {
            // Loaded from the truststore file only once; later calls to adicionarNoJKS change this
            // same instance.
            if (field == null) {
                field = KeyStore.getInstance(TRUSTSTORE_TYPE)
                val file = jks
                FileInputStream(file!!).use { field!!.load(it, TRUSTSTORE_PASSWORD) }
            }
            return field
        }
    var trustManagers: Array<TrustManager>? = null
        get() {
            // Rebuilt on every read, so the result follows the current trustAll flag and keyStore
            // contents; with trustAll set, the returned manager's checks accept any chain and
            // report no accepted issuers.
            field = if (!trustAll) {
                val tmf = TrustManagerFactory.getInstance(ALGORITHM)
                tmf.init(keyStore)
                tmf.trustManagers
            } else {
                arrayOf(object : X509TrustManager {
                    override fun getAcceptedIssuers(): Array<X509Certificate>? {
                        return null
                    }

                    override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {}
                    override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {}
                })
            }
            return field
        }

    fun adicionarNoJKS(url: URL) {
        val cert = CertUtils.extrairCertificado(url)
        adicionarNoJKS(cert)
    }

    fun adicionarNoJKS(cert: X509Certificate) {
        try {
            val ks = keyStore!!
            var alias = cert.subjectX500Principal.name
            alias = alias.substringBefore(",").substring(3).trim { it <= ' ' }
            ks.setCertificateEntry(alias, cert)
            // The whole store is rewritten, so the file stays in step with the cached KeyStore.
            FileOutputStream(jks).use { ks.store(it, TRUSTSTORE_PASSWORD) }
            LOG.info("O certificado [$alias] foi adicionado ao [$TRUSTSTORE_NAME].")
        } catch (e: Exception) {
            throw RuntimeException("Falha ao gravar a cadeia certificadora. ", e)
        }
    }
}
