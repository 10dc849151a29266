/*
 * The application's one process-wide singleton; JohnApplication touches instance first thing so
 * it exists before anything else starts.
 */
package util

object AppSingleton {
    val instance: AppSingleton get() = this
}
