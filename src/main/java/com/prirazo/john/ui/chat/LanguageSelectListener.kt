/*
 * Click handler that stores its row's language as the activity's selection and restyles the title.
 * It then redraws every adapter row, so both the old and the new selection update.
 */
package com.prirazo.john.ui.chat

import android.view.View
import com.prirazo.john.bean.AppLanguage

class LanguageSelectListener(
    private val activity: AILanguageActivity,
    private val language: AppLanguage,
    private val adapter: AILanguageActivity.LanguageAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.selectedLanguage = language
        activity.applyTitleStyle()
        adapter.notifyDataSetChanged()
    }
}
