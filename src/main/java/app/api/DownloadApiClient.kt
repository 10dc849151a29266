/*
 * Holds the chat-export API: submitRequest asks the server to export a role's chat (it charges
 * the download cost), getDownloadTask polls one export task, whose status 1 means done and -1
 * failed, getMessagePage lists the user's export tasks a page at a time, and download streams any
 * file address (an absolute URL) as a raw body.
 */
package app.api

import com.prirazo.john.bean.ChatDownLoad
import com.prirazo.john.bean.DownloadFind
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

object DownloadApiClient {

    @JvmSuppressWildcards
    interface DownloadApi {
        @POST("download/submitRequest")
        suspend fun submitRequest(@Body params: Map<String, Any?>): Any

        @POST("download/getDownloadTask")
        suspend fun getDownloadTask(@Body params: Map<String, Any?>): DownloadFind?

        @POST("download/getMessagePage")
        suspend fun getMessagePage(@Body params: Map<String, Any?>): List<ChatDownLoad>

        @Streaming
        @GET
        suspend fun download(@Url url: String): ResponseBody
    }

    val api: DownloadApi by lazy { ApiClient.retrofit.create(DownloadApi::class.java) }
}
