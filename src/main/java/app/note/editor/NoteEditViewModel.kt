/*
 * Holds the editor's shared state: the note id, the autosave job and two shared flows. Each flow
 * replays its latest value to new collectors and buffers five extra emissions.
 */
package app.note.editor

import app.base.ui.BaseViewModel
import com.prirazo.john.bean.DocumentContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class NoteEditViewModel : BaseViewModel() {
    var documentId: String? = null
    var autosaveJob: Job? = null
    val autoPersistSignal = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 5
    )
    val contentFlow = MutableSharedFlow<DocumentContent>(
        replay = 1,
        extraBufferCapacity = 5
    )
}
