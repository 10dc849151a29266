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
  override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}

  override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}

  override fun afterTextChanged(p1: Editable?) {
    widget.blockActionObserver?.insertText(p1?.toString().orEmpty())
    // The count goes into courRelation, and a null Editable shows 0/20(min≥2).
    binding.courRelation.text = "${p1?.length ?: 0}/20(min≥2)"
  }
}
