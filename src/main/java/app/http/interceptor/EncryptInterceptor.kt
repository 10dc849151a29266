/*
 * Rewrites outgoing POST requests whose body is neither form nor multipart into an encrypted JSON
 * envelope, and passes every other request through unchanged. For a rewritten request it builds a
 * header map of session, device and locale fields and pairs it with the original body text as
 * param. It serializes that map with Moshi, AES-CBC encrypts it, and Base64-encodes the result
 * twice. The result becomes the data field of a new JSON body. HeaderInterceptor sends the same
 * field names as plain HTTP headers.
 */
package app.http.interceptor

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import app.context.AppContext
import app.crypto.ApiConfig
import app.helper.AppPrefs
import app.image.UserUtil
import app.json.MoshiFactory
import app.util.NotificationSettingsHelper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Interceptor that encrypts POST request bodies using AES-CBC with PKCS5 padding.
 * Builds a JSON wrapper with header and param, encrypts it, and sends as the request body.
 */
class EncryptInterceptor : Interceptor {

    @SuppressLint("HardwareIds")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        val oldBody = request.body
        // Only POST is rewritten; every other method falls through to the final proceed with its
        // request untouched.
        if (method == "POST") {
            // Form and multipart bodies keep their original encoding and skip encryption entirely.
            if (oldBody is okhttp3.FormBody) {
                return chain.proceed(request)
            }
            if (oldBody is okhttp3.MultipartBody) {
                return chain.proceed(request)
            }
            val map = mutableMapOf<String, Any>()
            map["header"] = mutableMapOf<String, Any>().apply {
                put("access-token", UserUtil.getToken())
                val deviceId = Settings.Secure.getString(
                    AppContext.getAppContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                put("d-id", deviceId)
                put("version", NotificationSettingsHelper.getVersion())
                put("app-name", "demoapp-android")
                put("lang", AppPrefs.robotLanguage.code)
                put(
                    "sim_country",
                    (AppContext.getAppContext()
                        .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
                        ?: ""
                )
                // Boolean compareTo(false) yields 1 for true and 0 for false, so the value matches
                // the "1"/"0" header HeaderInterceptor sends.
                put("is_vpn", NotificationSettingsHelper.isVpn().compareTo(false))
                put("d_model", android.os.Build.MODEL)
                put("sys_version", android.os.Build.VERSION.RELEASE)

                val rawOffsetMillis = TimeZone.getDefault().rawOffset
                // Integer division truncates toward zero and rawOffset excludes daylight saving,
                // so +5:30 (19,800,000 ms) gives 5 and -3:30 gives -3.
                val rawOffsetHours = (rawOffsetMillis / (1000L * 60L * 60L))
                // Negative hours already print their minus sign, so only zero or positive values
                // get "+", giving e.g. "GMT+0" or "GMT-5".
                val sign = if (rawOffsetHours >= 0) "+" else ""
                put("timezone", "GMT${sign}${rawOffsetHours}")
            }
            val buffer = Buffer()
            // A null body writes nothing, so the buffer reads back empty and param becomes "{}".
            oldBody?.writeTo(buffer)
            val param = buffer.readString(Charsets.UTF_8)
            // param is stored as a String, so Moshi writes it as a quoted JSON string rather than
            // a nested object.
            map["param"] = if (param.isEmpty()) "{}" else param
            val payloadJson = runCatching {
                MoshiFactory.createMoshi().adapter(Map::class.java).toJson(map)
            }.getOrDefault("")

            val h = ApiConfig.paddedHostPrefix

            val encryptedStr = runCatching {
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // The same bytes serve as key and IV, so h must encode to exactly 16 bytes. Any
                // other length makes init throw, and runCatching then leaves encryptedStr empty.
                val keySpec = SecretKeySpec(h.toByteArray(Charsets.UTF_8), "AES")
                val ivSpec = IvParameterSpec(h.toByteArray(Charsets.UTF_8))
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
                Base64.encodeToString(cipher.doFinal(payloadJson.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            }.getOrDefault("")

            // encryptedStr is already Base64 text, so the receiver must Base64-decode twice before
            // it can decrypt.
            val encryptedData =
                Base64.encodeToString(encryptedStr.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

            val wrapper = mapOf("data" to encryptedData)
            val wrapperJson = runCatching {
                MoshiFactory.createMoshi().adapter(Map::class.java).toJson(wrapper)
            }.getOrDefault("")
            // The replacement body is always labelled application/json, whatever the original
            // body's media type.
            val newBody = wrapperJson.toRequestBody("application/json".toMediaType())
            val newRequest = request.newBuilder()
            newRequest.method(request.method, newBody)
            return chain.proceed(newRequest.build())
        }
        return chain.proceed(request)
    }
}
