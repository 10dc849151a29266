/*
 * Sets the smart-error title and a confirm button that reruns create-role through FragmentCallback
 * kind 0.
 */
package app.createrole

import com.soleman.boylove.R
import app.base.ui.CommonDialog

internal class SmartErrorAlert(private val owner: CreateRoleTwoFragment) : (CommonDialog) -> Unit {
  override fun invoke(p1: CommonDialog) {
    p1.setTitle(owner.getString(R.string.smart_error))
    p1.setConfirmButton(callback = FragmentCallback(owner, 0))
  }
}
