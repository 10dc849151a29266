/*
 * The key a robot profile is cached under, in memory and in the profile database.
 */
package util

object ProfileKeys {
    fun keyOf(id: Int): String = "profile_$id"
}
