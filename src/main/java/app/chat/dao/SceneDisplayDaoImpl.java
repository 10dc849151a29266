/*
 * Stores and reads the per-bot is_show flag in the Scene_Display table. insertSceneDisplay wraps a
 * SceneDisplayInsertTask for CoroutinesRoom.execute with the transaction flag set. isShown is a
 * blocking read on the calling thread that turns the first row's integer into a boolean.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.chat2.SceneSaveCoroutine;

import com.prirazo.john.ui.chat.db.ChatDatabase;
import com.prirazo.john.ui.chat.db.SceneDisplay;

public final class SceneDisplayDaoImpl implements SceneDisplayDao {
    public final RoomDatabase database;
    public final SceneDisplayInsertAdapter insertAdapter;

    public SceneDisplayDaoImpl(@NonNull ChatDatabase database) {
        this.database = database;
        this.insertAdapter = new SceneDisplayInsertAdapter(database);
    }

    @Override
    public Object insertSceneDisplay(final SceneDisplay display,
            kotlin.coroutines.Continuation<? super kotlin.Unit> sceneSaveCoroutine) {
        // The SceneSaveCoroutine argument is passed through as the final argument of
        // CoroutinesRoom.execute, and its result is returned unchanged.
        return CoroutinesRoom.execute(database, true, new SceneDisplayInsertTask(this, display), sceneSaveCoroutine);
    }

    @Override
    public boolean isShown(int botId) {
        final String sql = "SELECT is_show FROM Scene_Display WHERE bot_id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, botId);
        // Throws if this blocking read is made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            boolean result = false;
            // No row means false, so an unknown bot id, say 7, reads as not shown; a stored 1
            // reads as true, and so would any other nonzero value.
            if (cursor.moveToFirst()) {
                int value = cursor.getInt(0);
                result = value != 0;
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
