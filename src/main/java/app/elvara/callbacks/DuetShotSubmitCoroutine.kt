/*
 * Suspending helper that passes a submission request to DuetShotActivity's view model and returns
 * when submit returns.
 */
package app.elvara.callbacks

import com.prirazo.john.bean.ShotSubmitReq
import com.prirazo.john.ui.elvara.DuetShotActivity

internal suspend fun DuetShotSubmitCoroutine(
    activity: DuetShotActivity,
    submitRequest: ShotSubmitReq
) {
    activity.viewModel.submit(submitRequest)
}
