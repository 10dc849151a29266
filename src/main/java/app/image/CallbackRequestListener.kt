/*
 * Maps request outcomes to boolean callbacks: an error passes false to onErrorCallback and success
 * passes true to onSuccessCallback. Either callback may be null, and cancellation calls neither.
 */
package app.image

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class CallbackRequestListener(
    private val onErrorCallback: CallbackAnonymous?,
    private val onSuccessCallback: CallbackAnonymous?,
) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {
        onErrorCallback?.invoke(false)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        onSuccessCallback?.invoke(true)
    }
}
