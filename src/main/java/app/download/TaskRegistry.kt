/*
 * Process-wide map from task id to its active download.
 */
package app.download

object TaskRegistry {
    val tasks = mutableMapOf<Int, ActiveDownload>()
}
