/*
 * Sends the note ids to batchTopNotes, then emits true on recordsFlow without reading the
 * response.
 */
package app.note.editor

import app.api.GirlApiClient

internal suspend fun batchStickyRecords(noteIds: ArrayList<Int>, vm: RecordListViewModel) {
    GirlApiClient.api.batchTopNotes(mapOf("note_ids" to noteIds))
    vm.updateStateFlow(vm.recordsFlow, true)
}
