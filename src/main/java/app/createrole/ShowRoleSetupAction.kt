/*
 * When invoked, shows a dialog on the host's activity with a ShowErrorAlertAction built from both
 * fragments.
 */
package app.createrole

import app.dialog.DialogHelper

class ShowRoleSetupAction(private val host: CrHostFragment, private val roleFragment: CreateRoleTwoFragment) :
    () -> Unit {
    override fun invoke() {
        DialogHelper.show(
            host.requireActivity(),
            ShowErrorAlertAction(host, roleFragment)
        )
    }
}
