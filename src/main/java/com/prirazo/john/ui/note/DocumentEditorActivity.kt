/*
 * Runs the note editor screen: it reads a document id from the launching intent, shows a date
 * label and word count, and wires the undo, redo and back buttons to an UndoRedoManager over the
 * body field. A lifecycle-scoped collector copies each document the view model emits into the
 * title, body and date views, then clears the edit history and refreshes the button states. When
 * an id is present, the view model fetches the document. An autosave ticker is restarted on the
 * view model's own scope, so it keeps running for as long as the view model does.
 */
package com.prirazo.john.ui.note

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.ui.InAppNotifyActivity
import app.click.ClickListenerWrapper
import app.click.bindClicks
import com.prirazo.john.databinding.ActivityNoteBinding
import com.soleman.boylove.R
import app.coroutine.launchSafety
import handlers.NoteActionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.note.editor.ActivityRef
import app.note.editor.AutoPersistTicker
import app.note.editor.BackPressAndScrollHandler
import app.note.editor.BackPressClickListener
import app.note.editor.FetchDocumentJob
import app.note.editor.InsetsAdjuster
import app.note.editor.NoteEditViewModel
import app.note.editor.observeDataFlows
import app.note.editor.RedoClickListener
import app.note.editor.UndoRedoManager
import app.util.CoroutineLauncher
import app.util.setupKeyboardListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DocumentEditorActivity : InAppNotifyActivity<ActivityNoteBinding>() {
    companion object { const val ZERO = 0 }

    val viewModel: NoteEditViewModel by viewModels()
    var snapshot: String = ""
    var adapter: UndoRedoManager? = null

    private val extraText: String? by lazy { intent.getStringExtra("alksdjlasjd") }

    override fun initViews() {
        binding.header.bindClicks()
        // The id is null when the intent carries no such extra, which later skips the fetch.
        viewModel.documentId = extraText

        // This label shows the current time until a loaded document replaces it, e.g. "Mar 3rd
        // 4:05 P.M".
        val date = Calendar.getInstance()
        val monthStr = SimpleDateFormat("MMM", Locale.ENGLISH).format(date.time)
        val day = date.get(Calendar.DAY_OF_MONTH)
        binding.tvDate.text = "$monthStr ${day}${OrdinalSuffixHelper.ordinalSuffix(day)} ${
            SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date.time)
                .replace("AM", "A.M").replace("PM", "P.M")
        }"

        binding.tvWordCount.text = buildSpannedString {
            appendWordCount(0)
        }

        // The manager must exist before updateButtons runs, or both buttons would be left enabled
        // by the null checks.
        adapter = UndoRedoManager(binding.etContent).apply { host = ActivityRef(this@DocumentEditorActivity) }
        updateButtons()

        binding.btnBack.setOnClickListener(ClickListenerWrapper(BackPressClickListener(this)))
        binding.btnUndo.setOnClickListener(ClickListenerWrapper(NoteActionHandler(this, 1)))
        binding.btnRedo.setOnClickListener(ClickListenerWrapper(RedoClickListener(this)))

        setupKeyboardListener(InsetsAdjuster(this@DocumentEditorActivity))

        lifecycleScope.launchSafety { observeDataFlows(this@DocumentEditorActivity) }
        lifecycleScope.launchSafety {
            // collectLatest cancels an unfinished pass when a newer document arrives, so the views
            // always end on the latest emission.
            viewModel.contentFlow.collectLatest { content ->
                snapshot = content.heading + content.body
                binding.etTitle.setText(content.heading)
                binding.etContent.setText(content.body)
                // A null timestamp makes this expression null, which empties the label. An
                // unparsable one yields "" through the catch, or through the early return when
                // parse gives null.
                binding.tvDate.text = content.updatedAt?.let { updatedAt ->
                    try {
                        val sdfIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                        val parsed = sdfIn.parse(updatedAt) ?: return@let ""
                        val cal = Calendar.getInstance().apply { time = parsed }
                        val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(parsed)
                        val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
                        "$month ${dayOfMonth}${OrdinalSuffixHelper.ordinalSuffix(dayOfMonth)} ${
                            SimpleDateFormat("h:mm a", Locale.ENGLISH).format(parsed)
                                .replace("AM", "A.M").replace("PM", "P.M").uppercase()
                        }"
                    } catch (_: Exception) { "" }
                }
                // A freshly loaded document starts with an empty edit history
                adapter?.let { adapter ->
                    adapter.history.undoStack.clear()
                    adapter.history.redoStack.clear()
                }
                updateButtons()
            }
        }

        // The back callback is added after the views are wired, so it handles system back presses
        // for this screen.
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressAndScrollHandler(0, this))

        // Only an existing document is fetched; without an id the editor starts empty.
        if (viewModel.documentId != null) CoroutineLauncher.launch(viewModel.viewModelScope) { FetchDocumentJob(viewModel).run() }

        // The view model outlives activity recreation, so the old ticker is cancelled first to
        // keep a single autosave loop running.
        viewModel.autosaveJob?.cancel()
        viewModel.autosaveJob = viewModel.viewModelScope.launch { AutoPersistTicker(viewModel).run() }
    }

    // Buttons stay enabled unless the history is known to be empty
    fun updateButtons() {
        binding.btnUndo.isEnabled = adapter?.history?.undoStack?.isEmpty() != true
        binding.btnRedo.isEnabled = adapter?.history?.redoStack?.isEmpty() != true
    }

    fun SpannableStringBuilder.appendWordCount(length: Int) {
        // Counts above 5000 are drawn in red; others use a translucent white.
        val color = if (length > 5000) Color.parseColor("#FFFF364C") else Color.parseColor("#99FFFFFF")
        val span = ForegroundColorSpan(color)
        val start = this@appendWordCount.length
        this@appendWordCount.append(length.toString())
        // The span covers only the digits. For an empty builder and 0, it spans [0, 1) before the
        // resource text is appended.
        this@appendWordCount.setSpan(span, start, this@appendWordCount.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        this@appendWordCount.append(getString(R.string.max_note_word))
    }

    object OrdinalSuffixHelper {
        fun ordinalSuffix(day: Int): String = when {
            // The teens are checked first, so 11, 12 and 13 get "th" and not the suffix their last
            // digit would pick. For example, 21 gives "st" and 22 gives "nd".
            day % 100 in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }
}
