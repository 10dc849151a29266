/*
 * Emits true on autoPersistSignal every five minutes, starting after one full interval, until the
 * coroutine is cancelled.
 */
package app.note.editor

import kotlinx.coroutines.delay

class AutoPersistTicker(
    private val viewModel: NoteEditViewModel
) {
    suspend fun run() {
        delay(1000 * 60 * 5) // 5分钟
        while (true) {
            viewModel.autoPersistSignal.emit(true)
            delay(1000 * 60 * 5)
        }
    }
}
