/*
 * Defines a closed set of six singleton chat-bubble styles, each holding one incoming and one
 * outgoing drawable built once when the object is first used. Each style's resourceName is the app
 * package name plus a fixed suffix. The first four styles pass true for incoming and selected and
 * report a max length of 0. The last three pass false for both and read their max length from the
 * app config. Equality, hashing and toString are by type, so each style behaves as a single value.
 */
package app.bubble

import android.graphics.drawable.Drawable
import app.context.AppContext
import app.helper.AppPrefs

/**
 * All three values come from each object's super call; selected is the only mutable one, and
 * because every style is a singleton object, a change to it is seen everywhere that style is used.
 */
sealed class BubbleStyle(
    val resourceName: String,
    val incoming: Boolean,
    var selected: Boolean
) {
    /**
     * Each subclass returns the same drawable instance on every call rather than creating a new
     * one.
     */
    abstract fun getIncomingDrawable(): Drawable
    abstract fun getOutgoingDrawable(): Drawable
    /**
     * Returns 0 unless overridden; of these styles, only Bubble4Style, Bubble5Style and
     * Bubble6Style override it.
     */
    open fun getMaxLength(): Int = 0

    /**
     * The name is built while the object initialises, so AppContext.getAppContext() must already
     * return a context by the first access; a package "x.y" gives "x.y_bubble_default".
     */
    object BubbleDefaultStyle : BubbleStyle("${AppContext.getAppContext().packageName}_bubble_default", true, true) {
        /**
         * The constructor flag is true for the incoming drawable and false for the outgoing one;
         * every style follows this pattern.
         */
        val incomingBackground = BubbleBackground(true)
        val outgoingBackground = BubbleBackground(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        /**
         * Equality is by type, so this object compares equal only to itself or to something that
         * is a BubbleDefaultStyle.
         */
        override fun equals(other: Any?): Boolean = this === other || other is BubbleDefaultStyle

        /**
         * A fixed constant that stays consistent with the type-based equals across calls.
         */
        override fun hashCode(): Int = -141973459

        override fun toString(): String = "BubbleDefault"
    }

    object Bubble1Style : BubbleStyle("${AppContext.getAppContext().packageName}_bubble1", true, true) {
        val incomingBackground = GradientBubbleDrawable(true)
        val outgoingBackground = GradientBubbleDrawable(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        override fun equals(other: Any?): Boolean = this === other || other is Bubble1Style

        override fun hashCode(): Int = -1794854083

        override fun toString(): String = "Bubble1"
    }

    object Bubble2Style : BubbleStyle("${AppContext.getAppContext().packageName}_bubble2", true, true) {
        val incomingBackground = QuadGradientBubbleDrawable(true)
        val outgoingBackground = QuadGradientBubbleDrawable(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        override fun equals(other: Any?): Boolean = this === other || other is Bubble2Style

        override fun hashCode(): Int = -1794854082

        override fun toString(): String = "Bubble2"
    }

    object Bubble3Style : BubbleStyle("${AppContext.getAppContext().packageName}_bubble3", true, true) {
        val incomingBackground = ImageBubbleDrawable(true)
        val outgoingBackground = ImageBubbleDrawable(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        override fun equals(other: Any?): Boolean = this === other || other is Bubble3Style

        override fun hashCode(): Int = -1794854081

        override fun toString(): String = "Bubble3"
    }

    /**
     * Unlike the first four styles, this one starts with incoming and selected both false.
     */
    object Bubble4Style : BubbleStyle("${AppContext.getAppContext().packageName}_bubble4", false, false) {
        val incomingBackground = PinkBubbleDrawable(true)
        val outgoingBackground = PinkBubbleDrawable(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        /**
         * Reads the app config on every call; if getAppConfig() returns null or its
         * bubbleUnlockCost is null, the result is 10.
         */
        override fun getMaxLength(): Int {
            return AppPrefs.getAppConfig()?.bubbleUnlockCost ?: 10
        }

        override fun equals(other: Any?): Boolean = this === other || other is Bubble4Style

        override fun hashCode(): Int = -1794854080

        override fun toString(): String = "Bubble4"
    }

    object Bubble5Style : BubbleStyle("${AppContext.getAppContext().packageName}_bubble5", false, false) {
        val incomingBackground = GradientBubbleDrawable2(true)
        val outgoingBackground = GradientBubbleDrawable2(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        /**
         * Same config lookup and fallback of 10 as Bubble4Style.
         */
        override fun getMaxLength(): Int {
            return AppPrefs.getAppConfig()?.bubbleUnlockCost ?: 10
        }

        override fun equals(other: Any?): Boolean = this === other || other is Bubble5Style

        override fun hashCode(): Int = -1794854079

        override fun toString(): String = "Bubble5"
    }

    object Bubble6Style : BubbleStyle("${AppContext.getAppContext().packageName}_bubble6", false, false) {
        val incomingBackground = SoftBubbleDrawable(true)
        val outgoingBackground = SoftBubbleDrawable(false)

        override fun getIncomingDrawable(): Drawable {
            return incomingBackground
        }

        override fun getOutgoingDrawable(): Drawable {
            return outgoingBackground
        }

        /**
         * Same lookup as the other two config-driven styles: bubbleUnlockCost when present,
         * otherwise 10.
         */
        override fun getMaxLength(): Int {
            return AppPrefs.getAppConfig()?.bubbleUnlockCost ?: 10
        }

        override fun equals(other: Any?): Boolean = this === other || other is Bubble6Style

        override fun hashCode(): Int = -1794854078

        override fun toString(): String = "Bubble6"
    }
}
