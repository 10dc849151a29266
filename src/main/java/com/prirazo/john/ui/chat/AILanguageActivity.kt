/*
 * Screen for picking the robot's reply language. The choice starts from AppPrefs.robotLanguage and
 * lives only in selectedLanguage until confirm writes it back and closes the screen. Leaving with
 * back changes nothing. The list loads its languages off the main thread. Tapping a row updates
 * the selection, the title suffix and the row highlights together.
 */
package com.prirazo.john.ui.chat

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseListAdapter
import app.base.ui.setItems
import app.base.ui.InAppNotifyActivity
import app.click.ClickBinder
import com.prirazo.john.bean.AppLanguage
import com.prirazo.john.databinding.ActivityAiLanguageBinding
import com.prirazo.john.databinding.ItemAiLanguageBinding
import com.soleman.boylove.R
import app.image.LanguageLoader
import app.coroutine.launchSafety
import app.helper.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.text.span.applyAbsoluteSize
import app.text.span.font

class AILanguageActivity : InAppNotifyActivity<ActivityAiLanguageBinding>() {

    /**
     * Stays unsaved until btnConfirm is pressed.
     */
    var selectedLanguage: AppLanguage = AppPrefs.robotLanguage


    override fun initViews() {
        ClickBinder.enable(binding.ivBack)
        ClickBinder.bind(binding.ivBack) { onBackPressedDispatcher.onBackPressed() }
        binding.rvLanguages.setAdapter(LanguageAdapter())
        // Called again on each row tap so the title always names the current selection.
        applyTitleStyle()
        ClickBinder.bind(binding.btnConfirm) {
            AppPrefs.robotLanguage = selectedLanguage
            finish()
        }
    }

    fun applyTitleStyle() {
        binding.tvTitle.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.ais_lang))
            append(" ")
            font(R.font.inter_semibold) {
                // 16dp converted to pixels
                applyAbsoluteSize((16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()) {
                    append(selectedLanguage.name)
                }
            }
        })
    }

    inner class LanguageAdapter : BaseListAdapter<AppLanguage, ItemAiLanguageBinding>(null) {

        init {
            // Loading runs on the IO dispatcher, and setItems runs back on the scope's main thread
            // once withContext returns.
            lifecycleScope.launchSafety {
                val items = withContext(Dispatchers.IO) { LanguageLoader().load() }
                setItems(items)
            }
        }

        override fun bindItem(
            holder: BindingViewHolder,
            item: AppLanguage?,
            binding: ItemAiLanguageBinding,
            position: Int
        ) {
            // Rows for null items are left unbound.
            val language = item ?: return
            val binding_ = holder.binding
            binding_.tvLanguage.text = language.name
            // Languages are matched by code, so a saved AppLanguage instance still highlights its
            // row.
            binding_.tvLanguage.isSelected = selectedLanguage.code == language.code
            holder.itemView.setOnClickListener(ClickBinder.ClickWrapper {
                selectedLanguage = language
                applyTitleStyle()
                // The whole list is refreshed so that the previously selected row also loses its
                // highlight.
                notifyDataSetChanged()
            })
        }
    }
}
