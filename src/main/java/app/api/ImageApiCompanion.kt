/*
 * Holds the image-creation API. Both calls reach task/post_image_task and hand back the raw
 * Retrofit response, which the caller checks itself: createImageTask posts the form as a JSON
 * body, and uploadImageTask posts the picture as a multipart part to the address that the caller
 * built (the path followed by the form as query pairs).
 */
package app.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

object ImageApiCompanion {

    @JvmSuppressWildcards
    interface ImageApi {
        @POST("task/post_image_task")
        suspend fun createImageTask(@Body body: RequestBody): Response<ResponseBody>

        @Multipart
        @POST
        suspend fun uploadImageTask(@Part image: MultipartBody.Part, @Url url: String): Response<ResponseBody>
    }

    val api: ImageApi by lazy { ApiClient.retrofit.create(ImageApi::class.java) }
}
