/*
 * Runs the single-row lookup behind CreateRoleCacheDaoImpl.getById. It queries the DAO's database
 * with a statement already bound to the id, maps the first row into a CreateRoleCache, and returns
 * null when no row matches. The statement is released in the same finally block that closes the
 * cursor, so each instance serves exactly one call.
 */
package app.rolecache.dao;

import data.ListConverters;
import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prirazo.john.base.room.cr.CreateRoleCache;

import java.util.concurrent.Callable;

public final class GetByIdCallable implements Callable<CreateRoleCache> {
    /**
     * Only its database field is used, so the query runs against the DAO's Room database.
     */
    public final CreateRoleCacheDaoImpl dao;
    /**
     * Already bound with the id by getById and owned by this callable, which releases it.
     */
    public final RoomSQLiteQuery statement;

    public GetByIdCallable(CreateRoleCacheDaoImpl createRoleCacheDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = createRoleCacheDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    @Nullable
    public CreateRoleCache call() throws Exception {
        CreateRoleCache _result;
        // The arguments false and null mean no cursor copy and no signal here; the cancellation
        // signal created in getById goes to CoroutinesRoom, not to this query.
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Each index is resolved by name once, before any row is read. getColumnIndexOrThrow
            // throws if a column such as scenario_list is absent from the result.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            int _cursorIndexOfNsfw = CursorUtil.getColumnIndexOrThrow(_cursor, "nsfw");
            int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "public");
            int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            int _cursorIndexOfIntroduction = CursorUtil.getColumnIndexOrThrow(_cursor, "introduction");
            int _cursorIndexOfSearchTags = CursorUtil.getColumnIndexOrThrow(_cursor, "search_tag");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfScenario = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario");
            int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
            int _cursorIndexOfFirstMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "first_message");
            int _cursorIndexOfChatExample = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_example");
            int _cursorIndexOfCardList = CursorUtil.getColumnIndexOrThrow(_cursor, "card_list");
            int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_id");
            int _cursorIndexOfBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_id");
            int _cursorIndexOfCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "card_num");
            int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfStatusReply = CursorUtil.getColumnIndexOrThrow(_cursor, "statusReply");
            int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            int _cursorIndexOfScenarioList = CursorUtil.getColumnIndexOrThrow(_cursor, "scenario_list");
            // moveToFirst is false on an empty result, so an unknown id yields null instead of an
            // exception; any rows after the first are ignored.
            if (_cursor.moveToFirst()) {
                // Arguments must follow the CreateRoleCache constructor order exactly. The
                // booleans come from integer columns, where non-zero means true, and the three
                // list columns are decoded from strings by ListConverters.
                _result = new CreateRoleCache(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfAvatar), _cursor.getInt(_cursorIndexOfGender), _cursor.getInt(_cursorIndexOfNsfw) != 0, _cursor.getInt(_cursorIndexOfOpen) != 0, _cursor.getInt(_cursorIndexOfCategory), _cursor.getString(_cursorIndexOfIntroduction), ListConverters.searchTagsFromString(_cursor.getString(_cursorIndexOfSearchTags)), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfScenario), _cursor.getString(_cursorIndexOfCharacter), _cursor.getString(_cursorIndexOfFirstMessage), _cursor.getString(_cursorIndexOfChatExample), ListConverters.cardListFromString(_cursor.getString(_cursorIndexOfCardList)), _cursor.getInt(_cursorIndexOfCreateId), _cursor.getInt(_cursorIndexOfBotId), _cursor.getInt(_cursorIndexOfCardNum), _cursor.getInt(_cursorIndexOfCollectNum), _cursor.getInt(_cursorIndexOfStatus), _cursor.getString(_cursorIndexOfStatusReply), _cursor.getLong(_cursorIndexOfCreateTime), ListConverters.scenarioListFromString(_cursor.getString(_cursorIndexOfScenarioList)));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup steps run even when decoding throws. Because release returns the
            // statement to Room's pool, call this instance only once.
            _cursor.close();
            this.statement.release();
        }
    }
}
