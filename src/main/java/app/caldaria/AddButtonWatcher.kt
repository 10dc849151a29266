/*
 * Keeps a keyword card's add button enabled only while its field holds non-blank text; the other
 * handlers apply the selection limit separately.
 */
package app.caldaria

import android.text.Editable
import android.text.TextWatcher
import com.prirazo.john.databinding.ItemCiKeywordBinding

class AddButtonWatcher(private val binding: ItemCiKeywordBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.addButton.isEnabled = s.toString().isNotBlank()
    }
}
