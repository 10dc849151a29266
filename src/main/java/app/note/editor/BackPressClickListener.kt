/*
 * Click listener that sends the click through the activity's back press dispatcher.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.ui.note.DocumentEditorActivity

class BackPressClickListener(val activity: DocumentEditorActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
