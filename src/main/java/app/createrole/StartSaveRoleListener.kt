/*
 * On click, copies a server-side role into a local CreateRoleCache row, inserts it through the
 * CreateRoleDatabase DAO, and opens CRPreviewActivity with the role ID as cache_id. Both steps run
 * in order in the fragment's lifecycleScope, so the insert finishes before the preview starts.
 */
package app.createrole

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.coroutine.launchSafety
import com.prirazo.john.base.room.cr.CreateRoleCache
import com.prirazo.john.base.room.cr.CreateRoleDatabase
import com.prirazo.john.bean.MyRole
import com.prirazo.john.ui.cr.CRPreviewActivity
import java.text.SimpleDateFormat
import java.util.Locale

class StartSaveRoleListener(private val role: MyRole, private val fragment: CrRoleListFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.lifecycleScope.launchSafety {
            // An empty searchTag yields no tags, not the single empty string split would give;
            // "a,b" yields [a, b].
            val tags = if (role.searchTag.isEmpty()) {
                listOf()
            } else {
                role.searchTag.split(",")
            }
            // createId reuses role.id, and nsfw and isPublic are true only when type or privacy
            // equals 1.
            val save = CreateRoleCache(
                roleId = role.id,
                nickName = role.name,
                scenario = role.scenario,
                avatar = role.avatar,
                gender = role.gender,
                nsfw = role.nsfw == 1,
                isPublic = role.privacy == 1,
                category = role.category,
                introduction = role.intro,
                searchTags = tags,
                description = role.description,
                character = role.characterName,
                chatExample = role.chatExample,
                firstMessage = role.firstMessage,
                scenarioList = role.scenList,
                botId = role.botId,
                createId = role.id,
                status = role.status,
                cardNum = role.cardNum,
                collectNum = role.collectNum,
                statusReply = role.rejectMsg,
                createTime = try {
                    // Parsed in the device's default locale and time zone; a null result or any
                    // parse error falls back to the current time.
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(role.cTime)?.time
                        ?: System.currentTimeMillis()
                } catch (e: Throwable) {
                    System.currentTimeMillis()
                }
            )
            CreateRoleDatabase.roleCacheDao().insertCache(save)
            val intent = Intent(fragment.context, CRPreviewActivity::class.java).apply {
                putExtras(bundleOf("cache_id" to role.id))
            }
            fragment.startActivity(intent)
        }
    }
}
