package br.com.fenlenix.commons.xml.signature

import java.security.cert.X509Certificate

import javax.xml.crypto.AlgorithmMethod
import javax.xml.crypto.KeySelector
import javax.xml.crypto.KeySelectorException
import javax.xml.crypto.KeySelectorResult
import javax.xml.crypto.XMLCryptoContext
import javax.xml.crypto.dsig.keyinfo.KeyInfo
import javax.xml.crypto.dsig.keyinfo.X509Data

/**
 * Gives the public key of the first X509Certificate in the KeyInfo whose key algorithm fits the
 * signature method. The certificate itself is not checked for trust or validity.
 */
class X509KeySelector : KeySelector() {

    override fun select(keyInfo: KeyInfo?, purpose: Purpose?, method: AlgorithmMethod?,
                        context: XMLCryptoContext?): KeySelectorResult {
        keyInfo ?: throw KeySelectorException("KeyInfo ausente.")
        val algorithm = method?.algorithm ?: throw KeySelectorException("Método de assinatura ausente.")

        val key = keyInfo.content
                .asSequence()
                .filterIsInstance<X509Data>()
                .flatMap { it.content.asSequence() }
                .filterIsInstance<X509Certificate>()
                .map { it.publicKey }
                .firstOrNull { fits(it.algorithm, algorithm) }
                ?: throw KeySelectorException("Nenhuma chave encontrada para $algorithm.")

        return KeySelectorResult { key }
    }

    // RSA keys fit rsa-* URIs (rsa-sha1, rsa-sha256, ...), DSA keys dsa-*, EC keys ecdsa-*.
    private fun fits(keyAlgorithm: String, signatureMethod: String): Boolean {
        val uri = signatureMethod.lowercase()
        return when (keyAlgorithm.uppercase()) {
            "RSA" -> "rsa" in uri
            "DSA" -> "#dsa-" in uri
            "EC"  -> "ecdsa-" in uri
            else  -> false
        }
    }
}
