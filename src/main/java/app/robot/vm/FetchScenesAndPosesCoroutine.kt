/*
 * Fetches duet shot content and emits it on eventChannel. A null result is replaced by an empty
 * DuetShotContent, so collectors always receive a value.
 */
package app.robot.vm

import app.api.BackgroundApiCompanion
import app.util.CoroutineLauncher
import com.prirazo.john.bean.DuetShotContent

suspend fun DuetShotViewModel.fetchScenesAndPoses() {
    val result = CoroutineLauncher.callOrNull {
        BackgroundApiCompanion.api.getDuetShotContent(emptyMap())
    } as DuetShotContent?
    eventChannel.emit(result ?: DuetShotContent())
}
