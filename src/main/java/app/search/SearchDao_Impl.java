/*
 * Room's implementation of SearchDao (what annotation processing would generate) over the Search
 * table of search keywords. getSearches streams one owner's rows, newest update first, and runs
 * again whenever the table changes. insert replaces a row with the same search_key; the two
 * deletes remove one owner's rows or one keyword. The writes run in a transaction through
 * CoroutinesRoom, so they suspend the calling coroutine.
 */
package app.search;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirazo.john.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Built once per database: one insertion adapter and two shared delete statements, which every
 * later call reuses instead of compiling its SQL again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<SearchBean> insertionAdapter;

    private final SharedSQLiteStatement deleteByOwnerStatement;

    private final SharedSQLiteStatement deleteByKeyStatement;

    public SearchDao_Impl(@NonNull RoomDatabase database) {
        this.database = database;
        // Binds the three placeholders in the column order of the INSERT below, so the bind
        // indexes and the column list must change together.
        this.insertionAdapter = new EntityInsertionAdapter<SearchBean>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // A conflict on a key replaces the old row instead of failing, so storing a
                // keyword again with a newer update_time brings it to the front of getSearches.
                return "INSERT OR REPLACE INTO `Search` (`search_key`,`owner_id`,`update_time`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull SearchBean entity) {
                statement.bindString(1, entity.getKey());
                statement.bindLong(2, entity.getOwnerId());
                statement.bindLong(3, entity.getUpdateTime());
            }
        };
        this.deleteByOwnerStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // SQLite table names ignore case, so the lowercase "search" here still names the
                // Search table that getSearches observes.
                return "delete from search where owner_id = ?";
            }
        };
        this.deleteByKeyStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "delete from search where search_key = ?";
            }
        };
    }

    @Override
    public Flow<List<SearchBean>> getSearches(int userId) {
        // Held for the flow's whole life, because the callable runs again with this bound query
        // after every change to the table; it is released when the callable is collected.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from search where owner_id=? order by update_time DESC", 1);
        query.bindLong(1, userId);
        // The Search table is what Room's invalidation tracker watches; a write to it reruns
        // call() and emits a fresh list, and false means the query runs outside a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"Search"}, new Callable<List<SearchBean>>() {
            @Override
            @NonNull
            public List<SearchBean> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name, so the order of the select * columns does not
                    // matter; a missing column throws instead of reading the wrong field.
                    int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "search_key");
                    int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_id");
                    int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    // Presizing to the row count avoids growing the list while reading; an owner
                    // with no rows yields an empty list, not null.
                    List<SearchBean> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new SearchBean(cursor.getString(keyIndex), cursor.getInt(ownerIndex), cursor.getLong(timeIndex)));
                    }
                    return result;
                } finally {
                    // Closed in finally, so a failing read still frees the cursor before the
                    // exception leaves the callable.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object deleteByOwner(final int userId, Continuation<? super Unit> continuation) {
        // The true flag sends the work to Room's transaction executor; the returned Object is
        // either the suspension marker or Unit.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Each call binds its own owner id; the statement is released in the outer finally
                // so the next delete can acquire it again.
                SupportSQLiteStatement statement = deleteByOwnerStatement.acquire();
                statement.bindLong(1, userId);
                try {
                    database.beginTransaction();
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the delete back.
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByOwnerStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final SearchBean element, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The adapter takes its own statement, binds it through bind above and
                    // releases it; a failure here skips setTransactionSuccessful, so nothing is
                    // written.
                    insertionAdapter.insert(element);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByKey(final String key, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The keyword is bound as text and matches only rows whose search_key is exactly
                // equal, whoever owns them.
                SupportSQLiteStatement statement = deleteByKeyStatement.acquire();
                statement.bindString(1, key);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released even when the transaction throws, which keeps this shared statement
                    // free for the next deleteByKey.
                    deleteByKeyStatement.release(statement);
                }
            }
        }, continuation);
    }
}
