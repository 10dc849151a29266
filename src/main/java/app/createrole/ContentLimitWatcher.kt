/*
 * After each edit, passes the full text to the widget's block action observer, then shows its
 * length against 1000 in the first-message counter.
 */
package app.createrole

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.databinding.WidgetCreateScenarioBinding
import com.prirazo.john.ui.cr.CRScenarioWidget

internal class ContentLimitWatcher(
  private val binding: WidgetCreateScenarioBinding, private val widget: CRScenarioWidget
) :
  TextWatcher {
  override fun beforeTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}

  override fun onTextChanged(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {}

  override fun afterTextChanged(p1: Editable?) {
    widget.blockActionObserver?.insertText(p1?.toString().orEmpty())
    // For example, 35 characters display as 35/1000, and a null Editable counts as 0.
    binding.countFirstMessage.text = "${p1?.length ?: 0}/1000"
  }
}
