/*
 * Keeps robot profiles in a memory cache backed by a DAO store and refreshes them from a
 * background API. Reads try the memory cache first, then the DAO. syncFromRemote fetches the
 * profile and its cards at the same time, then writes the result to memory and to the DAO. The
 * jobs map keeps one sync per profile key, and each job removes its own entry when it ends.
 * observeProfile sends stored DAO profiles to a collector and starts a sync only when memory has
 * no entry.
 */
package com.prirazo.john.base.room.robot

import androidx.lifecycle.LifecycleCoroutineScope
import app.api.BackgroundApi
import com.prirazo.john.bean.BotInfo
import app.coroutine.launchSafety
import app.util.CoroutineLauncher.safeApiCall
import app.profile.ProfileCache
import app.profile.ProfileDao
import app.profile.RobotCacheEntry
import util.ProfileKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object RobotRepositoryImpl {
     val cacheDao: ProfileDao = ProfileDatabase.instance.value.profileDao()
    val memoryCache = ProfileCache()
            val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Maps a profile key to its running sync job, and each entry is removed in that job's finally
     * block.
     */
    val jobs: MutableMap<String, Job> = LinkedHashMap()
            val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)


    fun hasProfile(profileId: Int): Boolean {
        val key: String = ProfileKeys.keyOf(profileId)
        if (memoryCache.getEntry(key) != null) {
            return true
        }
                 // This count query runs on the caller's thread, unlike getProfile, which switches
                 // to Dispatchers.IO.
                 if (cacheDao.countProfiles(key) > 0) {
            return true
        }
                return false
    }

    fun refreshProfile(profileId: Int) {
        mainScope.launchSafety {
            syncFromRemote(profileId)
        }
    }
    fun syncFromRemote(profileId: Int) {

        val key: String = ProfileKeys.keyOf(profileId)
        // A job that has finished but not yet removed itself is no longer active, so a new sync
        // may start.
        synchronized(jobs) {
        val current = jobs[key]
        // Only one sync per profile at a time.
        if (current != null && current.isActive) {
            return
        }
                jobs[key] = scope.launchSafety {
                try {
                    // Both requests start as children of this job and run at the same time, and
                    // their results are handled as nullable.
                    val remoteProfileDeferred = async {
                        safeApiCall {
                            val response: BotInfo = BackgroundApi.service.fetchBotInfo(mapOf("bot_id" to profileId))
                            response.run {
                                // A missing avatar or user name becomes an empty string, and a
                                // user id that is missing or not numeric becomes 0. Tag names are
                                // joined with the default separator, so tags a and b give "a, b".
                                // Any chat mode entry gives true, and isCp 1 gives true.
                                CacheProfile(
                                    cacheId = ProfileKeys.keyOf(id),
                                    avatar = avatar["url"] ?: "",
                                    id = id,
                                    intimacyValue = intimacyValue,
                                    canGetImage = canGetImage,
                                    scenario = scenario,
                                    name = name,
                                    cardNum = cardNum,
                                    personality = personality,
                                    point = point,
                                    gender = gender,
                                    isCollect = isCollect,
                                    collectNum = collectNum,
                                    background = backgroundImg,
                                    hasChatMode = !chatMode.isNullOrEmpty(),
                                    chatName = chatName,
                                    chatGender = chatGender,
                                    chatDec = chatDec,
                                    userName = userInfo["name"] ?: "",
                                    userId = userInfo["id"]?.toIntOrNull() ?: 0,
                                    roleTag = roleTag.joinToString { "${it["name"]}" },
                                    isCp = isCp == 1,
                                    defaultScenarioId = defaultScenarioId
                                )
                            }
                        }
                    }
                    val cardsDeferred = async {
                        safeApiCall {
                            BackgroundApi.service.fetchCards(mapOf("bot_id" to profileId, "page" to 1, "size" to 10)).cardList
                        }
                    }
                    // If the profile result is null, the cards result is never read, though the
                    // job still waits for that child to finish.
                    val remoteProfile: CacheProfile? = remoteProfileDeferred.await()
                    if (remoteProfile != null) {
                                                val cards = cardsDeferred.await()
                        remoteProfile.cardList = if ((cards != null)) cards else emptyList()
                        // The memory entry is stamped with the current time in milliseconds.
                        memoryCache.entries.put(
                            key,
                            RobotCacheEntry(remoteProfile, System.currentTimeMillis())
                        )
                        withContext(Dispatchers.IO) {
                            cacheDao.insertProfile(remoteProfile)
                        }
                    }
                } finally {
                    synchronized(jobs) {
                        jobs.remove(key)
                    }
                }
            }
        }
    }

    suspend fun updateProfile(profileId: Int, block: (CacheProfile.() -> kotlin.Unit)) {
        val key = ProfileKeys.keyOf(profileId)
        // If no profile exists in memory or in the DAO, the block never runs.
        val profile = getProfile(profileId) ?: return
        // The block changes the same instance that getProfile returned, so a profile held in
        // memory changes there at once, before the DAO update.
        block(profile)
        // insertProfile replaces the row with the same key, which stores the change.
        withContext(Dispatchers.IO) {
            cacheDao.insertProfile(profile)
        }
    }
    suspend fun getProfile(profileId: Int): CacheProfile? {
        val profileKey: String = ProfileKeys.keyOf(profileId)
        val cached = memoryCache.getEntry(profileKey)
        if (cached != null) {
            return cached.profile
        }

        return withContext(Dispatchers.IO) {
            cacheDao.findProfile(profileKey)
        }
    }


    fun updateProfileOnMain(profileId: Int, updateAction: (CacheProfile.() -> kotlin.Unit)) {
        mainScope.launchSafety {
            updateProfile(profileId, updateAction)
        }
    }

    fun observeProfile(scope: LifecycleCoroutineScope, profileId: Int, collector: suspend (CacheProfile) -> kotlin.Unit) {
        val cacheKey: String = ProfileKeys.keyOf(profileId)
        // Memory is checked before the collector is launched, so a sync's own cache write cannot
        // skip this call's sync.
        val cached = memoryCache.getEntry(cacheKey)
        // The collection runs in the lifecycle scope, and a completed sync reaches the collector
        // through the DAO insert.
        scope.launchSafety {
            // Emissions without a stored profile are skipped, so the collector only sees profiles.
            cacheDao.observeProfile(ProfileKeys.keyOf(profileId)).collect { if (it != null) collector(it) }
        }
        // Fetch from remote only when nothing is cached in memory yet.
        if (cached != null) {
            return
        }
                syncFromRemote(profileId)
    }
}
