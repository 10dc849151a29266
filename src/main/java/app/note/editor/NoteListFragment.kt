/*
 * Shows notes from a paging source in a two-column staggered grid, opens the editor when an item
 * is tapped, and runs a multi-select mode for pinning and deleting. Shared state lives in the
 * activity-scoped RecordListViewModel: the fragment collects its flows and writes results back
 * through updateStateFlow. selectedItems and selectionMode are read by the inner NoteAdapter on
 * every bind, so a change to either shows on screen only after the rows are rebound. Paging data
 * is filtered against the ids in pageNumbers before it is submitted to the adapter.
 */
package app.note.editor

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.filter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.ui.BaseLoadAdapter
import app.base.ui.CommonLoadFragment
import app.base.ui.PagedViewModel
import app.bus.FlowBus
import app.bus.flowOf
import app.coroutine.launchSafety
import app.shape.ShapeTextHelper
import app.util.RefreshEvent
import app.click.ClickHelper
import com.prirazo.john.base.util.ContentViewStateLayout
import com.prirazo.john.bean.DocumentItem
import com.prirazo.john.databinding.AdapterNodeBinding
import com.prirazo.john.databinding.FragmentCommonLoadBinding
import com.prirazo.john.ui.note.DocumentEditorActivity
import com.soleman.boylove.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class NoteListFragment : CommonLoadFragment<FragmentCommonLoadBinding, DocumentItem>() {

    /**
     * Scoped to the host activity, so other screens of that activity drive this list through the
     * same flows.
     */
    val viewModel: RecordListViewModel by activityViewModels()

    /**
     * Read by every bind to show or hide the check box; set only by the refreshFlow collector.
     */
    var selectionMode = false
    /**
     * Matched against rows by identifier, not by instance, because a paging refresh hands the
     * adapter new objects for the same notes.
     */
    val selectedItems = mutableListOf<DocumentItem>()

    override fun getPagingFlow(): PagedViewModel<DocumentItem> = viewModel

    override fun createAdapter(): BaseLoadAdapter<DocumentItem, *> {
        val adapter = NoteAdapter()
        // Tapping a row opens DocumentEditorActivity with the note identifier, as a string, in its
        // extras.
        adapter.loadListener = { item, _ ->
            val id = item.identifier.toString()
            val intent = Intent(context, DocumentEditorActivity::class.java).apply {
                putExtras(bundleOf("alksdjlasjd" to id))
            }
            startActivity(intent)
        }
        // Publishes whether every selected note has a nonzero priority; with an empty selection
        // the filtered size equals zero, so the result is true.
        adapter.pinUpdater = { _, _ ->
            val allPinned = selectedItems.filter { it.priority != 0 }.size == selectedItems.size
            viewModel.updateStateFlow(viewModel.stickyFlow, allPinned)
        }
        return adapter
    }

    override fun onListReady() {
        super.onListReady()
        // Sets up the empty state with a call to action that runs OpenEditorAction for this
        // fragment.
        binding.stateLayout.setStateConfig(
            ContentViewStateLayout.ContentViewState.EMPTY,
            ContentViewStateLayout.ContentViewStateConfig(
                getString(R.string.no_notpad_content),
                R.drawable.empty_chat,
                getString(R.string.create_now),
                true,
                OpenEditorAction(this),
            )
        )
    }

    override fun setupRecyclerView() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // GAP_HANDLING_NONE stops the layout manager from moving items between columns by
            // itself, so span assignments are redone by hand in the scroll listener below.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }

        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Recomputing spans on every scroll state change keeps the two columns from
                // leaving gaps after rows change height.
                layoutManager.invalidateSpanAssignments()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Redrawing decorations only once scrolling has stopped avoids doing it on
                    // every frame.
                    recyclerView.invalidateItemDecorations()
                }
            }
        })

        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With change animations off and a zero change duration, the full-range rebinds used for
        // selection mode update rows without flashing.
        binding.recyclerView.itemAnimator?.changeDuration = 0

        binding.recyclerView.layoutManager = layoutManager
    }

    override fun setupViews() {
        super.setupViews()

        // After each page update, actionFlow says whether the list has any items.
        adapter.addOnPagesUpdatedListener {
            viewModel.updateStateFlow(
                viewModel.actionFlow,
                adapter.snapshot().items.isNotEmpty()
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each RefreshEvent on the bus shows the swipe spinner and reloads the list;
            // collection stops when the view lifecycle ends.
            FlowBus.instance.flowOf(RefreshEvent::class.java).collectLatest {
                binding.swipeRefresh.isRefreshing = true
                adapter.refresh()
            }
        }

        launchSafety(viewLifecycleOwner.lifecycleScope) {
            viewModel.refreshFlow
                .collectLatest {
                    // Entering or leaving selection mode rebinds every row so the check boxes
                    // appear or disappear, and leaving it also clears the selection.
                    selectionMode = it
                    if (!selectionMode) {
                        selectedItems.clear()
                    }
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
        }

        launchSafety(viewLifecycleOwner.lifecycleScope) {
            viewModel.deleteFlow
                .collectLatest {
                    // Selected notes without an identifier are skipped; nothing is deleted when no
                    // ids remain. Deletion runs in viewModelScope, so it is not cancelled with the
                    // fragment's scope.
                    val flow = selectedItems.mapNotNull { it.identifier }
                    if (flow.isNotEmpty()) {
                        launchSafety(viewModel.viewModelScope) {
                            deleteRecords(ArrayList(flow), viewModel)
                        }
                    }
                }
        }

        launchSafety(viewLifecycleOwner.lifecycleScope) {
            viewModel.selectAllFlow
                .collectLatest {
                    // Builds the full list of ids that should end up pinned and hands it to
                    // batchStickyRecords. If every selected note is already pinned, the result is
                    // all pinned ids minus the selected ones; for example, pinned 1, 2 and 3 with
                    // 2 and 3 selected gives 1. If every listed note is pinned, the list stays
                    // empty. Otherwise it is all pinned ids plus all selected ids, so pinned 1
                    // with 1 and 5 selected gives 1, 1, 5.
                    val sticky = selectedItems.filter { it.priority != 0 }
                    val flow = mutableListOf<Int>()

                    if (sticky.size == selectedItems.size) {
                        if (sticky.size != adapter.snapshot().items.size) {
                            adapter.snapshot().items.forEach {
                                if (it.priority != 0) {
                                    // A missing identifier is recorded as 0.
                                    flow.add(it.identifier ?: 0)
                                }
                            }
                            sticky.forEach {
                                flow.remove(it.identifier ?: 0)
                            }
                        }
                    } else {
                        adapter.snapshot().items.forEach {
                            if (it.priority != 0) {
                                flow.add(it.identifier ?: 0)
                            }
                        }
                        selectedItems.forEach {
                            flow.add(it.identifier ?: 0)
                        }
                    }
                    launchSafety(viewModel.viewModelScope) {
                        batchStickyRecords(ArrayList(flow), viewModel)
                    }
                    // Selection mode always ends after the batch is started.
                    viewModel.updateStateFlow(viewModel.refreshFlow, false)
                }
        }

        launchSafety(viewLifecycleOwner.lifecycleScope) {
            viewModel.recordsFlow
                .collectLatest {
                    // Any new value from recordsFlow reloads the paging data.
                    adapter.refresh()
                }
        }

        launchSafety(viewLifecycleOwner.lifecycleScope) {
            viewModel.removedIds
                .collectLatest {
                    // Each change to pageNumbers also ends selection mode.
                    viewModel.updateStateFlow(viewModel.refreshFlow, false)
                }
        }

        // combine emits again when either side changes, so a new pageNumbers value filters the
        // current paging data again without reloading it.
        viewLifecycleOwner.lifecycleScope.launch {
            // Drop items whose ids are listed in pageNumbers before submitting
            viewModel.getPagingData()
                .combine(viewModel.removedIds) { pagingData, pageNumbers ->
                    pagingData.filter { it.identifier !in pageNumbers }
                }.collectLatest { filteredData ->
                    adapter.submitData(filteredData)
                }
        }
    }

    inner class NoteAdapter : BaseLoadAdapter<DocumentItem, AdapterNodeBinding>(object : DiffUtil.ItemCallback<DocumentItem>() {
        /**
         * Two rows count as the same note when their identifiers match; their contents count as
         * unchanged only when the objects are equal.
         */
        override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem) = oldItem.identifier == newItem.identifier
        override fun areContentsTheSame(oldItem: DocumentItem, newItem: DocumentItem) = oldItem == newItem
    }) {

        // Set by createAdapter with a handler that reads selectedItems rather than its own
        // arguments.
        var pinUpdater: ((DocumentItem, Boolean) -> Unit)? = null

        override fun bindItem(
            holder: BindingViewHolder<AdapterNodeBinding>,
            item: DocumentItem?,
            binding: AdapterNodeBinding,
            position: Int,
        ) {
            val tvDesc = binding.tvDesc
            val ivCheck = binding.ivCheck
            val tvTime = binding.tvTime
            // Paging placeholders arrive as null and are left unbound.
            val dto = item ?: return
            val heading = dto.heading
            val docContent = dto.summary

            // When the heading is blank, the summary is used as the title.
            binding.tvTitle.text = if (heading.isNullOrBlank()) docContent else heading
            tvDesc.text = if (docContent.isNullOrBlank()) {
                getString(R.string.no_additional_copy)
            } else {
                docContent
            }

            // The placeholder text and real summary text get different colors.
            tvDesc.setTextColor(
                Color.parseColor(
                    if (docContent.isNullOrBlank()) "#FF7D7D7D" else "#FFFFFFFF"
                )
            )

            // An empty or unparsable timestamp makes parse throw; the catch below leaves the time
            // label empty.
            val updatedAt = dto.updatedAt ?: ""
            var formattedTime = ""

            try {
                val parsedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(updatedAt)
                if (parsedDate != null) {
                    val cal = Calendar.getInstance().apply {
                        time = parsedDate
                    }

                    val monthStr = SimpleDateFormat("MMM", Locale.ENGLISH).format(parsedDate)
                    val day = cal.get(Calendar.DAY_OF_MONTH)

                    // English ordinal suffix for the day of month
                    val suffix = when {
                        // Checked first so that days 11, 12 and 13 get "th" rather than "st", "nd"
                        // or "rd"; for example 12 gives 12th and 22 gives 22nd.
                        day % 100 in 11..13 -> "th"
                        day % 10 == 1 -> "st"
                        day % 10 == 2 -> "nd"
                        day % 10 == 3 -> "rd"
                        else -> "th"
                    }

                    val dayStr = "$day$suffix"
                    // A time of 15:05 is formatted as "3:05 PM", and the replacements turn it into
                    // "3:05 P.M".
                    val timeStr = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                        .format(parsedDate)
                        .replace("AM", "A.M")
                        .replace("PM", "P.M")
                        .uppercase()

                    // The month abbreviation keeps its mixed case; only the time part is
                    // uppercased.
                    formattedTime = "$monthStr $dayStr $timeStr"
                }
            } catch (_: Exception) {
            }

            tvTime.text = formattedTime
            ivCheck.visibility = if (selectionMode) View.VISIBLE else View.INVISIBLE

            val helper = tvTime.helper
            // Nonzero priority marks a pinned note, and only pinned notes get the pin icon next to
            // the time.
            var icon = if (dto.priority != 0) {
                tvTime.resources.getDrawable(R.drawable.note_pin)
            } else {
                null
            }

            val tintColor = helper.tintColor
            // The icon is tinted only when the helper has a nonzero tint color.
            if (tintColor != 0 && icon != null) {
                icon = ShapeTextHelper.tint(icon, tintColor)
            }

            helper.iconDrawable = icon
            if (helper.hasTint()) {
                helper.applyIcon(icon)
            }
            helper.refresh()

            val selectedItem = selectedItems.firstOrNull {
                it.identifier == dto.identifier
            }

            // The check state comes from selectedItems, so it survives rebinding and paging
            // refreshes.
            ivCheck.isSelected = selectedItem != null

            // The check box and the row each get a click handler holding the position, the matched
            // selection entry (null if the note is not selected), the note, this adapter and the
            // fragment.
            ivCheck.setOnClickListener(ClickHelper.ClickListenerWrapper(MultiSelectToggleClick(position, selectedItem, dto, this, this@NoteListFragment)))

            binding.root.setOnClickListener(ClickHelper.ClickListenerWrapper(ItemClickHandler(position, selectedItem, dto, this, this@NoteListFragment)))
        }
    }
}
