/*
 * Room insertion adapter that writes a CreateRoleCache draft into the CreateRoleCache table with
 * INSERT OR REPLACE. bind fills the 23 placeholders in the column order of the query (the order in
 * which the DAO's readers take the columns back): booleans as 1 or 0, numbers as longs, and the
 * three list columns as JSON text through ListConverters.
 */
package app.rolecache.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.prirazo.john.base.room.cr.CreateRoleCache
import data.ListConverters

class CreateRoleCacheInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<CreateRoleCache>(db) {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `CreateRoleCache` (`id`,`nick_name`,`avatar`,`gender`,`nsfw`,`public`,`category`,`introduction`,`search_tag`,`description`,`scenario`,`character`,`first_message`,`chat_example`,`card_list`,`create_id`,`bot_id`,`card_num`,`collect_num`,`status`,`statusReply`,`create_time`,`scenario_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(stmt: SupportSQLiteStatement, entity: CreateRoleCache) {
        stmt.bindLong(1, entity.roleId.toLong())
        stmt.bindString(2, entity.nickName)
        stmt.bindString(3, entity.avatar)
        stmt.bindLong(4, entity.gender.toLong())
        stmt.bindLong(5, (if (entity.nsfw) 1 else 0).toLong())
        stmt.bindLong(6, (if (entity.isPublic) 1 else 0).toLong())
        stmt.bindLong(7, entity.category.toLong())
        stmt.bindString(8, entity.introduction)
        stmt.bindString(9, ListConverters.searchTagsToString(entity.searchTags))
        stmt.bindString(10, entity.description)
        stmt.bindString(11, entity.scenario)
        stmt.bindString(12, entity.character)
        stmt.bindString(13, entity.firstMessage)
        stmt.bindString(14, entity.chatExample)
        stmt.bindString(15, ListConverters.cardListToString(entity.cardList))
        stmt.bindLong(16, entity.createId.toLong())
        stmt.bindLong(17, entity.botId.toLong())
        stmt.bindLong(18, entity.cardNum.toLong())
        stmt.bindLong(19, entity.collectNum.toLong())
        stmt.bindLong(20, entity.status.toLong())
        stmt.bindString(21, entity.statusReply)
        stmt.bindLong(22, entity.createTime)
        stmt.bindString(23, ListConverters.scenarioListToString(entity.scenarioList))
    }
}
