/*
 * Runs a prepared Room query on the DAO's database and turns every row into a CreateRoleCache,
 * returning them as a list. Column positions are resolved by name once, then each row is read with
 * the matching getter. Integer flags become booleans, and three text columns are decoded into
 * lists through ListConverters. The query is released when call ends, so one loader serves one
 * call.
 */
package app.rolecache.dao;

import data.ListConverters;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prirazo.john.base.room.cr.CreateRoleCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RoleCacheLoader implements Callable {
    /**
     * Owned by this loader once constructed. call releases it in its finally block.
     */
    public final RoomSQLiteQuery statement;
    public final CreateRoleCacheDaoImpl dao;

    public RoleCacheLoader(CreateRoleCacheDaoImpl createRoleCacheDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = createRoleCacheDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        RoomDatabase roomDatabase = this.dao.database;
        // The cursor is used as returned rather than copied, and no cancellation signal is passed.
        Cursor query = DBUtil.query(roomDatabase, this.statement, false, null);
        ArrayList<CreateRoleCache> list;
        try {
            // Each lookup throws if the result lacks that column, before any row is read, so the
            // query must return all 23 names.
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int nickNameColumn = CursorUtil.getColumnIndexOrThrow(query, "nick_name");
            int avatarColumn = CursorUtil.getColumnIndexOrThrow(query, "avatar");
            int genderColumn = CursorUtil.getColumnIndexOrThrow(query, "gender");
            int nsfwColumn = CursorUtil.getColumnIndexOrThrow(query, "nsfw");
            int publicColumn = CursorUtil.getColumnIndexOrThrow(query, "public");
            int categoryColumn = CursorUtil.getColumnIndexOrThrow(query, "category");
            int introductionColumn = CursorUtil.getColumnIndexOrThrow(query, "introduction");
            int searchTagColumn = CursorUtil.getColumnIndexOrThrow(query, "search_tag");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(query, "description");
            int scenarioColumn = CursorUtil.getColumnIndexOrThrow(query, "scenario");
            int characterColumn = CursorUtil.getColumnIndexOrThrow(query, "character");
            int firstMessageColumn = CursorUtil.getColumnIndexOrThrow(query, "first_message");
            int chatExampleColumn = CursorUtil.getColumnIndexOrThrow(query, "chat_example");
            int cardListColumn = CursorUtil.getColumnIndexOrThrow(query, "card_list");
            int createIdColumn = CursorUtil.getColumnIndexOrThrow(query, "create_id");
            int botIdColumn = CursorUtil.getColumnIndexOrThrow(query, "bot_id");
            int cardNumColumn = CursorUtil.getColumnIndexOrThrow(query, "card_num");
            int collectNumColumn = CursorUtil.getColumnIndexOrThrow(query, "collect_num");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(query, "status");
            int statusReplyColumn = CursorUtil.getColumnIndexOrThrow(query, "statusReply");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(query, "create_time");
            int scenarioListColumn = CursorUtil.getColumnIndexOrThrow(query, "scenario_list");
            // Sized to the row count so the list need not grow. An empty result gives an empty
            // list, never null.
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int id = query.getInt(idColumn);
                String nickName = query.getString(nickNameColumn);
                String avatar = query.getString(avatarColumn);
                int gender = query.getInt(genderColumn);
                // Booleans are stored as integers: 0 reads as false and any nonzero value, such as
                // 1 or 2, reads as true.
                boolean nsfw = query.getInt(nsfwColumn) != 0;
                boolean isPublic = query.getInt(publicColumn) != 0;
                int category = query.getInt(categoryColumn);
                String introduction = query.getString(introductionColumn);
                // Search tags, cards and scenarios are each stored as one string and decoded per
                // row by ListConverters.
                List searchTags = ListConverters.searchTagsFromString(query.getString(searchTagColumn));
                String description = query.getString(descriptionColumn);
                String scenario = query.getString(scenarioColumn);
                String character = query.getString(characterColumn);
                String firstMessage = query.getString(firstMessageColumn);
                String chatExample = query.getString(chatExampleColumn);
                List cardList = ListConverters.cardListFromString(query.getString(cardListColumn));
                int createId = query.getInt(createIdColumn);
                int botId = query.getInt(botIdColumn);
                int cardNum = query.getInt(cardNumColumn);
                int collectNum = query.getInt(collectNumColumn);
                int status = query.getInt(statusColumn);
                String statusReply = query.getString(statusReplyColumn);
                // create_time is read as a long, unlike the other numeric columns, so values
                // beyond the int range are kept intact.
                long createTime = query.getLong(createTimeColumn);
                List scenarioList = ListConverters.scenarioListFromString(query.getString(scenarioListColumn));
                // Arguments are passed by position. Swapping two of the same type, such as cardNum
                // and collectNum, would still compile but would store each value in the wrong
                // field.
                list.add(new CreateRoleCache(id, nickName, avatar, gender, nsfw, isPublic, category, introduction, searchTags, description, scenario, character, firstMessage, chatExample, cardList, createId, botId, cardNum, collectNum, status, statusReply, createTime, scenarioList));
            }
        } finally {
            // Runs even when a column lookup or converter throws, so the cursor is closed and the
            // query released on every path.
            query.close();
            this.statement.release();
        }
        return list;
    }
}
