/*
 * Replaces the cache's card list with the fragment's photo items, reusing the old card ids in
 * order.
 */
package app.createrole

import com.prirazo.john.base.room.cr.CreateRoleCache

internal class RoleCacheUpdater(private val fragment: CrFragment5) : (CreateRoleCache) -> CreateRoleCache {
  override fun invoke(p1: CreateRoleCache): CreateRoleCache {
    // 依序沿用快取中舊的 id，不足時為 null
    val oldTimestamps = p1.cardList.map { it.id }.toMutableList()

    val photos = fragment.photoAdapter.photos.map {
      it.copy(
        localPath = it.localPath,
        url = it.url,
        id = if (oldTimestamps.isNotEmpty()) oldTimestamps.removeAt(0) else null,
        width = it.width,
        height = it.height
      )
    }

    return p1.copy(cardList = photos)
  }
}
