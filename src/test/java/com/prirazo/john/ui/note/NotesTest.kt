/*
 * Notes from the list screen: "+" opens an empty editor; a note written there and closed is saved on
 * the stand-in and shows in the list; tapping it reopens the editor with its text, where a first
 * deletion can be undone. In selection mode two of three notes ticked and deleted leave the list and
 * the stand-in; a note ticked and pinned shows the pin beside its date.
 */
package com.prirazo.john.ui.note

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.GirlApiClient
import app.note.editor.NoteListFragment
import kotlinx.coroutines.runBlocking
import com.prirazo.john.Jobs
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.Jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotesTest {

    /**
     * Looks up the list fragment by its "result" tag on each call, so it keeps working after the
     * list has been rebuilt.
     */
    private fun list(activity: RecordListActivity): RecyclerView =
        (activity.supportFragmentManager.findFragmentByTag("result") as NoteListFragment).binding.recyclerView

    private fun editor(from: android.app.Activity): DocumentEditorActivity {
        // peekNextStartedActivity leaves the recorded intent in place, so this wait does not use
        // up the intent that the next line needs.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so each call opens the editor from
        // the most recent start. setup() then takes it through create, start and resume.
        return Robolectric.buildActivity(DocumentEditorActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun noteWrittenClosedAndReopenedKeepsItsText() {
        Jobs.signInAsGuest()
        val notes = Robolectric.buildActivity(RecordListActivity::class.java).setup().get()
        val fragment = notes.supportFragmentManager.findFragmentByTag("result") as NoteListFragment
        // Waits for the empty state so the first load has finished before "+" is tapped.
        waitFor { fragment.binding.stateLayout.state == ContentViewStateLayout.ContentViewState.EMPTY }
        notes.binding.btnAction.performClick()
        val new = editor(notes)
        // A null documentId shows that the editor opened for a new note, not an existing one.
        assertNull(new.viewModel.documentId)
        new.binding.etTitle.setText("Shopping")
        new.binding.etContent.setText("milk and bread")
        new.binding.btnBack.performClick()
        // The note is expected to be saved as the editor closes, so the list is checked only after
        // the editor is finishing.
        waitFor { new.isFinishing }

        waitFor { fragment.adapter.itemCount == 1 }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // then fails the test.
        val row = list(notes).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Shopping", row.findViewById<TextView>(com.soleman.boylove.R.id.tv_title).text.toString())
        // Moves the main looper's clock on by one second, so anything posted with a delay runs
        // before the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.performClick()
        val again = editor(notes)
        // The saved text reaches the reopened editor asynchronously, so the content is waited for
        // before the title is checked.
        waitFor { again.binding.etContent.text.toString() == "milk and bread" }
        assertEquals("Shopping", again.binding.etTitle.text.toString())
    }

    @Test
    fun firstDeletionInASavedNoteIsUndone() {
        Jobs.signInAsGuest()
        // The note is added through the API before the activity starts, so the first list load
        // already contains it.
        runBlocking { GirlApiClient.api.addNote(mapOf("title" to "Shopping", "content" to "milk and bread")) }
        val notes = Robolectric.buildActivity(RecordListActivity::class.java).setup().get()
        val fragment = notes.supportFragmentManager.findFragmentByTag("result") as NoteListFragment
        waitFor { fragment.adapter.itemCount == 1 }
        list(notes).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val editor = editor(notes)
        waitFor { editor.binding.etContent.text.toString() == "milk and bread" }
        assertFalse(editor.binding.btnUndo.isEnabled)
        // delete(4, 8) removes characters 4 to 7 of "milk and bread", which are " and", and leaves
        // "milk bread".
        editor.binding.etContent.text!!.delete(4, 8)
        assertEquals("milk bread", editor.binding.etContent.text.toString())
        assertTrue(editor.binding.btnUndo.isEnabled)
        editor.binding.btnUndo.performClick()
        assertEquals("milk and bread", editor.binding.etContent.text.toString())
    }

    @Test
    fun twoSelectedNotesDeletedLeaveTheList() {
        Jobs.signInAsGuest()
        runBlocking { listOf("a", "b", "c").forEach { GirlApiClient.api.addNote(mapOf("title" to it, "content" to it)) } }
        val notes = Robolectric.buildActivity(RecordListActivity::class.java).setup().get()
        val fragment = notes.supportFragmentManager.findFragmentByTag("result") as NoteListFragment
        // Waits for all three rows and also for the toggle button, which is enabled only after the
        // load.
        waitFor { fragment.adapter.itemCount == 3 && notes.binding.btnToggle.isEnabled }
        notes.binding.btnToggle.performClick()
        waitFor { fragment.selectionMode }
        // Ticks the rows at positions 0 and 1 and leaves the row at position 2 unticked.
        for (i in 0..1) list(notes).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.view.View>(com.soleman.boylove.R.id.iv_check).performClick()
        // In selection mode this button deletes the ticked notes, as the next two checks show.
        notes.binding.btnCancel.performClick()
        waitFor { fragment.adapter.itemCount == 1 }
        // Page 1 with size 20 covers every note, so exactly one must be left on the server.
        assertEquals(1, runBlocking { GirlApiClient.api.getNoteList(mapOf("page" to 1, "size" to 20)) }.items.size)
    }

    @Test
    fun pinnedNoteShowsThePin() {
        Jobs.signInAsGuest()
        runBlocking { listOf("a", "b").forEach { GirlApiClient.api.addNote(mapOf("title" to it, "content" to it)) } }
        val notes = Robolectric.buildActivity(RecordListActivity::class.java).setup().get()
        val fragment = notes.supportFragmentManager.findFragmentByTag("result") as NoteListFragment
        waitFor { fragment.adapter.itemCount == 2 && notes.binding.btnToggle.isEnabled }
        // Finds the row's time view again on each call, since the rows can be rebound after
        // pinning.
        fun time(i: Int) = list(notes).findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(com.soleman.boylove.R.id.tv_time)
        // Entry 0 of compoundDrawablesRelative is the start drawable, and null means no pin is
        // shown.
        assertNull(time(1).compoundDrawablesRelative[0])
        notes.binding.btnToggle.performClick()
        waitFor { fragment.selectionMode }
        list(notes).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(com.soleman.boylove.R.id.iv_check).performClick()
        notes.binding.btnConfirm.performClick()
        // A pinned note may move to another position, so both rows are checked instead of the row
        // that was ticked.
        waitFor { !fragment.selectionMode && (0..1).any { time(it).compoundDrawablesRelative[0] != null } }
        // Exactly one of the two rows shows the pin.
        assertEquals(1, (0..1).count { time(it).compoundDrawablesRelative[0] != null })
    }
}
