/*
 * Turns a tap on a gem-type row into a selection change through the adapter, which stores the type
 * in the dialog and redraws the affected rows.
 */
package app.mine.dialog

import com.prirazo.john.databinding.ItemTypeGemBinding
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseListAdapter

internal class HolderClickListener(
    private val holder: BaseListAdapter<Pair<Int, String>?, ItemTypeGemBinding>.BindingViewHolder,
    private val adapter: GemTypeAdapter,
    private val dialog: GemTypeDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is detached or waiting for a layout pass, so the tap is
        // ignored.
        if (position == RecyclerView.NO_POSITION) return

        val item = adapter.items.toList().getOrNull(position) ?: return
        val newType = item.first
        if (newType != dialog.selectedType) adapter.updateSelected(newType, true)
    }
}
