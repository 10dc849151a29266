/*
 * Submits the create-image form of CiActivity once CiClickAction has checked it: the age, height,
 * real or fantasy choice, chosen model and style, keywords by option code, the role overview and
 * the image count go to CreateImageSuspendLambda. Success opens the image task list and closes the
 * form; a failure shows a toast and leaves the form as it is.
 */
package app.ci

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.image.ToastUtil
import com.prirazo.john.ui.ci.CiActivity
import com.prirazo.john.ui.ci.CiTaskActivity
import com.soleman.boylove.R

suspend fun CiActivity.SubmitCiCoroutine() {
    val viewModel = createViewModel
    val params = linkedMapOf<String, Any>(
        "age" to binding.etAge.text.toString(),
        "height" to binding.etHeight.text.toString(),
        "nsfw" to if (binding.flFantasy.isSelected) 1 else 0,
        "n" to viewModel.size
    )
    modelAdapter.items.filterNotNull().getOrNull(modelAdapter.selectedIndex)?.let { params["model"] = it.value }
    subModelAdapter.items.filterNotNull().getOrNull(subModelAdapter.selectedIndex)?.let { params["style"] = it.value }
    viewModel.selectedOptions.forEach { (code, names) -> params[code] = names.map { it.prompt } }
    if (binding.onText.isSelected) {
        params["overview"] = binding.etPure.text.toString()
        params["auto_queue"] = viewModel.selectedAutoQueue.toList()
    }
    if (CreateImageSuspendLambda(params, viewModel)(lifecycleScope)) {
        startActivity(Intent(this, CiTaskActivity::class.java))
        finish()
    } else {
        ToastUtil.showText(getString(R.string.failed))
    }
}
