/*
 * Shows one message passed in the intent's "detail" extra and renders its content as HTML with
 * tappable links. Bracketed http(s) URLs are first rewritten by LinkTagTransform. Every URLSpan
 * that HTML parsing produces is then replaced with a UrlClickSpan, so taps go through
 * UrlClickHandler. Once the views are filled, MarkAsReadTask is launched with the message id.
 */
package com.prirazo.john.ui.mine

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.prirazo.john.bean.MsgCenter
import com.prirazo.john.databinding.ActivityMsgDetailBinding
import com.soleman.boylove.R
import app.base.ui.InAppNotifyActivity
import app.coroutine.launchSafety
import app.image.ToastUtil
import app.click.ClickBinder
import app.mine.LinkFormatter
import app.mine.LinkSpan
import app.mine.markAsRead
import app.mine.MsgDetailBackClick
import app.mine.OpenUrlHandler

class MsgDetailActivity : InAppNotifyActivity<ActivityMsgDetailBinding>() {

    override fun initViews() {
        binding.apply {

            ClickBinder.fitStatusBar(g)
            ClickBinder.bindClick(b, MsgDetailBackClick(this@MsgDetailActivity))

            // A missing extra shows a toast, finishes the activity and returns from initViews, so
            // nothing below runs without a message.
            val detail = intent.getParcelableExtra<MsgCenter>("detail") ?:
                return ToastUtil.showText(getString(R.string.invalid_message_contact)).also { finish() }
            f.text = detail.title
            e.text = detail.time
            d.text = detail.detail
            val urlClickHandler = OpenUrlHandler(this@MsgDetailActivity)
            // Rewrite "[http...]" markers, keep line breaks, then render as HTML
            val spanned: Spanned = HtmlCompat.fromHtml(
                Regex("\\[(https?://[\\w\\-._~:/?#@!\$&'()*+,;=%]+)]")
                    .replace(detail.content, LinkFormatter)
                    .replace("\r\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Swap every URLSpan for a span that routes clicks to the handler
            val builder = SpannableStringBuilder(spanned)
            val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
            for (span in spans) {
                // Start and end are read before removeSpan, because the builder no longer reports
                // positions for a span once it has been removed.
                val spanStart = builder.getSpanStart(span)
                val spanEnd = builder.getSpanEnd(span)
                val url = span.url
                builder.removeSpan(span)
                builder.setSpan(LinkSpan(urlClickHandler, url), spanStart, spanEnd, 0)
            }
            c.text = builder
            // Clickable spans only receive taps with LinkMovementMethod set, and the transparent
            // highlight hides the selection colour shown on a tap.
            c.movementMethod = LinkMovementMethod.getInstance()
            c.highlightColor = Color.TRANSPARENT

            // Launched only after the content is rendered, with the id of the message from the
            // intent.
            lifecycleScope.launchSafety { markAsRead(detail.id) }
        }
    }

}
