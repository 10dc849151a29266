/*
 * Sends a create-image request built from the given parameters and reduces the outcome to a
 * Boolean. The request result is wrapped in a Result, and the owning view model's checkResponse
 * decides whether it succeeded. Any exception other than cancellation from the call, the JSON
 * conversion or the check ends as false rather than reaching the caller.
 */
package app.ci

import app.api.ImageApiCompanion
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

class CreateImageSuspendLambda(private val params: LinkedHashMap<String, Any>, private val owner: CreateImageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Catching Throwable turns every request error into a failure Result instead of letting it
        // propagate; only cancellation is rethrown.
        val responseBody = try {
            Result.success(
                // 执行网络请求
                // With a blank image path the parameters go as a JSON body, otherwise the image is uploaded
                if ("".isBlank())
                ImageApiCompanion.api.createImageTask(
                    JSONObject(params).toString().toRequestBody(
                        "application/json; charset=utf-8".toMediaType()
                    )
                ) else {
                    require(File("").exists()) { "File not found: " }

                    val query = owner.buildQuery(params)
                    val imagePart = owner.buildImagePart()

                    ImageApiCompanion.api.uploadImageTask(imagePart, query)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // 检查响应状态
        return responseBody.mapCatching { owner.checkResponse(it) }.getOrDefault(false)
    }
}
