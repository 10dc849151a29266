/*
 * A second default of the same kind, which likewise discards whatever item it is given.
 */
package app.ui.background

import com.prirazo.john.ui.chat.models.BackgroundItem

/**
 * No-op default [BackgroundItem] callback.
 */
internal object NoopBackgroundItemCallbackB : (BackgroundItem) -> Unit {
    override fun invoke(item: BackgroundItem) = Unit
}
