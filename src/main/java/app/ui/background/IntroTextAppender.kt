/*
 * Appends the localized intro string plus a period, and IntroAdapter hands it to font() so that
 * only this prefix takes the custom font.
 */
package app.ui.background

import android.text.SpannableStringBuilder
import com.soleman.boylove.R

class IntroTextAppender(private val adapter: IntroAdapter) : (SpannableStringBuilder) -> Unit {
    override fun invoke(builder: SpannableStringBuilder) {
        builder.append(adapter.context.getString(R.string.intro))
        builder.append(".")
    }
}
