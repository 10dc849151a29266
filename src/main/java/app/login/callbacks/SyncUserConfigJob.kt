/*
 * Fetches the system configuration from the API and saves it to AppPrefs, running the fetch inside
 * CoroutineLauncher.runOn.
 */
package app.login.callbacks

import app.api.SystemApiClient
import app.helper.AppPrefs
import app.util.CoroutineLauncher

class SyncUserConfigJob {
    suspend fun run() = CoroutineLauncher.runOn {
        FetchAppConfig().run()
    }

    class FetchAppConfig {
        suspend fun run() {
            val config = SystemApiClient.api.getSystemConfig()
            AppPrefs.appConfig = config
        }
    }
}
