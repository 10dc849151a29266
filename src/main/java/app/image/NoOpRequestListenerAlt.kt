/*
 * Ignores every request outcome. loadBlurredImage attaches it on API 31 and above, where a
 * RenderEffect blurs the view.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class NoOpRequestListenerAlt : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
}
