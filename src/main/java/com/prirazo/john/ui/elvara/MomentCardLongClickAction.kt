/*
 * Sends a long click to the adapter's retryAction (the preview), with the card and position fixed at
 * creation; a null listener makes it a no-op.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import com.prirazo.john.bean.MomentCard

class MomentCardLongClickAction(private val holder: RobotMomentFragment.MomentAdapter,private val card: MomentCard,private val position:Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        holder.retryAction?.invoke(card,position)
    }
}
