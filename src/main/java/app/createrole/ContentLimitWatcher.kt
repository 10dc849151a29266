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
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    widget.blockActionObserver?.insertText(s?.toString().orEmpty())
    // For example, 35 characters display as 35/1000, and a null Editable counts as 0.
    binding.countFirstMessage.text = "${s?.length ?: 0}/1000"
  }
}
