/*
 * Opens DocumentEditorActivity from the note list with an empty extras bundle.
 */
package app.note.editor

import android.content.Intent
import androidx.core.os.bundleOf
import com.prirazo.john.ui.note.DocumentEditorActivity

class OpenEditorAction(private val fragment: NoteListFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(fragment.context, DocumentEditorActivity::class.java)
                .putExtras(bundleOf())
        )
    }
}
