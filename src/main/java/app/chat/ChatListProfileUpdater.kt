/*
 * Copies a chat-list bean's fields onto a cached profile, which is changed in place. The bean is
 * captured at construction, and each invoke overwrites the same set of profile fields from it.
 */
package app.chat

import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.bean.ChatListBean

class ChatListProfileUpdater(
    private val bean: ChatListBean
) : ((CacheProfile) -> Unit) {

    override fun invoke(profile: CacheProfile) {
        val avatar = bean.avatar
        val userInfo = bean.userInfo
        profile.avatar = avatar["url"] ?: ""
        profile.intimacyValue = bean.intimacyValue
        profile.scenario = bean.scenario
        profile.name = bean.name
        profile.cardNum = bean.cardNum
        profile.personality = bean.personality
        profile.point = bean.point
        profile.gender = bean.gender
        // The Boolean flag is stored as 1 or 0.
        profile.isCollect = if (bean.isCollect) 1 else 0
        profile.background = bean.backgroundImg
        profile.chatName = bean.chatName
        profile.chatGender = bean.chatGender
        profile.chatDec = bean.chatDec
        // hasChatMode is true only when chatModel is non-null and non-empty.
        profile.hasChatMode = !(bean.chatModel.isNullOrEmpty())
        profile.userName = userInfo?.getOrDefault("name", "") ?: ""
        // A missing or non-numeric user id becomes 0.
        profile.userId = userInfo?.getOrDefault("id", "0")?.toIntOrNull() ?: 0
        // Tag names are joined with ", ", and a null tag list gives an empty string.
        profile.roleTag = bean.tagList?.joinToString(transform = TagNameSelectorTwo) ?: ""
    }
}
