/*
 * Click action of the note editor's undo button (kind 1): takes the last change off the undo
 * stack, moves it to the redo stack and reverts it, with the adapter's guard marking the edit as a
 * restore so it is not recorded again; then the buttons are refreshed.
 */
package handlers

import android.view.View
import com.prirazo.john.ui.note.DocumentEditorActivity

class NoteActionHandler(private val activity: DocumentEditorActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        if (kind != 1) return
        activity.adapter?.run {
            if (history.undoStack.isNotEmpty()) {
                guard.restoring = true
                try {
                    history.undoStack.pop().also {
                        history.redoStack.push(it)
                        undo(it)
                    }
                } finally {
                    guard.restoring = false
                }
            }
        }
        activity.updateButtons()
    }
}
