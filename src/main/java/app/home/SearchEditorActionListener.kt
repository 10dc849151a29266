/*
 * Runs a search when the search field in SearchActivity gets the keyboard's search action or an
 * Enter key-down. A non-empty query goes to the view model, then the field loses focus and the
 * soft keyboard is hidden.
 */
package app.home

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.prirazo.john.ui.main.SearchActivity

class SearchEditorActionListener(private val activity: SearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            if (activity.binding.searchInput.text.toString().isNotEmpty()) {
                activity.viewModel.search(activity.binding.searchInput.text.toString())
                activity.binding.searchInput.clearFocus()
                val window = activity.window
                val decorView = window.decorView
                // From API 30 the IME is hidden through the window insets controller. Older
                // versions use InputMethodManager, wrapped in runCatching so any failure there is
                // swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    decorView.windowInsetsController?.hide(WindowInsets.Type.ime())
                } else {
                    runCatching {
                        val imm =
                            (decorView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        imm?.hideSoftInputFromWindow(decorView.windowToken, 0)
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so default editor handling still runs after
        // the search.
        return false
    }

}
