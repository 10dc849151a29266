/*
 * Appends the activity's selected language name and colors only the appended range with a fixed
 * ARGB color. start is read before appending: a builder holding "Lang: " has length 6, and
 * appending "English" colors the range 6 to 13.
 */
package com.prirazo.john.ui.chat

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class HighlightLanguageName(
    private val activity: AILanguageActivity
) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        val start = builder.length
        builder.append(activity.selectedLanguage.name)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFEB4DE1")),
            start,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}
