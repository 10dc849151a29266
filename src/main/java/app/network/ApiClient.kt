/*
 * Uploads one file as a multipart part through the shared API Retrofit (app.api.ApiClient). The
 * answer is plain JSON whose data.url is the stored file's address; service.upload hands back the
 * HTTP response together with its body and its error body, so that the caller can take them
 * apart and close what it read.
 */
package app.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

object ApiClient {

    @JvmSuppressWildcards
    interface UploadApi {
        @Multipart
        @POST("upload")
        suspend fun upload(@Part part: MultipartBody.Part): Response<ResponseBody>
    }

    data class UploadResult(
        val response: Response<ResponseBody>,
        val body: ResponseBody?,
        val errorBody: ResponseBody?,
    )

    object Service {
        private val api: UploadApi by lazy {
            app.api.ApiClient.retrofit.create(UploadApi::class.java)
        }

        suspend fun upload(part: MultipartBody.Part): UploadResult {
            val response = api.upload(part)
            return UploadResult(response, response.body(), response.errorBody())
        }
    }

    val service: Service get() = Service
}
