/*
 * An iterable whose elements come in the order of a known comparator.
 */
package app.ordering

interface OrderedIterable {
    fun comparator(): Comparator<*>
}
