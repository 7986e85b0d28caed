/*
 * Exposes a PKCS#11 smart-card token as a certificate source. The init block registers the given
 * provider globally, the key store is then loaded with the password, and the first access to
 * keyManagers builds one key manager from the store's first alias. The secondary constructors
 * build the provider by configuring SunPKCS11 from config text or a native library path, and
 * removeProvider undoes the global registration.
 */
package br.com.fenlenix.commons.security

import java.io.ByteArrayInputStream
import java.io.File
import java.net.Socket
import java.security.AuthProvider
import java.security.KeyStore
import java.security.Principal
import java.security.PrivateKey
import java.security.Security
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManager
import javax.net.ssl.X509KeyManager

class A3(val provider: AuthProvider, override val pass: String) : AbsCert() {
    private inner class SmartCardKeyManager(private val certificate: X509Certificate, private val privateKey: PrivateKey) : X509KeyManager {
        /**
         * Every alias method reports the issuer name, and the other methods ignore the alias they
         * get, so every lookup yields this one certificate and key.
         */
        override fun chooseClientAlias(keyType: Array<out String>, issuers: Array<out Principal>, socket: Socket): String = certificate.issuerDN.name
        override fun chooseServerAlias(keyType: String, issuers: Array<out Principal>, socket: Socket): String? = null
        override fun getCertificateChain(alias: String): Array<X509Certificate> = arrayOf(certificate)
        override fun getClientAliases(keyType: String, issuers: Array<out Principal>): Array<String> = arrayOf(certificate.issuerDN.name)
        override fun getPrivateKey(alias: String): PrivateKey = privateKey
        override fun getServerAliases(keyType: String, issuers: Array<out Principal>): Array<String>? = null
    }

    init {
        // This runs before the keyStore initializer below, so the PKCS11 key store type can be
        // found.
        Security.addProvider(provider)
    }


    override val keyStore: KeyStore = KeyStore.getInstance("PKCS11").apply { load(null, pass.toCharArray()) }

    override val keyManagers: Array<KeyManager> by lazy {
        // Only the first alias is used, and an empty token makes nextElement throw.
        val alias = keyStore.aliases().nextElement()
        val cert = keyStore.getCertificate(alias) as X509Certificate
        // A null key password is passed because the token was already unlocked when the store was
        // loaded.
        val key = keyStore.getKey(alias, null) as PrivateKey
        val smkm = SmartCardKeyManager(cert, key)
        arrayOf<KeyManager>(smkm)
    }

    fun removeProvider() {
        Security.removeProvider(provider.name)
    }

    /**
     * The leading "--" makes SunPKCS11 read the argument as inline config text, not a file path.
     */
    constructor(configStream: ByteArrayInputStream, pass: String): this(Security.getProvider("SunPKCS11").configure("--" + String(configStream.readBytes())) as AuthProvider, pass)

    constructor(library: File, pass: String): this(ByteArrayInputStream("name = SmartCard\nlibrary = $library".toByteArray()), pass)

}
