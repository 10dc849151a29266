/*
 * Fetches the server's list of unlocked bubbles and marks the matching local styles as selected.
 * fetch runs applyUnlocks through CoroutineLauncher.runBlock. applyUnlocks matches each entry to a
 * style by resource name. For an entry flagged active, it saves that style to AppPrefs and posts
 * BubbleUnlockedEvent.
 */
package app.bubble

import app.api.ChatApiProvider
import app.bus.post
import app.helper.AppPrefs
import app.util.BubbleUnlockedEvent
import app.util.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * 气泡解锁请求
 */
class UnlockBubbleFetch {
    suspend fun fetch(scope: CoroutineScope): Any? {
        return CoroutineLauncher.runBlock(block = { UnlockBubbleApply().applyUnlocks() })
    }

    /**
     * 气泡解锁应用
     */
    class UnlockBubbleApply {
        suspend fun applyUnlocks() {
            val unlockBubbles = ChatApiProvider.api.getUnlockBubbles(emptyMap())
            val bubbleStyles = listOf(
                BubbleStyle.BubbleDefaultStyle,
                BubbleStyle.Bubble1Style,
                BubbleStyle.Bubble2Style,
                BubbleStyle.Bubble3Style,
                BubbleStyle.Bubble4Style,
                BubbleStyle.Bubble5Style,
                BubbleStyle.Bubble6Style
            )

            // Entries with no matching resourceName are ignored. If several entries are active,
            // each one saves and posts, so the last active entry is the one left in prefs.
            unlockBubbles.forEach { unlock ->
                bubbleStyles.find { it.resourceName == unlock.bubbleName }?.selected = true
                if (unlock.isActive == 1) {
                    val selectedBubble =
                        bubbleStyles.find { it.resourceName == unlock.bubbleName }
                    if (selectedBubble != null) {
                        AppPrefs.bubbleStyle = selectedBubble
                        post(BubbleUnlockedEvent)
                    }
                }
            }
        }
    }
}
