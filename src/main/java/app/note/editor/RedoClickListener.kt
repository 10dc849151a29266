/*
 * Does nothing without an adapter or redo entries; otherwise moves the newest redo entry onto the
 * undo stack and passes it to redo, holding guard.restoring true until finally clears it.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.ui.note.DocumentEditorActivity

class RedoClickListener(val activity: DocumentEditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.adapter?.run {
            if (history.redoStack.isNotEmpty()) {
                guard.restoring = true
                try {
                    history.redoStack.pop().also { history.undoStack.push(it) }.also { redo(it) }
                } finally {
                    guard.restoring = false
                }
            }
        }
    }
}
