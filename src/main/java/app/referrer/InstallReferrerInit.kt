/*
 * Fetches the referrer within 9000 ms and stores it under install_refers; a timeout, failure or
 * disconnect stores an empty string.
 */
package app.referrer

import app.helper.AppPrefs
import kotlinx.coroutines.withTimeoutOrNull

object InstallReferrerInit {
    private const val KEY_INSTALL_REFERS = "install_refers"

    suspend fun fetchAndRecord() {
        val details = withTimeoutOrNull(9000) { InstallReferrerFetcher.getReferrer() }
        AppPrefs.kvStore.save(details?.installReferrer.orEmpty(), KEY_INSTALL_REFERS)
    }
}
