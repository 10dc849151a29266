/*
 * Shows a list of tag strings, each drawn with the background and text colors given at
 * construction. Tapping a tag starts SearchActivity and puts the tag text in the extras under the
 * key "Result".
 */
package ui.ranking

import app.base.ui.BaseListAdapter
import android.content.Intent
import androidx.core.os.bundleOf
import app.context.AppContext
import app.click.ClickListenerWrapper
import com.prirazo.john.databinding.ItemHotTagBinding
import com.prirazo.john.ui.main.SearchActivity

class HotTagAdapter(
    private val backgroundColor: Int,
    private val textColor: Int
) : BaseListAdapter<String, ItemHotTagBinding>() {


    override fun bindItem(holder: BindingViewHolder, item: String?, binding: ItemHotTagBinding, position: Int) {
        // A null item returns early and leaves the recycled view with its previous text and click
        // listener.
        if (item == null) return
        binding.a.let {
            it.text = item
            it.helper.setSolidColor(backgroundColor)
            it.setTextColor(textColor)
            it.setOnClickListener(ClickListenerWrapper{
                val context = AppContext.getAppContext()
                val intent = Intent(context, SearchActivity::class.java)
                intent.putExtras(bundleOf("Result" to item))
                // The activity is started from the application context rather than from an
                // Activity, so it needs the new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            })
        }
    }
}
