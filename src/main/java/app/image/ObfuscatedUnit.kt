/*
 * Holds three strings with value equality; the no-argument constructor fills all three with empty
 * strings.
 */
package app.image

data class ObfuscatedUnit(
    val p: String,
    val q: String,
    val r: String) {
    constructor() : this("", "", "")
}
