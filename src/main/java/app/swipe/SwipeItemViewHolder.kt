/*
 * Row holder that can be swiped open: it carries the buttons drawn behind it (swipeActions) and
 * remembers how far it is open (swipeProgress, 0 closed to 1 fully open), which SwipeHelper reports
 * through each action's listener while the row is dragged.
 */
package app.swipe

import androidx.viewbinding.ViewBinding
import app.base.ui.BaseLoadAdapter

open class SwipeItemViewHolder<VB : ViewBinding>(binding: VB) : BaseLoadAdapter.BindingViewHolder<VB>(binding) {

    fun interface SwipeListener {
        fun onSwipeChanged(progress: Float)
    }

    class SwipeAction(val config: SwipeButtonConfig, val listener: SwipeListener?)

    var swipeActions: MutableList<SwipeAction> = ArrayList()

    var swipeProgress = 0f

    val swipeActionListener = SwipeListener { swipeProgress = it }
}
