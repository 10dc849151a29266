/*
 * Room's implementation of ChatModelDao over the ChatModel table: one chat mode per bot id, written
 * with INSERT OR REPLACE and read back blocking on the calling thread (null when the bot has none).
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirazo.john.ui.chat.db.ChatModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChatModelDaoImpl implements ChatModelDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChatModel> insertAdapter;

    public ChatModelDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ChatModel>(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ChatModel` (`bot_id`,`mode`) VALUES (?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ChatModel value) {
                // Indexes are 1-based and follow the column list of createQuery: 1 is bot_id, 2 is
                // mode.
                statement.bindString(1, value.getBotId());
                statement.bindLong(2, value.getMode());
            }
        };
    }

    @Override
    public Object insertChatModel(final ChatModel chatModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(chatModel);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public ChatModel get(String botId) {
        // The query comes from Room's pool, sized for one argument, and must go back through
        // release in the finally below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChatModel WHERE bot_id = ?", 1);
        query.bindString(1, botId);
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null means the read has no cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Both indexes are looked up by name before any row is read, so a missing column
            // throws here even on an empty result.
            int indexBotId = CursorUtil.getColumnIndexOrThrow(cursor, "bot_id");
            int indexMode = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
            ChatModel result = null;
            // Only the first matching row is turned into a ChatModel; with no row, result stays
            // null.
            if (cursor.moveToFirst()) {
                result = new ChatModel(cursor.getString(indexBotId), cursor.getInt(indexMode));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
