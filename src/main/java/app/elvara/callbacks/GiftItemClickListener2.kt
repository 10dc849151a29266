/*
 * Handles a tap on one gift cell. The first tap moves the dialog's shared selectedIndex to this
 * cell and rebinds the grid. A second tap on the already selected cell sends the gift and hands
 * sendGift an action that dismisses the dialog.
 */
package app.elvara.callbacks

import android.view.View
import com.prirazo.john.bean.GiftData
import com.prirazo.john.databinding.AdapterGiftList3Binding

class GiftItemClickListener2(
    private val activity: GiftDialog,
    private val position: Int,
    private val gift: GiftData,
    private val binding: AdapterGiftList3Binding,
    private val adapter: GiftDialog.GiftAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A second tap on the selected gift sends it
        if (activity.selectedIndex == position) {
            // A gift with a null id is sent as 0.
            activity.viewModel.sendGift(gift.id ?: 0, DismissDialogAction(activity))
        } else {
            activity.selectedIndex = position
            binding.viewSelected.visibility = android.view.View.VISIBLE
            // selectedIndex was just set to position, so this always hides the price.
            binding.tvPrice.visibility =
                if (position == activity.selectedIndex) android.view.View.GONE else android.view.View.VISIBLE
            // Rebinding every cell removes the highlight and the hidden price from the cell that
            // was selected before.
            adapter.notifyDataSetChanged()
        }
    }
}
