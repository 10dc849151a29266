/*
 * Click handler that removes one photo from the adapter's list, updates the next button and then
 * calls the adapter's remove callback.
 */
package app.createrole

import android.view.View

class RemoveItemAction(private val adapter: CrFragment5.PhotoAdapter, private val position: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val data = adapter.photos

        // An out-of-range position skips the removal but still reaches the callback below, and
        // after a removal the next button stays enabled only while at least one photo remains.
        if (data.size > 0 && (position > -1 && position < data.size)) {
            data.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, data.size - position)

            adapter.fragment.binding.c.isEnabled = data.isNotEmpty()
        }

        adapter.onRemoveCallback.invoke()
    }
}
