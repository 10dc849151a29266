/*
 * Fetches the note identified by documentId and emits it on contentFlow. documentId must be
 * non-null, or the !! throws.
 */
package app.note.editor

import app.api.GirlApiClient

class FetchDocumentJob(private val viewModel: NoteEditViewModel) {
    suspend fun run() {
        viewModel.contentFlow.emit(
            GirlApiClient.api.getNoteDetail(mapOf("id" to viewModel.documentId!!))
        )
    }
}
