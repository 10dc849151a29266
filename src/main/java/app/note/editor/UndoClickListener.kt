/*
 * Does nothing without an adapter or redo entries; otherwise moves the newest redo entry onto the
 * undo stack and passes it to undo, holding guard.restoring true until finally clears it.
 */
package app.note.editor

import android.view.View
import com.prirazo.john.ui.note.DocumentEditorActivity

class UndoClickListener(val activity: DocumentEditorActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.adapter?.run {
            val g = guard; val hm = history
            if (hm.redoStack.isNotEmpty()) {
                g.restoring = true
                try {
                    hm.redoStack.pop().also { hm.undoStack.push(it) }.also { redo(it) }
                } finally {
                    g.restoring = false
                }
            }
        }
    }
}
