/*
 * Turns an encrypted response body into the declared result: it strips a leading BOM,
 * Base64-decodes and AES-decrypts the text, then checks the JSON code before parsing. Codes 0, -1,
 * -2 and -3 run side effects and throw ApiException. Otherwise the envelope is parsed directly
 * when T is ApiResp, or through an ApiResp adapter for dataType, and its data field is returned,
 * with a default filled in when it is null.
 */
package app.net.convert

import android.util.Base64
import android.widget.Toast
import app.context.AppContext
import app.coroutine.AppScope
import app.coroutine.launchSafety
import app.crypto.AesCipher
import app.crypto.ApiConfig
import app.http.interceptor.EventChannel
import app.image.UserUtil
import app.robot.ApiException
import com.prirazo.john.base.net.ApiResp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.LinkedList

/**
 * 响应体转换器：去掉 BOM 头、Base64 解码并解密后，校验返回码并解析为数据
 */
class MoshiResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
    private val moshi: Moshi,
    private val dataType: Type, //原始数据DataType
) : Converter<ResponseBody, T> {
    /**
     * Computed once per converter; both convert and applyDefaultValue branch on this erased class,
     * e.g. List for List<Foo>.
     */
    private val rawType = Types.getRawType(dataType)

    override fun convert(value: ResponseBody): T? {
        return value.use {
            val originBytes = it.source()
            // rangeEquals only peeks at the bytes, so nothing is consumed unless the skip below
            // runs.
            val contentAlreadyConsumed =
                originBytes.rangeEquals(0, UTF8_BOM)
            if (contentAlreadyConsumed) {
                originBytes.skip(UTF8_BOM.size.toLong()) // 丢掉BOM头
            }

            val encryptedContent = originBytes.readString(Charsets.UTF_8)

            //decrypt
            val decodeData = Base64.decode(encryptedContent,Base64.NO_WRAP)
            // The decoded bytes are turned back into text because decrypt takes a string, passed
            // with ApiConfig.paddedHostPrefix.
            val decryptData = String(decodeData, Charsets.UTF_8)
            val realJsonStr = AesCipher.decrypt(
                ApiConfig.paddedHostPrefix, decryptData
            )

            val json = realJsonStr.let(::JSONObject)
            // A missing code defaults to 1, which matches no branch in checkResponseCode, so
            // parsing goes ahead.
            val code = json.optInt("code", 1)
            // Runs before parsing, so error codes throw instead of returning data; data is passed
            // as a raw string for the -3 branch.
            checkResponseCode(code, json.optString("msg"), json.optString("data"))

            if (rawType == ApiResp::class.java) {
                // T is already the envelope type here, so the injected adapter parses it whole and
                // no defaults are applied.
                return adapter.fromJson(realJsonStr)
            }else{
                val apiRespType = Types.newParameterizedType(
                    ApiResp::class.java,
                    dataType //原始dataType
                )
                val apiRespAdapter: JsonAdapter<ApiResp<T>> = moshi.adapter(
                    apiRespType,
                    Util.NO_ANNOTATIONS,
                    null
                )
                // A JSON null envelope yields null without applying defaults.
                val apiResp = apiRespAdapter.fromJson(realJsonStr) ?: return null
                this.applyDefaultValue(apiResp)
                return apiResp.data
            }
        }
    }

    /**
     * Fills a null data field by raw type: String gets "", primitive int gets 0, list types get
     * the adapter's parse of "[]", and any other type gets its parse of "{}". Data that is not
     * null is left as it is.
     */
    private fun applyDefaultValue(resp: ApiResp<T>) {
        if (resp.data == null) {
            when (rawType) {
                Any::class.java -> {
                    // Uses the JSON null sentinel so callers of Any still receive a non-null
                    // object.
                    resp.data = JSONObject.NULL as T
                    return
                }

                String::class.java -> {
                    resp.data = "" as T
                    return
                }

                Int::class.javaPrimitiveType -> {
                    resp.data = 0 as T
                    return
                }

                Long::class.javaPrimitiveType -> {
                    resp.data = 0L as T
                    return
                }

                Boolean::class.javaPrimitiveType -> {
                    resp.data = false as T
                    return
                }

                List::class.java,
                ArrayList::class.java,
                    -> {
                    resp.data = adapter.fromJson("[]")
                    return
                }

                LinkedList::class.java -> {
                    resp.data = adapter.fromJson("[]")
                    return
                }

                else -> {
                    resp.data = adapter.fromJson("{}")
                }
            }
        }
    }

    companion object {
        private val UTF8_BOM: ByteString =
            "EFBBBF".decodeHex()

        private fun checkResponseCode(code: Int, msg: String, jsonData: String?) {
            when (code) {
                0 -> {
                    // The toast is posted to the main thread asynchronously and only when msg is
                    // present; the throw below does not wait for it.
                    AppScope.scope.launchSafety(block =
                        {
                            withContext(Dispatchers.Main) {
                                if (msg != null) {
                                    Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    )
                    throw ApiException(msg, code)
                }

                -1 -> {
                    val event = -1
                    EventChannel.channel.tryEmit(event)
                    throw ApiException(msg, code)
                }

                -2 -> {
                    UserUtil.logout()
                    EventChannel.channel.tryEmit(-2)
                    throw ApiException(msg,code)
                }

                -3 -> {
                    UserUtil.logout()
                    if (!jsonData.isNullOrEmpty()) {
                        // If data is not valid JSON, the failure is swallowed and cachedValue
                        // stays unchanged; otherwise it takes url, or "" when that field is
                        // absent.
                        runCatching {
                            val jsonObject = JSONObject(jsonData)
                            val value = jsonObject.optString("url") ?: ""
                            EventChannel.cachedValue = value
                        }
                    }
                    // Emitted after logout and the cachedValue update, so a listener receiving -3
                    // can already read the stored value.
                    EventChannel.channel.tryEmit(-3)
                    throw ApiException(msg, code)
                }
            }
        }
    }
}
