/*
 * Runs the deleteDisplayStatement held by ChatCacheDaoImpl for one bot id inside a transaction and
 * returns kotlin.Unit.INSTANCE. The shared statement is acquired from Room's cache, bound, executed and
 * released in a finally block, so a failing delete neither leaks the statement nor leaves the
 * transaction open.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteDisplayTask implements Callable<kotlin.Unit> {
    public final ChatCacheDaoImpl dao;
    public final int botId;

    public DeleteDisplayTask(ChatCacheDaoImpl dao, int botId) {
        this.dao = dao;
        this.botId = botId;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        ChatCacheDaoImpl daoImpl = dao;
        SharedSQLiteStatement sharedStatement = daoImpl.deleteDisplayStatement;
        RoomDatabase database = daoImpl.database;
        // acquire reuses the cached compiled statement if no one else holds it, otherwise it
        // compiles a new one; the one placeholder takes botId.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.botId);
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Skipped when executeUpdateDelete throws, so endTransaction then rolls back
                // instead of committing.
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Outer finally: the statement returns to the cache after the transaction has ended,
            // on success or failure.
            sharedStatement.release(statement);
        }
        return result;
    }
}
