/*
 * When invoked as a one-argument callback, it copies a card's URL into a cached profile's
 * background image.
 */
package app.elvara.callbacks

import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.bean.CardItemInfo

class ProfileNameSetter(private val info: CardItemInfo) : Function1<CacheProfile, Unit> {
    override fun invoke(cacheProfile: CacheProfile) {
        cacheProfile.background = info.cardUrl
    }
}
