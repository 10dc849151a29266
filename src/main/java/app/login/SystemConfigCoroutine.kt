/*
 * Fetches the server's system config and saves it in AppPrefs.
 */
package app.login

import app.api.SystemApiClient
import app.helper.AppPrefs

suspend fun loadSystemConfig() {
    val config = SystemApiClient.api.getSystemConfig()
    AppPrefs.appConfig = config
}
