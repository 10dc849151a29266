/*
 * Looks up the current partner and emits it on the view model's partner flow.
 */
package app.velvelin

import app.robot.getCurrentPartner

// Fetches the active partner and emits it.
suspend fun ActivePartnerFetcher(viewModel: NoticeViewModel) {
    val activePartner = getCurrentPartner()
    viewModel.partnerFlow.emit(activePartner)
}
