/*
 * Called when a model row of the image-creation form is chosen: the sub-model list is refilled
 * with that model's sub-models, first entry selected.
 */
package app.ci

import app.base.ui.setItems
import com.prirazo.john.bean.CardModel
import com.prirazo.john.ui.ci.CiActivity

class CardModelSelectHandler(private val activity: CiActivity) : (Any, Int) -> Unit {
    override fun invoke(data: Any, position: Int) {
        val model = data as CardModel
        activity.subModelAdapter.selectedIndex = 0
        activity.subModelAdapter.setItems(model.styleList)
    }
}
