/*
 * Implements the role-cache data access object over a Room database. Each method binds its
 * arguments into a SQL statement and hands a Callable to CoroutinesRoom, which runs it and resumes
 * the given continuation with the result. Writes (insert, delete) run with the transaction flag
 * set and reads do not. The by-id and paging reads also pass a cancellation signal. The helper
 * callables get this instance so they can reach the shared database field. observeById instead
 * returns a Flow that re-runs the same single-row query whenever the CreateRoleCache table
 * changes.
 */
package app.rolecache.dao;

import data.ListConverters;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import com.prirazo.john.base.room.cr.CreateRoleCache;
import com.prirazo.john.base.room.cr.CreateRoleDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class CreateRoleCacheDaoImpl implements CreateRoleCacheDao {
    /**
     * Shared with the helper callables, which query through this field; it holds the same object
     * that was passed to the constructor.
     */
    public final RoomDatabase database;
    public final CreateRoleCacheInsertAdapter insertAdapter;
    public final DeleteRoleStatement updateAdapter;

    public CreateRoleCacheDaoImpl(@NonNull CreateRoleDatabase __db) {
        this.database = __db;
        this.insertAdapter = new CreateRoleCacheInsertAdapter(__db);
        // The update adapter is built but never stored.
        new UpdateRoleIdStatement(__db);
        this.updateAdapter = new DeleteRoleStatement(__db);
    }

    @Override // app.rolecache.dao.CreateRoleCacheDao
    public Object insertCache(CreateRoleCache cache, Continuation<? super Long> $completion) {
        // The true flag asks Room to run the insert inside a transaction; the outcome reaches the
        // caller through $completion.
        return CoroutinesRoom.execute(this.database, true, new RoleInsertCallable(this, cache), $completion);
    }

    @Override // app.rolecache.dao.CreateRoleCacheDao
    public Object getById(int id, Continuation<? super CreateRoleCache> $completion) {
        // RoomSQLiteQuery.acquire hands out a pooled statement with room for one argument.
        // GetByIdCallable releases it after its single run, so this statement must not be used
        // again after this call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CreateRoleCache where id=?", 1);
        _statement.bindLong(1, id);
        // Passed to CoroutinesRoom alongside the non-transaction read so that cancelling the
        // coroutine can stop the query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new GetByIdCallable(this, _statement), $completion);
    }

    @Override // app.rolecache.dao.CreateRoleCacheDao
    public Object loadPage(int limit, int offset, Continuation<? super List<CreateRoleCache>> $completion) {
        // Newest rows come first by create_time; for example, limit 20 with offset 40 yields rows
        // 41 to 60 of that order. Bind indexes start at 1, so index 1 is LIMIT and index 2 is
        // OFFSET.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CreateRoleCache ORDER BY create_time DESC LIMIT ? OFFSET ?", 2);
        _statement.bindLong(1, limit);
        _statement.bindLong(2, offset);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new RoleCacheLoader(this, _statement), $completion);
    }

    @Override // app.rolecache.dao.CreateRoleCacheDao
    public Object deleteById(int id, Continuation<? super kotlin.Unit> $completion) {
        // Unlike the reads, no statement is acquired here; the id goes to DeleteByIdCallable
        // unchanged.
        return CoroutinesRoom.execute(this.database, true, new RoleDeleteCallable(this, id), $completion);
    }

    @Override // app.rolecache.dao.CreateRoleCacheDao
    public Flow<CreateRoleCache> observeById(int id) {
        // Acquired once for the Flow's whole life, because the Callable re-runs on every table
        // change with this same bound statement; it is released only in finalize, not after each
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from CreateRoleCache where id=?", 1);
        _statement.bindLong(1, id);
        // The table-name array tells Room which table's changes re-trigger the query, and false
        // means no transaction wraps each run.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"CreateRoleCache"}, new Callable<CreateRoleCache>() {
            @Override // java.util.concurrent.Callable
            @Nullable
            public CreateRoleCache call() throws Exception {
                CreateRoleCache _result;
                // The arguments false and null mean the cursor is not copied and no cancellation
                // signal applies to this query.
                Cursor _cursor = DBUtil.query(CreateRoleCacheDaoImpl.this.database, _statement, false, null);
                try {
                    // Looking up columns by name keeps the constructor call independent of column
                    // order. A missing column throws rather than reading the wrong field.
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
                    // Only the first row is read; when no row has this id, the Flow emits null.
                    if (_cursor.moveToFirst()) {
                        // The nsfw and public columns are integers turned into booleans by
                        // comparing with zero, so 1 becomes true. The search tags, card list and
                        // scenario list columns are decoded from strings by ListConverters.
                        _result = new CreateRoleCache(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfNickName), _cursor.getString(_cursorIndexOfAvatar), _cursor.getInt(_cursorIndexOfGender), _cursor.getInt(_cursorIndexOfNsfw) != 0, _cursor.getInt(_cursorIndexOfOpen) != 0, _cursor.getInt(_cursorIndexOfCategory), _cursor.getString(_cursorIndexOfIntroduction), ListConverters.searchTagsFromString(_cursor.getString(_cursorIndexOfSearchTags)), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfScenario), _cursor.getString(_cursorIndexOfCharacter), _cursor.getString(_cursorIndexOfFirstMessage), _cursor.getString(_cursorIndexOfChatExample), ListConverters.cardListFromString(_cursor.getString(_cursorIndexOfCardList)), _cursor.getInt(_cursorIndexOfCreateId), _cursor.getInt(_cursorIndexOfBotId), _cursor.getInt(_cursorIndexOfCardNum), _cursor.getInt(_cursorIndexOfCollectNum), _cursor.getInt(_cursorIndexOfStatus), _cursor.getString(_cursorIndexOfStatusReply), _cursor.getLong(_cursorIndexOfCreateTime), ListConverters.scenarioListFromString(_cursor.getString(_cursorIndexOfScenarioList)));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally means it is freed even when a column lookup or
                    // decoding throws.
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The pooled statement is released only when the Callable is garbage-collected,
                // that is, after the Flow is no longer referenced.
                _statement.release();
            }
        });
    }
}
