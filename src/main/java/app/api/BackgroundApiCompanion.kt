/*
 * The role-page callers' handle on the background API: api is the one BackgroundApi instance.
 */
package app.api

object BackgroundApiCompanion {
    val api: BackgroundApi get() = BackgroundApi.instance
}
