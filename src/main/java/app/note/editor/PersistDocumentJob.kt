/*
 * Saves the title and content through the API inside CoroutineLauncher.execute. When documentId is
 * set it edits that note. Otherwise it adds a note and stores the returned value as the new
 * documentId.
 */
package app.note.editor

import app.api.GirlApiClient
import app.util.CoroutineLauncher

class PersistDocumentJob(
    private val viewModel: NoteEditViewModel,
    private val title: String,
    private val content: String
) {
    suspend fun run() {
        CoroutineLauncher.execute {
            PersistDocumentBody(viewModel, title, content).run()
        }
    }

    class PersistDocumentBody(
        private val viewModel: NoteEditViewModel,
        private val title: String,
        private val content: String
    ) {
        suspend fun run() {
            if (viewModel.documentId != null) {
                GirlApiClient.api.editNote(
                    mapOf(
                        "id" to viewModel.documentId!!,
                        "title" to title,
                        "content" to content
                    )
                )
            } else {
                GirlApiClient.api.addNote(
                    mapOf(
                        "title" to title,
                        "content" to content
                    )
                ).toInt().let {
                    // Storing the id means later saves from the same view model edit this note
                    // instead of adding another.
                    viewModel.documentId = it.toString()
                }
            }
        }
    }
}
