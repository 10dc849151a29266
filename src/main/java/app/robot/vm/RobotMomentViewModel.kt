/*
 * Pages a role's moment feed from the API and removes single moments by card id.
 */
package app.robot.vm

import androidx.lifecycle.viewModelScope
import app.api.BackgroundApiCompanion
import app.base.ui.PagedViewModel
import app.coroutine.launchSafety
import app.util.CoroutineLauncher
import com.prirazo.john.bean.MomentCard

/** Moment feed for a robot role. */
class RobotMomentViewModel(val roleId: Int) : PagedViewModel<MomentCard>() {

    /**
     * This fixed value is sent as the type field with every list request.
     */
    val type = 1

    override suspend fun requestApi(page: Int, size: Int): List<Any?> {
        // A failed call yields an empty page instead of throwing to the paging code.
        return CoroutineLauncher.safeApiCall {
            BackgroundApiCompanion.api.getMomentList(
                mapOf(
                    "role_id" to roleId,
                    "type" to type,
                    "page" to page,
                    "size" to size,
                ),
            )
        } ?: emptyList()
    }

    fun removeMoment(cardId: Int) {
        launchSafety(viewModelScope) {
            BackgroundApiCompanion.api.removeMoment(mapOf("card_id" to cardId))
            // removeItem receives the removed card id only after the remove request has returned.
            removeItem(cardId)
        }
    }
}
