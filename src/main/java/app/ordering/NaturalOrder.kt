/*
 * The natural ordering of comparable values, as one shared comparator instance; a sorted set
 * without its own comparator is ordered by it.
 */
package app.ordering

object NaturalOrder {
    @JvmField
    val INSTANCE: Comparator<Comparable<Any>> = naturalOrder()
}
