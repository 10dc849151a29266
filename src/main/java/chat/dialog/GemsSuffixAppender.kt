/*
 * Appends the scenario's gem cost to a spannable builder, e.g. point 30 gives "(30 Gems)".
 */
package chat.dialog

import android.text.SpannableStringBuilder
import com.prirazo.john.bean.Scenario

class GemsSuffixAppender(val scenario: Scenario) : (SpannableStringBuilder) -> Unit {
    override fun invoke(p1: SpannableStringBuilder) {
        p1.append("(" + scenario.point + " Gems)")
    }
}
