/*
 * The Retrofit converter factory of the API clients: request bodies are written as JSON by
 * MoshiRequestBodyConverter, and response bodies go through MoshiResponseBodyConverter, which
 * decrypts the envelope and returns its data. Both take their adapter for the declared type from
 * the given Moshi instance.
 */
package app.net.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class MoshiConvertFactory(private val moshi: Moshi) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val adapter: JsonAdapter<Any> = moshi.adapter(type)
        return MoshiResponseBodyConverter(adapter, moshi, type)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        val adapter: JsonAdapter<Any> = moshi.adapter(type)
        return MoshiRequestBodyConverter(adapter)
    }
}
