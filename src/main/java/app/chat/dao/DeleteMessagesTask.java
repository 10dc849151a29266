/*
 * Runs the deleteMessagesStatement held by ChatCacheDaoImpl for one bot id inside a transaction
 * and returns kotlin.Unit.INSTANCE. The statement is borrowed from Room's shared-statement cache and must be
 * released after use, so the transaction sits in an inner try and the release in an outer finally.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteMessagesTask implements Callable<kotlin.Unit> {
    public final ChatCacheDaoImpl dao;
    public final int botId;

    public DeleteMessagesTask(ChatCacheDaoImpl dao, int botId) {
        this.dao = dao;
        this.botId = botId;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        ChatCacheDaoImpl daoImpl = dao;
        SharedSQLiteStatement sharedStatement = daoImpl.deleteMessagesStatement;
        RoomDatabase database = daoImpl.database;
        // acquire gives back the cached statement when it is free, else a new one; its single
        // placeholder is bound to botId.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.botId);
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                // The number of rows removed is not checked; a bot id with no rows still commits.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released whether the transaction committed or rolled back, so the cache is never
            // left holding a busy statement.
            sharedStatement.release(statement);
        }
        return result;
    }
}
