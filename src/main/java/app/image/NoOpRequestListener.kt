/*
 * Ignores every request outcome. loadBlurredImage attaches it below API 31, together with
 * BlurTransformation.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class NoOpRequestListener : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
}
