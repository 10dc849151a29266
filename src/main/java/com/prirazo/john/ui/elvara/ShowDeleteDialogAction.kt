/*
 * Click handler for a DuetShotFragment card. It opens a confirm alert titled with the
 * confirm_delete_image text, and on confirm it launches RemoveShotCoroutine for the card's id in
 * the view model's scope, so the removal outlives the dialog.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog.DialogHelper
import app.util.CoroutineLauncher
import com.prirazo.john.bean.MyCard
import com.soleman.boylove.R

class ShowDeleteDialogAction(
    private val fragment: DuetShotFragment,
    private val card: MyCard
) : (View) -> Unit {
    override fun invoke(p1: View) {
        DialogHelper.showCommonAlert(fragment.requireActivity()) {
            val confirmDelete: String = fragment.getString(R.string.confirm_delete_image)
            setTitle(confirmDelete)
            setConfirmButton {
                val roleShotPagingSource = fragment.viewModel
                CoroutineLauncher.launch(roleShotPagingSource.viewModelScope) {
                    RemoveShotCoroutine(card.cardId, roleShotPagingSource).run()
                }
            }
        }
    }
}
