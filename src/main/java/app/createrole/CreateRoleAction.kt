/*
 * Turns the scene list on the create-role screen into an updated role cache, and hides the overlay
 * on the robot preview screen. CreateRoleAction reads the list, rewrites each entry and returns a
 * new cache rather than changing the one passed in.
 */
package app.createrole

import android.view.View
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.base.room.cr.RoleScen
import com.prirazo.john.ui.elvara.RobotPreviewActivity

class CreateRoleAction(private val fragment: CreateRoleFragment) : (CreateRoleCache) -> CreateRoleCache {

    override fun invoke(cache: CreateRoleCache): CreateRoleCache {
        val binding = fragment.binding

        // Each item is copied first, so the rewrite below never touches the entries the list view
        // holds.
        val tempList = binding.sceneList.getData().map { it.copy() }
        // Unset scenario ids (-1) become 0; sort is the 1-based position in the list
        val sortCorrectedList: MutableList<RoleScen> = tempList.mapIndexed { index, item ->
            item.copy(id = if (item.id == -1) 0 else item.id, sort = index + 1)
        }.toMutableList()

        // Only scenarioList is replaced; every other cache field carries over unchanged.
        return cache.copy(
            scenarioList = sortCorrectedList
        )
    }
}

class HidePreviewAction(private val activity: RobotPreviewActivity) : (View) -> Unit {

    /**
     * GONE hides the overlay and also frees the layout space it took.
     */
    override fun invoke(view: View) {
        activity.binding.d.visibility = View.GONE
    }
}
