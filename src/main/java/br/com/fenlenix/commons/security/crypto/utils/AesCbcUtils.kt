/*
 * Encrypts and decrypts strings with AES-CBC under a key derived from a password. The output is a
 * random 16-byte IV followed by the ciphertext, all Base64-encoded; decrypt reads the IV back from
 * those first 16 bytes.
 */
package br.com.fenlenix.commons.security.crypto.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCbcUtils {
    private const val ENCRYPT_ALGO = "AES/CBC/PKCS5Padding"

    private fun getSecretKeySpecFromPassword(password: String): SecretKeySpec {
        //Create secret key from any string
        var key = password.toByteArray(StandardCharsets.UTF_8)
        val sha = MessageDigest.getInstance("SHA-512")
        key = sha.digest(key)
        // Keeps the first 16 of the 64 SHA-512 bytes, giving an AES-128 key, so the same password
        // always yields the same key.
        key = Arrays.copyOf(key, 16)
        return SecretKeySpec(key, "AES")
    }

    fun encrypt(strToEncrypt: String, password: String): String {
        val sk: SecretKeySpec = getSecretKeySpecFromPassword(password)
        val cipher = Cipher.getInstance(ENCRYPT_ALGO)
        val iv = ByteArray(16)
        SecureRandom().nextBytes(iv)
        cipher.init(Cipher.ENCRYPT_MODE, sk, IvParameterSpec(iv))
        return Base64.getEncoder()
            .encodeToString(iv + cipher.doFinal(strToEncrypt.toByteArray(StandardCharsets.UTF_8)))
    }

    fun decrypt(strToDecrypt: String?, password: String): String {
        val sk: SecretKeySpec = getSecretKeySpecFromPassword(password)
        val cipher = Cipher.getInstance(ENCRYPT_ALGO)
        val data = Base64.getDecoder().decode(strToDecrypt)
        cipher.init(Cipher.DECRYPT_MODE, sk, IvParameterSpec(data, 0, 16))
        // Skips the 16 IV bytes; for example, 48 decoded bytes leave 32 bytes, two cipher blocks,
        // to decrypt.
        val decryptedBytes = cipher.doFinal(data, 16, data.size - 16)
        return String(decryptedBytes)
    }
}
