/*
 * Runs the deleteHistoryStatement held by ChatCacheDaoImpl for one bot id inside a transaction and
 * returns kotlin.Unit.INSTANCE. The statement is borrowed from Room's shared cache, bound, executed within the
 * transaction, and released in an outer finally block, so it returns to the cache even when the
 * delete throws.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteHistoryTask implements Callable<kotlin.Unit> {
    public final ChatCacheDaoImpl dao;
    public final int botId;

    public DeleteHistoryTask(ChatCacheDaoImpl dao, int botId) {
        this.dao = dao;
        this.botId = botId;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        ChatCacheDaoImpl daoImpl = dao;
        SharedSQLiteStatement sharedStatement = daoImpl.deleteHistoryStatement;
        RoomDatabase database = daoImpl.database;
        // acquire hands back the cached statement when it is free, otherwise it compiles a new
        // one; botId fills its one placeholder.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.botId);
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                // The row count returned here is ignored; no matching rows is not treated as an
                // error.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released after endTransaction on every path, committed or rolled back.
            sharedStatement.release(statement);
        }
        return result;
    }
}
