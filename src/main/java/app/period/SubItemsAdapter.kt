/*
 * Builds ten subscription benefit rows and binds them to item views. loadItems turns fixed configs
 * into BenefitItems, each with a resolved icon id and a styled description. It stores lightMode
 * and then passes the items to setItems. bindItem loads each icon through Coil and applies dark
 * styling when lightMode is false, so call loadItems before the rows are bound.
 */
package app.period

import app.base.ui.setItems
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import app.base.ui.BaseListAdapter
import app.image.SubHelper
import coil.Coil
import coil.request.ImageRequest
import com.prirazo.john.databinding.ItemSubBinding
import com.soleman.boylove.R

class SubItemsAdapter : BaseListAdapter<SubHelper.BenefitItem, ItemSubBinding>(null) {

    /**
     * Read at bind time; loadItems sets it just before setItems, so rows bind in the same mode
     * their items were built for.
     */
    var lightMode: Boolean = true

    fun loadItems(context: Context, lightMode: Boolean) {
        // The colour applied to every "highlight" annotation in the descriptions.
        val annotColor = Color.parseColor(if (lightMode) "#94FFE2" else "#FF93E6")
        val configs = listOf(
            SubHelper.BenefitConfig(1, R.string.title_sub_1, R.string.des_sub_1),
            SubHelper.BenefitConfig(2, R.string.title_sub_2, R.string.des_sub_2),
            SubHelper.BenefitConfig(3, if (lightMode) R.string.title_sub_3 else R.string.title_sub_3_m, R.string.des_sub_3),
            SubHelper.BenefitConfig(4, R.string.title_sub_4, R.string.des_sub_4),
            SubHelper.BenefitConfig(5, R.string.title_sub_5, R.string.des_sub_5),
            SubHelper.BenefitConfig(6, R.string.title_sub_6, R.string.des_sub_6),
            SubHelper.BenefitConfig(7, R.string.title_sub_7, R.string.des_sub_7),
            SubHelper.BenefitConfig(8, R.string.title_sub_8, R.string.des_sub_8),
            SubHelper.BenefitConfig(9, R.string.title_sub_9, R.string.des_sub_9),
            SubHelper.BenefitConfig(10, R.string.title_sub_10, R.string.des_sub_10))
        val converted = configs.map { config ->
            val iconName = if (lightMode) "ic_sub_w_${config.id}" else "ic_sub_m_${config.id}"
            // Looks the drawable up by name, so dark mode with id 4 asks for "ic_sub_m_4";
            // getIdentifier returns 0 when no such drawable exists.
            val resId = context.resources.getIdentifier(iconName, "drawable", context.packageName)
            // getText keeps the resource's styling spans, including annotations, which
            // applyAnnotationStyles needs; getString would drop them.
            val descTemplate = context.getText(config.desRes)
            val desc = if (config.id == 3) {
                // Fills the ^1 and ^2 placeholders of benefit 3's text with "150" and "10" in
                // light mode, or "500" and "50" otherwise.
                TextUtils.expandTemplate(
                    descTemplate,
                    if (lightMode) "150" else "500",
                    if (lightMode) "10" else "50")
            } else {
                descTemplate
            }
            val annotations = mapOf("highlight" to SubHelper.AnnotStyle(2, annotColor))
            val styledDesc = SubHelper.applyAnnotationStyles(context, desc, annotations)
            SubHelper.BenefitItem(
                id = config.id,
                iconRes = resId,
                titleRes = config.titleRes,
                description = styledDesc
            )
        }
        this.lightMode = lightMode
        setItems(converted)
    }

    override fun bindItem(holder: BindingViewHolder, item: SubHelper.BenefitItem?, binding: ItemSubBinding, position: Int) {
        // Null items are skipped and leave the view as it was.
        item ?: return
        // 1. Set Icon
        val imageLoader = Coil.imageLoader(binding.icon.context)
        val request = ImageRequest.Builder(binding.icon.context)
            .data(item.iconRes)
            .target(binding.icon)
            .build()
        imageLoader.enqueue(request)
        // The dark fill and stroke are applied only when lightMode is false, and the drawable is
        // rebuilt and refreshed so the new colours take effect.
        if (!lightMode) {
            binding.root.helper.setSolidColor(Color.parseColor("#1D131F"))
            binding.root.helper.strokeColor = Color.parseColor("#2D232F")
            binding.root.helper.updateDrawable()
            binding.root.helper.refresh()
            binding.root.helper.updateDrawable()
        }
        // The title is resolved from its resource id at bind time, while the description was
        // styled earlier in loadItems.
        binding.title.text = binding.root.context.getString(item.titleRes)
        binding.description.text = item.description
    }
}
