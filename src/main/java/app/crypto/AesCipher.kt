/*
 * Decrypts Base64 AES-CBC text with PKCS5 padding, using the UTF-8 key bytes as both the key and
 * the IV.
 */
package app.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {

    @JvmStatic
    fun decrypt(
        key: String,
        value: String?,
    ): String {
        // Any failure yields an empty string instead of throwing. Examples are a null value, bad
        // Base64, bad padding, or a key that isn't 16 bytes, since the IV must be exactly one AES
        // block.
        return runCatching {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec(key.toByteArray(charset = Charsets.UTF_8), "AES")
            val iv = IvParameterSpec(key.toByteArray(charset = Charsets.UTF_8))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)

            val decrypted: ByteArray = cipher.doFinal(Base64.decode(value, Base64.NO_WRAP))
            String(decrypted, charset = Charsets.UTF_8)
        }.getOrDefault(String())
    }

}
