@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package br.com.fenlenix.commons.security

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.slf4j.LoggerFactory
import sun.security.x509.URIName
import sun.security.x509.X509CertImpl

object A1Utils {

    private val logger = LoggerFactory.getLogger(A1Utils::class.java)

    fun getCadeiasCertificadoras(a1: A1): Array<Certificate> {
        val ks = KeyStore.getInstance("PKCS12").also {
            it.load(ByteArrayInputStream(a1.byteArray), a1.pass.toCharArray())
        }
        // Only the first alias is read; an empty store makes nextElement throw.
        return ks.getCertificateChain(ks.aliases().nextElement())
    }

    /**
     * Acessa a url de certificados (AIA - Authority Information Access) na extensão do certificado (A1) e insere
     * os certificados encontrados no key store do certificado.
     */
    fun inserirAutoridadesCertificadoras(a1: A1): A1 {
        try {

            val ks = KeyStore.getInstance("PKCS12").also {
                it.load(ByteArrayInputStream(a1.byteArray), a1.pass.toCharArray())
            }

            val alias = ks.aliases().nextElement()
            val certificate = ks.getCertificate(alias)
            // Cast to a JDK-internal class to reach the AIA extension; other certificate
            // implementations fail here.
            val certificateImpl = certificate as X509CertImpl
            val auth = certificateImpl.authorityInfoAccessExtension

            /*
            Acessar a url de certificados (arquivo .p7?) e
            copiar todos os certificados de dentro da cadeia para o key store
             */

            val stringURL = auth.accessDescriptions
                .asSequence()
                .map { it.accessLocation }
                .map { it.name }
                .map { (it as URIName).uri.toString() }
                .firstOrNull { Regex("(http.*)(\\.p7[a-z])").matches(it) }
                ?: throw IllegalStateException("A url para download da cadeia de certificados"
                        + " não foi encontrada.")

            val url = URL(stringURL)
            var conn = url.openConnection()

            /*
			Após abrir a conexão, ler o cabeçalho por um possível redirecionamento
             */
            conn.getHeaderField("Location")?.let {
                // Only one redirect hop is followed.
                conn = URL(it).openConnection()
            }

            CertificateFactory.getInstance("X.509").also {
                val certificates = conn.getInputStream().use { input -> it.generateCertificates(input) }
                ByteArrayOutputStream().use { baos ->
                    for (i in certificates) {
                        val c = i as X509Certificate
                        val subject = c.subjectX500Principal.name
                        // Drops the first three characters and cuts at the first comma, if any, e.g.
                        // "CN=AC Raiz, O=X" gives "AC Raiz".
                        val name = subject.substringBefore(",").substring(3).trim()
                        logger.info("Inserindo: [$name]")
                        // Mantém apenas a versão mais recente do key store
                        baos.reset()
                        val buff = BufferedOutputStream(baos)
                        ks.setCertificateEntry(name, c)
                        ks.store(buff, a1.pass.toCharArray())
                        buff.close()
                    }
                    // If the download holds no certificates, the buffer stays empty.
                    return A1(baos.toByteArray(), a1.pass)
                }
            }
        } catch (e: Exception) {
            // Every failure, including a missing AIA extension, surfaces as this exception without
            // the original cause.
            throw IllegalStateException("Falha ao tentar inserir autoridades certificadoras no arquivo.")
        }
    }

}
