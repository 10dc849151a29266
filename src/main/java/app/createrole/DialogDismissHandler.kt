/*
 * Shows the owner's create-role dialog, then starts its view model's smartCreate.
 */
package app.createrole

import android.app.Dialog

internal class DialogDismissHandler(private val owner: CreateRoleTwoFragment) : (Dialog) -> Unit {
  override fun invoke(p1: Dialog) {
    CreateRoleTwoFragment.showCreateRoleDialog(owner)
    owner.viewModel.smartCreate()
  }
}
