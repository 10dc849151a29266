/*
 * Serializes an outgoing value as a JSON request body: the adapter writes into an in-memory
 * buffer, and those bytes become the body under a fixed JSON media type that declares UTF-8.
 */
package app.net.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * Retrofit 请求体转换器：将对象序列化为 JSON 字符串后以 UTF-8 编码放入请求体。
 */
class MoshiRequestBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody? {
        // 序列化为 JSON 后以 UTF-8 编码放入请求体
        val os = Buffer()
        // A new buffer and writer are made on every call, so the converter keeps no state between
        // requests.
        val writer = JsonWriter.of(os)
        adapter.toJson(writer, value)
        return os.readByteString().toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        private val JSON_MEDIA_TYPE: MediaType =
            "application/json; charset=UTF-8".toMediaType()
    }
}
