/*
 * Reads certificate details from the first entry of the keyStore that the subclass supplies. Each
 * property is computed lazily from the X509Certificate on first access and cached after that.
 * documentoTitular reads the subject alternative names and picks the CNPJ or CPF entry. For CPF it
 * prefers the text after a colon in proprietario.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package br.com.fenlenix.commons.security

import java.security.cert.X509Certificate
import java.util.Date

import org.bouncycastle.asn1.DERObjectIdentifier
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERPrintableString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.DERTaggedObject
import org.bouncycastle.asn1.DERUTF8String
import org.bouncycastle.x509.extension.X509ExtensionUtil
import org.slf4j.LoggerFactory

import sun.security.x509.X500Name

abstract class AbsCert : Cert {

    private val log = LoggerFactory.getLogger(AbsCert::class.java)

    /**
     * Only the first alias is used. An empty keystore throws NoSuchElementException, and a
     * certificate that is not X.509 makes the cast fail.
     */
    val certificate: X509Certificate by lazy {
        val alias = keyStore.aliases().nextElement()
        keyStore.getCertificate(alias) as X509Certificate
    }

    override val proprietario: String by lazy {
        // commonName is the CN attribute of the subject distinguished name.
        val name = X500Name.asX500Name(certificate.subjectX500Principal)
        name.commonName
    }

    override val dataValidadeFim: Date by lazy {
        certificate.notAfter
    }

    override val dataValidadeInicio: Date by lazy {
        certificate.notBefore
    }

    override val documentoTitular: String by lazy {

        val cnpj = DERObjectIdentifier("2.16.76.1.3.3")
        val cpf = DERObjectIdentifier("2.16.76.1.3.1")
        val errorMsg = "Não foi possível obter o documento titular."

        val subjectAlternativeNames = X509ExtensionUtil.getSubjectAlternativeNames(certificate)

        // Each SAN entry is a List whose element 1 is the value. Only DERSequences whose first
        // element is one of the two OIDs are kept. The descending sort puts "2.16.76.1.3.3" before
        // "2.16.76.1.3.1", so CNPJ wins when both are present.
        val derSequences = subjectAlternativeNames
                .asSequence()
                .filterIsInstance<List<*>>()
                .map { it[1] }
                .filterIsInstance<DERSequence>()
                .filter { it.getObjectAt(0) == cnpj || it.getObjectAt(0) == cpf }
                .sortedByDescending { (it.getObjectAt(0) as DERObjectIdentifier).id }
                .toList()

        log.info("Este certificado contém ${derSequences.size} documento(s) titular(es): ${derSequences.firstOrNull()}")

        // No matching entry throws IllegalStateException.
        val derSequence = derSequences.firstOrNull() ?: throw IllegalStateException(errorMsg)
        val objectAt0 = (derSequence.getObjectAt(0) as DERObjectIdentifier)
        val objectAt1 = (derSequence.getObjectAt(1) as DERTaggedObject).`object`

        // Octet and printable strings are decoded with the platform default charset.
        val valueOfTag: String = when (objectAt1) {
            is DEROctetString -> String(objectAt1.octets)
            is DERPrintableString -> String(objectAt1.octets)
            is DERUTF8String -> objectAt1.string
            else -> throw IllegalStateException("$errorMsg $objectAt1")
        }

        when (objectAt0) {
            cnpj -> valueOfTag
            cpf  -> {
                val doc = proprietario.substringAfter(':', "")
                when {
                    // With no colon in the name, characters 8 to 18 of the tag value are taken (11
                    // chars). A value shorter than 19 chars throws. For the name
                    // "NAME:12345678900", "12345678900" is returned instead.
                    doc.isEmpty() -> valueOfTag.substring(8, 19)
                    else          -> doc
                }
            }
            else -> throw IllegalStateException("$errorMsg $objectAt0")
        }

    }

    override val numeroSerie: String by lazy {
        // Lowercase hex without leading zeros, e.g. 255 gives "ff".
        certificate.serialNumber.toString(16)
    }

}
