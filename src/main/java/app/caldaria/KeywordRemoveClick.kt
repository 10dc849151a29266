/*
 * Handles a user-added chip's remove icon: the chip leaves the selection and the list, then
 * countUpdater refreshes the card's limits, title and listener.
 */
package app.caldaria

import android.view.View
import com.prirazo.john.bean.OptionName

class KeywordRemoveClick(
    private val keywordAdapter: KeywordAdapter,
    private val option: OptionName,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        keywordAdapter.selected.remove(option)
        if (option.selected) {
            keywordAdapter.removeItem(option)
        }
        keywordAdapter.notifyDataSetChanged()
        keywordAdapter.countUpdater?.invoke()
    }
}
