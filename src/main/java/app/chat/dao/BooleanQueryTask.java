/*
 * Reads a yes-or-no answer from a caller-supplied RoomSQLiteQuery: the first column of the first
 * row, where nonzero means true. The cursor is closed and the query released in a finally block,
 * so each instance runs once.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class BooleanQueryTask implements Callable<Boolean> {
    public final ChatCacheDaoImpl dao;
    public final RoomSQLiteQuery query;

    public BooleanQueryTask(ChatCacheDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public Boolean call() throws Exception {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An empty result gives false rather than null; a first value of 3 gives true and 0
            // gives false.
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(0);
                return value != 0;
            }
            return false;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
