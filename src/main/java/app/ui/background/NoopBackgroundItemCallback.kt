/*
 * Gives a callback property a non-null default that ignores the item it receives.
 */
package app.ui.background

import com.prirazo.john.ui.chat.models.BackgroundItem

/**
 * No-op default [BackgroundItem] callback.
 */
internal object NoopBackgroundItemCallback : (BackgroundItem) -> Unit {
    override fun invoke(item: BackgroundItem) = Unit
}
