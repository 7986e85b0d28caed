/*
 * Wraps PKCS12 certificate bytes and their password, loading a KeyStore from them and building
 * SunX509 key managers from that store; both are built lazily, so bad bytes or a wrong password
 * fail only on first access.
 */
package br.com.fenlenix.commons.security

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.KeyStore
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import kotlin.io.readBytes

class A1(
    val byteArray: ByteArray,
    override val pass: String
) : AbsCert() {

    constructor(stream: InputStream, pass: String) : this(stream.readBytes(), pass)

    constructor(file: File, pass: String) : this(FileInputStream(file).use { it.readBytes() }, pass)

    override val keyStore: KeyStore by lazy {
        KeyStore.getInstance("PKCS12").also {
            it.load(ByteArrayInputStream(byteArray), pass.toCharArray())
        }
    }

    /**
     * Forces keyStore to load first, and uses the same password to unlock the private key.
     */
    override val keyManagers: Array<KeyManager> by lazy {
        KeyManagerFactory.getInstance("SunX509")
            .also { it.init(keyStore, pass.toCharArray()) }
            .keyManagers
    }
}
