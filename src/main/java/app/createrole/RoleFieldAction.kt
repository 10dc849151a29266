/*
 * Copies the first create-role form's inputs into the role cache. It also supplies a click handler
 * that closes the robot gift screen.
 */
package app.createrole

import android.view.View
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.ui.elvara.RobotGiftActivity

class RoleFieldCacheAction(private val fragment: CreateRoleOneFragment) : (CreateRoleCache) -> CreateRoleCache {

    override fun invoke(cache: CreateRoleCache): CreateRoleCache {
        val binding = fragment.binding

        val name = binding.d.text.toString()
        val avatar = fragment.imagePath
        // If both options are selected, male wins: male gives 1, female gives 2 and neither gives
        // 0.
        val gender = if (binding.g.isSelected) 1 else if (binding.f.isSelected) 2 else 0
        // A selected t (the category option) gives category 2, and anything else gives 1.
        val roleType = if (binding.t.isSelected) 2 else 1

        // Only the fields gathered above are replaced, and all other cache fields carry over
        // unchanged.
        return cache.copy(
            nickName = name,
            avatar = avatar,
            gender = gender,
            isPublic = binding.s.isSelected,
            nsfw = binding.q.isSelected,
            category = roleType,
        )
    }
}

class RoleFieldAction(private val activity: RobotGiftActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // Finishing the gift screen returns to whatever activity is below it in the back stack.
        activity.finish()
    }
}
