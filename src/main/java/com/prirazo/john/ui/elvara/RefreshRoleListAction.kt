/*
 * Reloads the duet-shot list by calling refresh on the fragment's adapter.
 */
package com.prirazo.john.ui.elvara

class RefreshRoleListAction(
    private val fragment: DuetShotFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.adapter.refresh()
  }
}
