/*
 * One function object whose behaviour is picked by arity. It copies a cache with the typed
 * introduction, swaps the guide panels on the robot preview screen, or calls a wrapped lambda.
 */
package app.createrole

import android.view.View
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.databinding.ActivityPreviewBinding
import com.prirazo.john.databinding.FragmentCreateRoleThreeBinding
import com.prirazo.john.ui.elvara.RobotPreviewActivity

// Several lambda bodies share this class; `arity` selects which one runs.
class ClickActionLambda(
    private val target: Any,
    private val arity: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (arity) {
        0 -> {
            // p1 must be a CreateRoleCache. The copy is returned and the original stays unchanged.
            val fragment = target as CreateRoleThreeFragment
            (p1 as CreateRoleCache).copy(
                introduction = fragment.binding.introductionInput.text.toString()
            )
        }
        1 -> {
            val activity = target as RobotPreviewActivity
            val b = activity.binding
            b.llGuide1.visibility = View.GONE
            b.llGuide2.visibility = View.VISIBLE
            Unit
        }
        else -> {
            // Any arity other than 0 or 1 ends here, so target must be a function with no
            // arguments.
            val lambda = target as () -> Any?
            lambda()
        }
    }
}
