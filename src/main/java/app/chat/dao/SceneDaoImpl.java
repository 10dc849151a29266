/*
 * Stores and reads the single scene value kept per bot id in the Scene table. Writes go through
 * insertScene, which wraps a SceneInsertTask and passes it to CoroutinesRoom.execute with the
 * transaction flag set. get is a blocking read on the calling thread that maps at most the first
 * matching row to a SceneEntity.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prirazo.john.ui.chat.db.ChatDatabase;
import com.prirazo.john.ui.chat.db.SceneEntity;

public final class SceneDaoImpl implements SceneDao {
    public final RoomDatabase database;
    public final SceneInsertAdapter insertAdapter;

    /**
     * The adapter is built once against the same database, so every insert reuses its cached
     * compiled statement.
     */
    public SceneDaoImpl(@NonNull ChatDatabase database) {
        this.database = database;
        this.insertAdapter = new SceneInsertAdapter(database);
    }

    @Override
    public Object insertScene(final SceneEntity scene, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new SceneInsertTask(this, scene), continuation);
    }

    @Override
    public SceneEntity get(int botId) {
        final String sql = "SELECT * FROM Scene WHERE bot_id = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);
        query.bindLong(1, botId);
        // Room's check that this blocking read is not made from inside a suspending transaction;
        // it throws if it is.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so their order in the result does not matter, but a
            // missing column throws IllegalArgumentException before any row is read.
            int indexBotId = CursorUtil.getColumnIndexOrThrow(cursor, "bot_id");
            int indexScene = CursorUtil.getColumnIndexOrThrow(cursor, "scene");
            SceneEntity result = null;
            // Only the first row is used; with no row for the given botId, say 5, result stays
            // null and null is returned.
            if (cursor.moveToFirst()) {
                int botIdValue = cursor.getInt(indexBotId);
                int sceneValue = cursor.getInt(indexScene);
                result = new SceneEntity(botIdValue, sceneValue);
            }
            return result;
        } finally {
            // The cursor is closed and the query returned to Room's pool on every path, including
            // a failed read.
            cursor.close();
            query.release();
        }
    }
}
