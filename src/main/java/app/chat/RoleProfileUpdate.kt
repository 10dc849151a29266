/*
 * Acts as a callback whose meaning depends on kind. Kind 0 treats the argument as a CacheProfile
 * and fills it from a RoleListData payload. Any other kind treats the argument as a completion
 * cause and, when it is a Throwable, shows a retry toast, using a MemoryActivity payload to load the
 * string. The payload and argument types must match kind, or the casts throw ClassCastException.
 */
package app.chat

import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.bean.RoleListData
import com.prirazo.john.ui.chat.MemoryActivity
import com.soleman.boylove.R
import app.image.ToastUtil

class RoleProfileUpdate(private val payload:Any, private val kind:Int) : ((Any?) -> Unit) {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val cache = it as CacheProfile
                val m = payload as RoleListData
                val avatar = m.avatar
                val userInfo = m.userInfo
                cache.avatar = avatar["url"] ?: ""
                cache.intimacyValue = m.intimacyValue
                cache.scenario = m.scenario
                cache.name = m.name
                cache.cardNum = m.cardNum
                cache.personality = m.personality
                cache.point = m.point
                cache.gender = m.gender
                cache.isCollect = if (m.isCollect) 1 else 0
                cache.background = m.backgroundImg
                cache.userName = userInfo["name"] ?: ""
                // A missing id gives 0, while toInt throws NumberFormatException for a non-numeric
                // one.
                cache.userId = userInfo["id"]?.toInt() ?: 0
                cache.roleTag = m.roleTag.joinToString(transform = TagNameSelectorFour)
            }

            else -> {
                // A normal completion hands in null: only a failure shows the retry toast.
                if (it !is Throwable) return
                val activity = payload as MemoryActivity
                ToastUtil.showText(activity.getString(R.string.memory_invalid_retry))
            }
        }
    }
}
