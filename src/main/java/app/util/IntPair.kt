/*
 * Immutable pair of integers; it is a plain class, so equality is identity.
 */
package app.util

class IntPair(val first: Int, val second: Int)
