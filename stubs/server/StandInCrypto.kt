/*
 * Stand-in for the app's backend (its maker's server cannot be had here): the envelope crypto.
 * A request body is {"data": base64(base64(AES/CBC/PKCS5(json)))}, as EncryptInterceptor makes
 * it; a reply body is the same double base64 of the encrypted envelope, as
 * MoshiResponseBodyConverter reads it. Key and IV are the app's padded prefix, computed the same
 * way from the same address string (ApiConfig).
 */
package stubs.server

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StandInCrypto {
    private const val ADDRESS = "https://api.vendorhost.example/honey/"

    val key: String = "\u0000\u0000\u0000" +
        ADDRESS.substringAfter("://", ADDRESS).substring(3, 8) +
        "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000"

    private fun cipher(mode: Int): Cipher {
        val bytes = key.toByteArray(Charsets.UTF_8)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(bytes, "AES"), IvParameterSpec(bytes))
        }
    }

    /** JSON text -> base64(base64(AES(json))), the form of both the request "data" and a reply body. */
    fun seal(json: String): String {
        val inner = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(json.toByteArray(Charsets.UTF_8)))
        return Base64.getEncoder().encodeToString(inner.toByteArray(Charsets.UTF_8))
    }

    /** The reverse of seal. */
    fun open(sealed: String): String {
        val inner = String(Base64.getDecoder().decode(sealed.trim()), Charsets.UTF_8)
        return String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(inner)), Charsets.UTF_8)
    }
}
