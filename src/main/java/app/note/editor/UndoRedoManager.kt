/*
 * Keeps undo and redo history for a ShapeEditText and replays recorded edits onto a copy of its
 * text. The constructor attaches an UndoTextWatcher, which fills history.undoStack as the user
 * types. undo and redo take an EditRecord, copy the current text into a SpannableStringBuilder,
 * and apply either the inverse edit or the original one. They then write the buffer back and move
 * the cursor. Replacement records go through EditApplier, and their stack entries move between the
 * two stacks at the same time.
 */
package app.note.editor

import android.text.SpannableStringBuilder
import com.bravonor.shape.widget.ShapeEditText
import java.util.Stack

class UndoRedoManager(val editText: ShapeEditText) {

    val history = UndoStacks()
    val guard = EditGuard()
    val applier = EditApplier()
    var host: ActivityRef? = null
    var pendingBuffer: SpannableStringBuilder? = null

    init {
        editText.addTextChangedListener(UndoTextWatcher(this))
    }

    // Record kinds: 0 = insertion, -1 = deletion, 1 = replacement
    fun undo(record: EditRecord) {
        val buffer = SpannableStringBuilder(editText.text).also { pendingBuffer = it }
        // Each branch yields the cursor position. For example, undoing an insertion of "abc"
        // recorded as 3..6 deletes 3..6 and leaves the cursor at 3.
        val resultCursor = when (record.kind) {
            0 -> {
                val cursorAfter = record.start
                buffer.delete(record.start, record.end)
                cursorAfter
            }
            -1 -> {
                buffer.insert(record.start, record.text)
                record.end
            }
            1 -> {
                // For replacements the record argument is not used. The top undo entry is moved to
                // redoStack and applied, and pop throws EmptyStackException if undoStack is empty.
                history.undoStack.pop().let { reversed ->
                    history.redoStack.push(reversed)
                    applier.applyEdit(pendingBuffer!!, reversed)
                }
            }
            else -> record.start
        }

        editText.text = pendingBuffer!!
        editText.setSelection(resultCursor)
    }

    fun redo(record: EditRecord) {
        val buffer = SpannableStringBuilder(editText.text)

        val resultCursor = when (record.kind) {
            0 -> {
                buffer.insert(record.start, record.text)
                record.end
            }
            -1 -> {
                val cursorAfterDelete = record.start
                buffer.delete(record.start, record.end)
                cursorAfterDelete
            }
            1 -> {
                history.redoStack.pop().let { replayed ->
                    history.undoStack.push(replayed)
                    applier.applyEdit(buffer, replayed)
                }
            }
            else -> record.start
        }

        editText.text = buffer
        editText.setSelection(resultCursor)
    }

    class UndoStacks {
        val undoStack = Stack<EditRecord>()
        val redoStack = Stack<EditRecord>()
    }

    class EditGuard {
        var applying = false
        var restoring = false
    }
    class EditApplier {
        fun applyEdit(buffer: SpannableStringBuilder, record: EditRecord): Int {
            buffer.replace(record.start, record.end, record.text, 0, record.text.length)
            // Replacing 2..5 with "ab" gives delta -1 and cursor 4. Every branch equals start plus
            // the new text length, because delta 0 means end already equals that.
            val delta = record.text.length - (record.end - record.start)
            return when {
                delta < 0 -> record.start + record.text.length
                delta == 0 -> record.end
                else -> record.start + record.text.length
            }
        }
    }
}
