/*
 * Decides what a tap on the toggle does from its current selected state. A selected toggle opens a
 * dialog built by NsfwAlertBuilder, and an unselected one asks the view model to turn NSFW on (1).
 */
package app.home

import android.view.View
import app.dialog.DialogHelper

/**
 * Click on the home toggle view. Field: the host HomeFragment. Invoke: if the toggle is already
 * selected a dialog is shown; otherwise the view model is updated with 1.
 */
class ToggleViewClick(private val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(toggleView: View) {
        // This handler only reads the selected state and never changes it.
        val isSelected = toggleView.isSelected
        if (isSelected) {
            DialogHelper.show(fragment.requireActivity(), NsfwAlertBuilder(fragment))
        } else {
            fragment.homeViewModel.changeNsfw(1)
        }
    }
}
