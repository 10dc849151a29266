/*
 * Runs the deleteScenesStatement held by ChatCacheDaoImpl for one bot id inside a transaction,
 * then returns kotlin.Unit.INSTANCE. The statement comes from Room's shared-statement cache, so every acquire
 * is paired with a release in a finally block, even when the delete throws.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteScenesTask implements Callable<kotlin.Unit> {
    public final ChatCacheDaoImpl dao;
    public final int botId;

    public DeleteScenesTask(ChatCacheDaoImpl dao, int botId) {
        this.dao = dao;
        this.botId = botId;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        ChatCacheDaoImpl daoImpl = dao;
        SharedSQLiteStatement sharedStatement = daoImpl.deleteScenesStatement;
        RoomDatabase database = daoImpl.database;
        // acquire returns the cached compiled statement when it is free, otherwise a fresh one;
        // its single placeholder is then bound to botId.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.botId);
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is ignored, so a bot id that matches nothing still
                // ends as a success.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the statement goes back to the cache whether the
            // transaction committed or rolled back.
            sharedStatement.release(statement);
        }
        return result;
    }
}
