/*
 * Sets up a record list screen. It binds the header and five buttons to click handlers, then
 * starts three collectors on the activity's lifecycle scope and attaches a NoteListFragment into
 * the container under the tag "result". The toggle button is disabled before its enabled-state
 * collector starts.
 */
package com.prirazo.john.ui.note

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ui.InAppNotifyActivity
import app.click.bindClick
import app.click.bindClicks
import com.prirazo.john.databinding.ActivityNoteListBinding
import app.coroutine.launchSafety
import app.note.editor.ActionClickHandler
import app.note.editor.BottomBarVisibilityCollector
import app.note.editor.ButtonEnabledCollector
import app.note.editor.ClickHandler
import app.note.editor.FinishClickListener
import app.note.editor.NoteListFragment
import app.note.editor.PinTextCollector
import app.note.editor.RecordListClickListener
import app.note.editor.RecordListViewModel
import app.note.editor.ToggleClickHandler

class RecordListActivity : InAppNotifyActivity<ActivityNoteListBinding>() {
    companion object { const val ZERO = 0 }

    val viewModel: RecordListViewModel by viewModels()
    var initialized = false

    override fun initViews() {
        binding.header.bindClicks()
        binding.btnBack.bindClick(FinishClickListener(this))
        binding.btnAction.bindClick(ActionClickHandler(this, 0))
        binding.btnToggle.bindClick(ToggleClickHandler(this, 0))
        binding.btnCancel.bindClick(ClickHandler(0, this))
        binding.btnConfirm.bindClick(RecordListClickListener(this))

        lifecycleScope.launchSafety { BottomBarVisibilityCollector(this@RecordListActivity).collect() }
        // Disabling here, before the collector launches, means the toggle cannot be pressed during
        // the gap before its first update.
        binding.btnToggle.setEnabled(false)
        lifecycleScope.launchSafety { ButtonEnabledCollector(this@RecordListActivity).collect() }
        lifecycleScope.launchSafety { PinTextCollector(this@RecordListActivity).collect() }
        attachResultFragment()
    }

    private fun attachResultFragment() {
    runCatching {
        // A fragment restored under the "result" tag after recreation makes this check false, so
        // no second copy is stacked in the container.
        if (!isFinishing && !isDestroyed && supportFragmentManager.findFragmentByTag("result") == null) {
            val fragment = NoteListFragment()
            // The commit runs synchronously and tolerates an already-saved state, and runCatching
            // discards any exception thrown during the transaction.
            supportFragmentManager.beginTransaction().add(binding.container.id, fragment, "result").commitNowAllowingStateLoss()
        }
    }
}
}
