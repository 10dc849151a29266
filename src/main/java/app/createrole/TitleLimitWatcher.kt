/*
 * After each edit, passes the full text to the block action observer, then shows its length
 * against a limit of 20 with a minimum of 2.
 */
package app.createrole

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.databinding.WidgetCreateScenarioBinding
import com.prirazo.john.ui.cr.CRScenarioWidget

internal class TitleLimitWatcher(
  private val binding: WidgetCreateScenarioBinding, private val widget: CRScenarioWidget
) :
  TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    widget.blockActionObserver?.insertText(s?.toString().orEmpty())
    // The count goes into courRelation, and a null Editable shows 0/20(min≥2).
    binding.courRelation.text = "${s?.length ?: 0}/20(min≥2)"
  }
}
