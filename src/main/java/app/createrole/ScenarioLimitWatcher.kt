/*
 * After each edit, updates the scenario counter against the 2000 limit and the 50 minimum, and
 * passes the full text to the block action observer.
 */
package app.createrole

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.databinding.WidgetCreateScenarioBinding
import com.prirazo.john.ui.cr.CRScenarioWidget

internal class ScenarioLimitWatcher(
  private val binding: WidgetCreateScenarioBinding,
  private val widget: CRScenarioWidget
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

  override fun afterTextChanged(s: Editable?) {
    // A null Editable shows 0/2000(min≥50) and sends an empty string.
    binding.countScenario.text = "${s?.length ?: 0}/2000(min≥50)"
    widget.blockActionObserver?.insertText(s?.toString().orEmpty())
  }
}
