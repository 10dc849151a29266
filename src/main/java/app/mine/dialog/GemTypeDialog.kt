/*
 * Dialog for choosing a gem-history type filter. On setup it pads the list, loads the fixed type
 * list into GemTypeAdapter, reads the starting type from the arguments and highlights it. Row taps
 * change selectedType through the adapter. Confirm passes the chosen type and label to onSelected
 * and then closes the dialog, while cancel and close dismiss it without calling onSelected.
 */
package app.mine.dialog

import android.content.res.Resources
import app.base.ui.BaseBindingDialog
import app.base.ui.setItems
import app.context.AppContext
import app.mine.GemHistoryNameListener
import com.prirazo.john.databinding.DialogGemTypeBinding
import com.soleman.boylove.R

class GemTypeDialog : BaseBindingDialog<DialogGemTypeBinding>() {
    /**
     * -1 is the "all" entry in gemTypes and the fallback when there are no arguments.
     */
    var selectedType: Int = -1
    var onSelected: GemHistoryNameListener? = null

    /**
     * Created on first use in initViews, with this dialog as the owner of selectedType.
     */
    private val adapter by lazy { GemTypeAdapter(this) }

    override fun isBottomSheet(): Boolean = false

    override fun initViews() = with(binding) {
        binding.typeList.apply {
            // Keep the last rows clear of the bottom button plus a 10dp gap
            val bottomPadding = cancelButton.height +
                (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // cancelButton.height is 0 if the button has not been laid out yet, which leaves only
            // the gap; at density 2.0 the gap is (20 + 0.5).toInt() = 20 px.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }

        cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        closeButton.setOnClickListener { dismissAllowingStateLoss() }
        confirmButton.setOnClickListener {
            // If no entry matches selectedType, confirm does nothing and the dialog stays open.
            val name = adapter.items.firstOrNull { it?.first == selectedType }
            if (name != null) {
                onSelected?.invoke(name.first, name.second)
                dismissAllowingStateLoss()
            }
        }

        binding.typeList.adapter = adapter
        // Items are set before the selection is applied, so updateSelected can find the rows it
        // must refresh.
        adapter.setItems(gemTypes.toList())
        // Bundle.getInt returns 0 for a missing key, so -1 applies only when arguments is null,
        // and 0 matches no entry.
        selectedType = arguments?.getInt(TYPE) ?: -1
        // With force false, a starting type of -1 redraws nothing here, but rows still bind
        // highlighted because bindItem reads selectedType.
        adapter.updateSelected(selectedType, false)
    }

    companion object {
        private const val TYPE = "type"
        /**
         * Labels are resolved once from the application context when the companion is first used,
         * and the list then keeps those strings.
         */
        val gemTypes = listOf(
            -1 to AppContext.appContext.getString(R.string.all),
            1 to AppContext.appContext.getString(R.string.gem_his_check_in),
            2 to AppContext.appContext.getString(R.string.gem_his_recharge),
            3 to AppContext.appContext.getString(R.string.gem_his_chat),
            4 to AppContext.appContext.getString(R.string.gem_his_vip_daily_reward),
            5 to AppContext.appContext.getString(R.string.gem_his_vip_one_time_gift),
            6 to AppContext.appContext.getString(R.string.gem_his_buy_image),
            7 to AppContext.appContext.getString(R.string.gem_his_unsubscribe),
            8 to AppContext.appContext.getString(R.string.gem_his_sign_in_ad),
            9 to AppContext.appContext.getString(R.string.gem_his_in_app_ad),
            10 to AppContext.appContext.getString(R.string.gem_his_in_app_ad),
            11 to AppContext.appContext.getString(R.string.gem_his_chat_ad),
            12 to AppContext.appContext.getString(R.string.gem_his_share),
            13 to AppContext.appContext.getString(R.string.gem_his_gift),
            14 to AppContext.appContext.getString(R.string.gem_his_create_character),
            15 to AppContext.appContext.getString(R.string.gem_his_update_character),
            16 to AppContext.appContext.getString(R.string.gem_his_gen_image),
            17 to AppContext.appContext.getString(R.string.gem_his_restore_gen_image),
            18 to AppContext.appContext.getString(R.string.gem_his_review),
            19 to AppContext.appContext.getString(R.string.gem_his_invite),
            20 to AppContext.appContext.getString(R.string.gem_his_invite_code),
            21 to AppContext.appContext.getString(R.string.gem_his_ai_create_character),
            22 to AppContext.appContext.getString(R.string.gem_his_download_chat),
            23 to AppContext.appContext.getString(R.string.gem_his_unlock_scene),
            24 to AppContext.appContext.getString(R.string.gem_his_send_gift),
            25 to AppContext.appContext.getString(R.string.gem_his_unlock_group_card),
            26 to AppContext.appContext.getString(R.string.gem_his_unlock_story),
            27 to AppContext.appContext.getString(R.string.gem_his_text_to_speech),
            28 to AppContext.appContext.getString(R.string.gem_his_unlock_bubble),
        )
    }
}
