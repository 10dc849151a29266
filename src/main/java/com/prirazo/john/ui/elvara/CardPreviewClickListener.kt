/*
 * Opens the preview screen for the clicked card when invoked as a click handler. It passes the
 * role id and the clicked position, plus every card loaded so far, with each card marked selected.
 */
package com.prirazo.john.ui.elvara

import android.view.View
import com.prirazo.john.bean.CardItemInfo

class CardPreviewClickListener(
    val fragment: DuetShotFragment,
    val position: Int,
    val cardAdapter: RoleCardBinder,
) : (View) -> Unit {
    override fun invoke(v: View) {
        RobotPreviewActivity.Launcher.start(
            activity = fragment.requireActivity(),
            roleId = fragment.viewModel.roleId,
            cardIndex = position,
            cardList = cardAdapter.snapshot().items.map {
                CardItemInfo(
                    cardUrl = it.imgUrl,
                    id = it.cardId,
                    isUnlock = true,
                )
            },
        )
    }

}
