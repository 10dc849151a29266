/*
 * Collection helpers that compare a comparator with a sorted collection's ordering, iterate an
 * array, and interleave two strings character by character.
 */
package app.collect

import app.ordering.NaturalOrder
import app.ordering.OrderedIterable
import java.util.SortedSet

internal object CollectionUtils {
    @JvmStatic
    fun hasSameComparator(
        comparator: Comparator<*>,
        collection: Collection<*>
    ): Boolean {
        val collectionComparator: Comparator<*>?
        if (collection is SortedSet<*>) {
            // A sorted set without a comparator uses natural ordering
            collectionComparator = collection.comparator() ?: NaturalOrder.INSTANCE
        } else if (collection is OrderedIterable) {
            collectionComparator = collection.comparator()
        } else {
            return false
        }
        // Comparators are matched with equals, so two distinct instances with the same ordering
        // match only if their class defines equals that way.
        return comparator == collectionComparator
    }

    @JvmStatic
    fun wrapArray(array: Array<Any?>): Iterator<Any?> = array.iterator()

    @JvmStatic
    fun interleave(s: String, s2: String): String {
        // s must be as long as s2 or one character longer; the sum is only the builder's initial
        // capacity.
        var num = if (s.length == s2.length + 1 || s.length == s2.length) {
            s.length + s2.length
        } else {
            throw IllegalArgumentException("Invalid input received")
        }
        val stringBuilder = StringBuilder(num)
        num = 0
        while (num < s.length) {
            stringBuilder.append(s[num])
            // Guards the last step when s is longer: "abc" with "xy" gives "axbyc".
            if (s2.length > num) {
                stringBuilder.append(s2[num])
            }
            num += 1
        }
        return stringBuilder.toString()
    }
}
