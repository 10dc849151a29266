/*
 * Deletes notes by id; only on success it appends the current pageNumbers to the caller's ids list
 * and stores that list.
 */
package app.note.editor

import app.api.GirlApiClient

internal suspend fun deleteRecords(ids: ArrayList<Int>, vm: RecordListViewModel) {
    val ok = GirlApiClient.api.deleteNote(mapOf("ids" to ids))
    if (ok) {
        vm.removedIds.value = vm.removedIds.value + ids
    }
}
