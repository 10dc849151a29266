/*
 * Patterns the forms check input against.
 */
package util

object RegexPatterns {
    val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
}
