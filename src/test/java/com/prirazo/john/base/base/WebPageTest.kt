/*
 * The web viewer from a policy link: the user-agreement link of the login panel opens WebActivity
 * with its title and url (no Custom Tabs service here), the page shows that title and loads that
 * url, and back with no history closes it.
 */
package com.prirazo.john.base.base

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.login.callbacks.UserAgreementSpan
import com.prirazo.john.Jobs.waitFor
import com.prirazo.john.ui.login.OpenActivity
import com.soleman.boylove.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun policyLinkOpensThePageWithItsTitleAndUrl() {
        val open = Robolectric.buildActivity(OpenActivity::class.java).setup().get()
        waitFor { open.binding.clLogin.visibility == View.VISIBLE }
        val text = open.binding.tvPolicy.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).first { it is UserAgreementSpan }.onClick(open.binding.tvPolicy)
        val intent = shadowOf(open).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)

        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals(open.getString(R.string.agreement_2), web.binding.title.text.toString())
        assertEquals(intent.getStringExtra("url"), shadowOf(web.binding.webview).lastLoadedUrl)
        assertTrue(intent.getStringExtra("url")!!.startsWith("https://"))
        web.binding.back.performClick()
        assertTrue(web.isFinishing)
    }
}
