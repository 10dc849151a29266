/*
 * Turns each editor change into EditRecord entries on the owner's undo stack. After every change
 * it also refreshes the host's word count and buttons. beforeTextChanged still sees the old text,
 * so it captures removed characters. onTextChanged sees the new text, so it captures inserted
 * ones. Both return early while either guard flag is set, which keeps replays from being recorded
 * as new edits. Every unguarded change clears the redo stack first.
 */
package app.note.editor

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher

class UndoTextWatcher(private val owner: UndoRedoManager) : TextWatcher {
    override fun beforeTextChanged(
        sequence: CharSequence,
        startIndex: Int,
        removedCount: Int,
        insertedCount: Int
    ) {
        if (owner.guard.applying || owner.guard.restoring) return

        val stacks = owner.history
        stacks.redoStack.clear()
        val undoStack = stacks.undoStack

        when {
            // A pure deletion is recorded as the removed text. Deleting two
            // characters at 4 of "hello world" records "o " as 4..6.
            removedCount > 0 && insertedCount == 0 -> {
                undoStack.push(
                    EditRecord(
                        text    = sequence.toString().substring(startIndex, startIndex + removedCount),
                        start   = startIndex,
                        end     = startIndex + removedCount,
                        kind    = -1
                    )
                )
            }
            // A replacement is recorded twice. This entry holds the removed text with end = start
            // + insertedCount, and onTextChanged adds one holding the inserted text with end =
            // start + removedCount.
            removedCount > 0 && insertedCount > 0 -> {
                undoStack.push(
                    EditRecord(
                        text  = sequence.toString().substring(startIndex, startIndex + removedCount),
                        start = startIndex,
                        end   = startIndex + insertedCount,
                        kind  = 1
                    )
                )
            }
        }
    }

    override fun onTextChanged(
        sequence: CharSequence,
        startIndex: Int,
        removedCount: Int,
        insertedCount: Int
    ) {
        if (owner.guard.applying || owner.guard.restoring) return
        val stacks = owner.history

        when {
            // Typing "x" at position 7 records "x" as 7..8 with kind 0.
            removedCount == 0 && insertedCount > 0 ->
                stacks.undoStack.push(
                    EditRecord(
                        text    = sequence.toString().substring(startIndex, startIndex + insertedCount),
                        start   = startIndex,
                        end     = startIndex + insertedCount,
                        kind    = 0
                    )
                )

            removedCount > 0 && insertedCount > 0 ->
                stacks.undoStack.push(
                    EditRecord(
                        text    = sequence.toString().substring(startIndex, startIndex + insertedCount),
                        start   = startIndex,
                        end     = startIndex + removedCount,
                        kind    = 1
                    )
                )
        }
    }

    /**
     * This runs even while the guard flags are set, so the count and buttons also update after
     * undo and redo. The count passed is the character length.
     */
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        owner.host?.let { host ->
            host.activity.run {
                with(getBinding()) {
                    tvWordCount.setText(SpannedString(SpannableStringBuilder().apply {
                        appendWordCount(text.length)
                    }))
                }
                updateButtons()
            }
        }
    }
}
