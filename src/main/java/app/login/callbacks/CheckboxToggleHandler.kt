/*
 * Toggle callback chosen by kind: 0 flips the terms checkbox that the login click handlers check,
 * and any other value clears the HomeFragment dialog trigger.
 */
package app.login.callbacks

import app.home.HomeFragment
import com.prirazo.john.ui.login.OpenActivity

class CheckboxToggleHandler(val base: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val base = base as OpenActivity
                // Each call inverts the current state, so two calls restore it.
                base.binding.ivCheck.isSelected = !base.binding.ivCheck.isSelected
            }

            else -> {
                // Called with the dismissed dialog
                val base = base as HomeFragment
                base.binding.c.isSelected = false
                base.homeViewModel.changeNsfw(0)
            }
        }
    }
}
