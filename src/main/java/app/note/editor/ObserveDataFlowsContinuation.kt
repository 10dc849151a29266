/*
 * On each autoPersist signal from the editor's view model, empties the adapter's undo and redo
 * history, refreshes the buttons and saves the current title and content. The save is launched in
 * the view model scope, so when a newer signal cancels this collectLatest block, a save already
 * started goes on.
 */
package app.note.editor

import androidx.lifecycle.viewModelScope
import com.prirazo.john.ui.note.DocumentEditorActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun observeDataFlows(editorActivity: DocumentEditorActivity) =
    editorActivity.viewModel.autoPersistSignal.collectLatest { event ->
        val ui = editorActivity.binding
        val vm = editorActivity.viewModel
        editorActivity.adapter?.run { history.undoStack.clear(); history.redoStack.clear() }
        editorActivity.updateButtons()
        val t = ui.etTitle.text.toString()
        val c = ui.etContent.text.toString()
        // Only persist when there is something to save
        if (t.isNotEmpty() || c.isNotEmpty()) vm.viewModelScope.launch { PersistDocumentJob(vm, t, c).run() }
    }
