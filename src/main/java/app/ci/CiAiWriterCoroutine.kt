/*
 * Fetches AI keywords for the current NSFW toggle, replaces the tag adapter's items, redraws the
 * list and rechecks the submit state.
 */
package app.ci

import app.base.ui.setItems
import com.prirazo.john.ui.ci.CiActivity

suspend fun CiActivity.aiWriterCoroutine() {
    val nsfw = binding.onNsfw.isSelected
    val data =
        createViewModel.getAiKeyword(nsfw)
    tagAdapter.setItems(data)
    CiActivity.updateSubmitState(this)
}
