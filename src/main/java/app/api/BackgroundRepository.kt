/*
 * Holds the API behind an image task's result page. fetchTaskResult posts the task id and returns
 * the data map, whose "aws_result" entry lists the result image addresses.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.POST

object BackgroundRepository {

    @JvmSuppressWildcards
    interface TaskResultApi {
        @POST("background/fetchTaskResult")
        suspend fun fetchTaskResult(@Body params: Map<String, Any?>): Map<String, Any>
    }

    val api: TaskResultApi by lazy { ApiClient.retrofit.create(TaskResultApi::class.java) }
}
