/*
 * Instances fit any parameter typed as a suspending String-to-Unit function.
 */
package app.sessions

// Suspending callback that takes a key and does nothing with it.
class SettingsUpdateLambda : suspend (String) -> Unit {
    override suspend fun invoke(key: String) {
    }
}
