/*
 * Reads and writes per-bot chat settings. The scene is 0 in chat mode 2; otherwise a scene saved
 * by saveScene wins, then the cached robot profile's default scenario, then 0.
 */
package app.chat2

import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.base.room.robot.RobotRepositoryImpl
import com.prirazo.john.ui.chat.db.ChatDatabase
import com.prirazo.john.ui.chat.db.SceneEntity
import util.ProfileKeys

fun getChatType(botId: Int): Int =
    ChatDatabase.getDatabase().chatModelDao().get(botId.toString())?.mode ?: 0

fun getSceneStatus(botId: Int): Int {
    if (getChatType(botId) == 2) return 0
    // 1. Check local custom scene first
    val local = ChatDatabase.getDatabase().sceneDao().get(botId)
    if (local != null) return local.scene
    // 2. Fall back to the cached robot profile's default scenario
    val entry = RobotRepositoryImpl.memoryCache.getEntry(ProfileKeys.keyOf(botId))
    // The in-memory entry is tried before the profile store, and both lookups use the same key
    // derived from botId.
    val cache: CacheProfile? = if (entry != null) {
        entry.profile
    } else {
        RobotRepositoryImpl.cacheDao.findProfile(ProfileKeys.keyOf(botId))
    }
    return cache?.defaultScenarioId ?: 0
}

suspend fun saveScene(botId: Int, scene: Int) {
    ChatDatabase.getDatabase().sceneDao().insertScene(SceneEntity(botId, scene))
}
