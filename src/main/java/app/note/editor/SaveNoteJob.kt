/*
 * Saves a note inside CoroutineLauncher.execute. It adds the note when id is null and edits it
 * otherwise, then posts RefreshEvent on FlowBus (the note list reloads on it). It stores no returned id, so every run with
 * a null id adds another note.
 */
package app.note.editor

import app.bus.FlowBus
import app.bus.post
import app.api.GirlApiClient
import app.util.CoroutineLauncher
import app.util.RefreshEvent

class SaveNoteJob(private val id: String?, private val title: String, private val content: String) {
    suspend fun run() {
        CoroutineLauncher.execute {
            SaveNoteBody(id, title, content).run()
        }
    }

    class SaveNoteBody(private val id: String?, private val title: String, private val content: String) {
        suspend fun run() {
            if (id == null) {
                GirlApiClient.api.addNote(
                    mapOf(
                        "title" to title,
                        "content" to content
                    )
                )
            } else {
                GirlApiClient.api.editNote(
                    mapOf(
                        "id" to id,
                        "title" to title,
                        "content" to content
                    )
                )
            }
            // The event is posted only after the add or edit call returns, so it is skipped if
            // that call throws.
            FlowBus.post(RefreshEvent)
        }
    }
}
