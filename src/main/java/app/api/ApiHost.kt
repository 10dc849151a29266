/*
 * The base address that every API client hands to Retrofit. It is a setting: the system property
 * "app.api.baseUrl" when set (tests point it at a local server), else the app's own address.
 */
package app.api

object ApiHost {
    val baseUrl: String
        get() = System.getProperty("app.api.baseUrl") ?: "https://api.vendorhost.example/honey/"
}
