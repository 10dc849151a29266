/*
 * Forwards any view click to the adapter's onAddClick, ignoring the clicked view.
 */
package app.createrole

import android.view.View

internal class ViewClickCallback(private val callback: CrFragment5.AddButtonAdapter) : (View) -> Unit {
  override fun invoke(p1: View) {
    callback.onAddClick()
  }
}
