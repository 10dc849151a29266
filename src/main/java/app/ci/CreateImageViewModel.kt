/*
 * Fetches create-image config and keyword parameters from the background API. It also provides the
 * request helpers that CreateImageSuspendLambda calls with this instance as owner: a query string
 * and a multipart file part for uploads, then a check that turns the HTTP response and its JSON
 * code into a success flag.
 */
package app.ci

import android.net.Uri
import app.api.BackgroundApi
import app.base.ui.BaseViewModel
import app.http.interceptor.EventChannel
import app.image.UserUtil
import com.prirazo.john.bean.CreateImage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import app.chat.RequiredParam
import com.prirazo.john.bean.CardOption
import com.prirazo.john.bean.OptionName
import retrofit2.Response
import java.io.File

class CreateImageViewModel : BaseViewModel() {


    var createImage: CreateImage? = null
    private val prompt = ""
    var page = 1
    var size = 2
    val pendingImages = arrayListOf<RequiredParam>()
    /** Selected keywords of the form, by option code. */
    val selectedOptions = mutableMapOf<String, List<OptionName>>()
    /** Auto-queue choices of the form. */
    val selectedAutoQueue = mutableListOf<String>()
    private val formFields = linkedMapOf<String, Any>()
    suspend fun initData() {
        createImage = BackgroundApi.getCreateImage()
    }

    /**
     * The nsfw flag is sent as 1 or 0, and any error from the call gives an empty list.
     */
    suspend fun getAiKeyword(isNsfw: Boolean): List<CardOption> {
        return runCatching {
            BackgroundApi.getCardParam(mapOf("nsfw" to if (isNsfw) 1 else 0)).paramList
        }.getOrElse { emptyList() }
    }
    /**
     * Flattens nested values into query pairs, Uri-encoding every key and value. A map value
     * becomes k[sub]=v pairs, a list becomes repeated k[]=v pairs, and anything else becomes k=v.
     * Pairs follow the map's iteration order. Example: {"tags": ["a","b"], "n": 3} gives
     * task/post_image_task?tags[]=a&tags[]=b&n=3.
     */
    fun buildQuery(params: Map<String, Any>): String {
        fun encode(k: String, v: Any): List<String> {
            return when (v) {
                is Map<*, *> -> v.map { (sk, sv) ->
                    "${Uri.encode(k)}[${Uri.encode(sk.toString())}]=${Uri.encode(sv.toString())}"
                }
                is List<*> -> v.map { "${Uri.encode(k)}[]=${Uri.encode(it.toString())}" }
                else -> listOf("${Uri.encode(k)}=${Uri.encode(v.toString())}")
            }
        }

        val qs = params.entries.flatMap { (k, v) -> encode(k, v) }
        return buildString {
            append("task/post_image_task?")
            append(qs.joinToString("&"))
        }
    }
    fun buildImagePart(): MultipartBody.Part {
        val file = File("")
        val reqFile = file.asRequestBody("image/*".toMediaType())
        return MultipartBody.Part.createFormData("file", file.name, reqFile)
    }

    fun checkResponse(response: Response<*>): Boolean {
        // A non-2xx HTTP status fails at once, before the body is looked at.
        if (!response.raw().isSuccessful) {
            response.errorBody()?.string()
            return false
        }

        val responseBody = runCatching {
            (response.body() as? ResponseBody)?.string()
        }.getOrNull()

        // A missing, unreadable or blank body also counts as failure. ResponseBody.string()
        // consumes the body, so it is read only this once.
        if (responseBody.isNullOrBlank()) return false

        return runCatching {
            val jsonResponse = JSONObject(responseBody)
            // Code 1 means success and starts a background user sync. Code -1 sends -1 on the
            // event channel and returns false. A missing code defaults to -100 and, like any other
            // value, returns false. Malformed JSON also returns false.
            when (jsonResponse.optInt("code", -100)) {
                1 -> {
                    UserUtil.syncUserAsync()
                    true
                }
                -1 -> {
                    EventChannel.channel.tryEmit(-1)
                    false
                }
                else -> {
                    jsonResponse.optString("msg", "Unknown error")
                    false
                }
            }
        }.getOrElse { false }
    }

}
