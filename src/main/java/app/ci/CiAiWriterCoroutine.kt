/*
 * Fetches AI keywords for the current NSFW toggle, replaces the tag adapter's items, redraws the
 * list and rechecks the submit state.
 */
package app.ci

import com.prirazo.john.ui.ci.CiActivity

suspend fun CiActivity.aiWriterCoroutine() {
    val nsfw = binding.onNsfw.isSelected
    val data =
        viewModel.getAiKeyword(nsfw)
    tagAdapter.items = data
    tagAdapter.notifyDataSetChanged()
    CiActivity.updateSubmitState(this)
}
