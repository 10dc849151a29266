/*
 * Loads the view-model data, the intent's task, models and card options in that order, then shows
 * the price as cost times size, but only when createImage exists.
 */
package app.ci

import com.prirazo.john.ui.ci.CiActivity
import com.soleman.boylove.R

suspend fun CiActivity.initParamsCoroutine() {
    createViewModel.initData()
    applyTaskFromIntent()
    loadModels()
    loadCardOptions()

    createViewModel.createImage?.let { createImage ->
        binding.price.text =
            getString(R.string.cost_gems, createImage.cost * createViewModel.size)
    }
}
