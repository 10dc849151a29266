/*
 * Room insertion adapter that writes a CacheProfile into the Profile table with INSERT OR REPLACE.
 * createQuery supplies a statement with 25 placeholders, and bind fills them in column order, so
 * every index in bind must match the position of its column in the query. Booleans are stored as 1
 * or 0, numeric fields as longs, and the card and scenario lists as JSON text produced by Moshi.
 */
package app.profile

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.json.MoshiFactory
import com.prirazo.john.base.room.robot.CacheProfile
import com.prirazo.john.bean.CardItemInfo
import com.prirazo.john.bean.Scenario

class ProfileInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<CacheProfile>(db) {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `Profile` (`cache_id`,`avatar`,`id`,`intimacy_value`,`can_get_image`,`scenario`,`name`,`card_num`,`personality`,`point`,`gender`,`is_collect`,`collect_num`,`background_img`,`chat_mode`,`chat_name`,`chat_gender`,`chat_dec`,`user_name`,`user_id`,`tag_list`,`card_list`,`ic_cp`,`scenario_list`,`default_scenario_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(stmt: SupportSQLiteStatement, entity: CacheProfile) {
        stmt.bindString(1, entity.cacheId)
        stmt.bindString(2, entity.avatar)
        // Indices are 1-based: index 3 is `id`, the third column in the list.
        stmt.bindLong(3, entity.id.toLong())
        stmt.bindLong(4, entity.intimacyValue.toLong())
        stmt.bindLong(5, (if (entity.canGetImage) 1 else 0).toLong())
        stmt.bindString(6, entity.scenario)
        stmt.bindString(7, entity.name)
        stmt.bindLong(8, entity.cardNum.toLong())
        stmt.bindString(9, entity.personality)
        stmt.bindLong(10, entity.point.toLong())
        stmt.bindLong(11, entity.gender.toLong())
        stmt.bindLong(12, entity.isCollect.toLong())
        stmt.bindLong(13, entity.collectNum.toLong())
        stmt.bindString(14, entity.background)
        stmt.bindLong(15, (if (entity.hasChatMode) 1 else 0).toLong())
        stmt.bindString(16, entity.chatName)
        stmt.bindLong(17, entity.chatGender.toLong())
        stmt.bindString(18, entity.chatDec)
        stmt.bindString(19, entity.userName)
        stmt.bindLong(20, entity.userId.toLong())
        stmt.bindString(21, entity.roleTag)
        // If serialization throws, the column gets an empty string and the insert goes on.
        // CardItemConverter.toCardItemList reads that empty string back as an empty list.
        val cardItemInfoList = runCatching {
            MoshiFactory.createMoshi().adapter<List<CardItemInfo>>(CardItemListType().type).toJson(entity.cardList)
        }.getOrDefault("")
        stmt.bindString(22, cardItemInfoList)
        stmt.bindLong(23, (if (entity.isCp) 1 else 0).toLong())
        // Same fallback as the card list: a failed scenario serialization stores an empty string
        // instead of failing the insert.
        val scenarioList = runCatching {
            MoshiFactory.createMoshi().adapter<List<Scenario>>(ScenarioListType().type).toJson(entity.scenarioList)
        }.getOrDefault("")
        stmt.bindString(24, scenarioList)
        stmt.bindLong(25, entity.defaultScenarioId.toLong())
    }
}
