/*
 * The download list's handle on the chat-export API: api pages through the export tasks.
 */
package app.api

object PageApiProvider {
    val api: DownloadApiClient.DownloadApi get() = DownloadApiClient.api
}
