/*
 * Provides AES-GCM encryption under a key stretched from a password and salt with PBKDF2. The key
 * is the same only when both the password and the salt match, so the salt from getSalt must be
 * kept for decryption. Each ciphertext carries its own random 12-byte IV in front.
 */
package br.com.fenlenix.commons.security.crypto.utils

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    fun getSalt(): String {
        val secureRandom = SecureRandom.getInstanceStrong()
        val salt = ByteArray(16)
        secureRandom.nextBytes(salt)
        // Without padding, 16 random bytes become 22 Base64 characters.
        return Base64.getEncoder().withoutPadding().encodeToString(salt)
    }

    fun getSecretKeyFromPassword(password: String, salt: String): SecretKey {
        val factory: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // Uses 65536 iterations and a 256-bit output; the salt string's characters are used as
        // given, not Base64-decoded.
        val spec = PBEKeySpec(password.toCharArray(), salt.toByteArray(), 65536, 256)
        val secretKey = factory.generateSecret(spec)
        return SecretKeySpec(secretKey.encoded, "AES")
    }

    fun encrypt(input: String, key: SecretKey): String {
        val cipher = Cipher.getInstance(AES_GCM_NOPADDING)
        val iv = ByteArray(GCM_IV_LENGTH)
        SecureRandom().nextBytes(iv)
        // doFinal appends a 128-bit tag, so the output after the IV is the input length plus 16
        // bytes.
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.ENCRYPT_MODE, key, spec)
        val cipherText = cipher.doFinal(input.toByteArray())
        return Base64.getEncoder().withoutPadding().encodeToString(iv + cipherText)
    }

    fun decrypt(encrypted: String, key: SecretKey): String {
        val cipher = Cipher.getInstance(AES_GCM_NOPADDING)
        val data = Base64.getDecoder().decode(encrypted)
        val spec = GCMParameterSpec(128, data, 0, GCM_IV_LENGTH)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)
        // doFinal checks the tag and throws if the data, IV or key do not match.
        val plainText = cipher.doFinal(data, GCM_IV_LENGTH, data.size - GCM_IV_LENGTH)
        return String(plainText)
    }

    private const val AES_GCM_NOPADDING = "AES/GCM/NoPadding"
    private const val GCM_IV_LENGTH = 12
}
