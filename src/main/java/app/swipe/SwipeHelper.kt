/*
 * Swipe-to-delete for the app's lists: rows swipe to the left when the callback's getSwipeFlags
 * says so (non-zero), a finished swipe goes to onSwiped, and while a row is dragged the buttons of
 * a SwipeItemViewHolder are drawn in the uncovered area (colour fill plus the icon, fading in with
 * the config's interpolator). onChildDraw of the callback runs on every drag frame.
 */
package app.swipe

import android.graphics.Canvas
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirazo.john.base.widget.FixedRecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Installs a TouchCallback built from the given Callback, so a list only gets swiping once this
 * helper is attached to it.
 */
class SwipeHelper(callback: Callback) : ItemTouchHelper(TouchCallback(callback)) {

    interface Callback {
        /**
         * 非 0 表示该行可以侧滑
         */
        fun getSwipeFlags(recyclerView: FixedRecyclerView, viewHolder: RecyclerView.ViewHolder): Int

        fun onSwiped(viewHolder: RecyclerView.ViewHolder)

        fun onChildDraw(canvas: Canvas?, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}
    }

    private class TouchCallback(private val callback: Callback) : ItemTouchHelper.Callback() {

        /**
         * One rectangle reused for every action on every frame; drawAction resets it before each
         * use.
         */
        private val rect = RectF()

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Lists that are not a FixedRecyclerView get no movement flags at all, so their rows
            // can neither be swiped nor dragged.
            val list = recyclerView as? FixedRecyclerView ?: return 0
            val swipe = if (callback.getSwipeFlags(list, viewHolder) != 0) ItemTouchHelper.LEFT else 0
            return makeMovementFlags(0, swipe)
        }

        /**
         * Rows never reorder; the drag flags are 0 anyway.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            callback.onSwiped(viewHolder)
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // The callback draws first, so the buttons below paint over whatever it draws.
            callback.onChildDraw(c, recyclerView, viewHolder)
            val item = viewHolder.itemView
            // Only a leftward offset (dX < 0) on a laid-out row draws buttons; rightward or
            // zero-width cases skip straight to super.
            if (viewHolder is SwipeItemViewHolder<*> && dX < 0 && item.width > 0) {
                // For example, dX = -150 on a 300 px row gives 0.5; dragging past the row's width
                // is capped at 1.
                val progress = min(1f, abs(dX) / item.width)
                viewHolder.swipeActions.forEach { action ->
                    action.listener?.onSwipeChanged(progress)
                    // Every action fills the same strip from item.right + dX to item.right, so
                    // later actions paint over earlier ones.
                    drawAction(c, action.config, item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat(), progress)
                }
            }
            // Super moves the row by dX, uncovering the strip drawn above.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        private fun drawAction(c: Canvas, config: SwipeButtonConfig, left: Float, top: Float, right: Float, bottom: Float, progress: Float) {
            rect.set(left, top, right, bottom)
            config.paint.color = config.color
            c.drawRect(rect, config.paint)
            val icon = config.icon ?: return
            val w = if (config.iconSize > 0) config.iconSize else config.iconWidth
            val h = if (config.iconSize > 0) config.iconSize else config.iconHeight
            // The icon stays hidden until the strip is at least as wide as it.
            if (w <= 0 || h <= 0 || rect.width() < w) return
            val cx = rect.centerX().toInt()
            val cy = rect.centerY().toInt()
            // For example, w = 48 centred at x 200 spans 176 to 224; an odd size loses one pixel
            // to integer halving.
            icon.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
            // Without an interpolator, progress 0.5 gives alpha 127.
            icon.alpha = (255 * (config.interpolator?.getInterpolation(progress) ?: progress)).toInt()
            icon.draw(c)
        }
    }
}
