/*
 * Handles the add button of a keyword card. It hides the soft keyboard and rejects the entry when
 * the card is full or the trimmed text is empty. Otherwise it hands a new user-added keyword to
 * CardOptionAdapter.addKeyword and then clears the field. Clearing the field lets AddButtonWatcher
 * disable the button again.
 */
package app.caldaria

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.context.AppContext
import app.image.ToastUtil
import com.prirazo.john.bean.CardOption
import com.prirazo.john.bean.OptionName
import com.prirazo.john.databinding.ItemCiKeywordBinding
import com.soleman.boylove.R

class AddKeywordClick(
    private val binding: ItemCiKeywordBinding,
    private val keywordAdapter: KeywordAdapter,
    private val maxCount: Int,
    private val option: CardOption,
    private val optionBinding: ItemCiKeywordBinding,
    private val owner: CardOptionAdapter,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val opt = binding.editText.text.toString().trim()
        if (opt.isNotBlank()) {
            // From API 30 the insets controller hides the keyboard, while older versions use
            // InputMethodManager and ignore any failure so the click still proceeds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.windowInsetsController?.hide(WindowInsets.Type.ime())
            } else {
                try {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as? InputMethodManager
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                } catch (_: Throwable) {
                }
            }
            view.clearFocus()
        }

        val selected = keywordAdapter.selected
        // The limit is checked before emptiness, so at the limit the max-keywords toast wins even
        // for blank input.
        if (selected.size >= maxCount) {
            ToastUtil.showText(
                AppContext.getAppContext().getString(R.string.max_add_keywords, option.nameEn, maxCount)
            )
            return
        }
        if (opt.isEmpty()) {
            Toast.makeText(AppContext.getAppContext(), R.string.hint_keyword, Toast.LENGTH_SHORT).show()
            return
        }

        // Name and value are both the typed text, and the selected flag marks it as user-added, so
        // addKeyword puts it at the front of the chips.
        val item = OptionName(opt, opt).apply { this.selected = true }
        CardOptionAdapter.addKeyword(keywordAdapter, maxCount, option, optionBinding, owner, item)
        binding.editText.text?.clear()
    }
}
