/*
 * Runs the deleteCacheStatement held by ChatCacheDaoImpl for one bot id inside a transaction and
 * returns kotlin.Unit.INSTANCE. Like the other delete tasks it borrows the shared statement from Room's cache,
 * binds the id, executes inside begin and end transaction calls, and always hands the statement
 * back.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteCacheTask implements Callable<kotlin.Unit> {
    public final ChatCacheDaoImpl dao;
    public final int botId;

    public DeleteCacheTask(ChatCacheDaoImpl dao, int botId) {
        this.dao = dao;
        this.botId = botId;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        ChatCacheDaoImpl daoImpl = dao;
        SharedSQLiteStatement sharedStatement = daoImpl.deleteCacheStatement;
        RoomDatabase database = daoImpl.database;
        // acquire returns the cached compiled statement if it is not in use, otherwise a new one;
        // the single placeholder is then set to botId.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.botId);
        kotlin.Unit result;
        try {
            database.beginTransaction();
            try {
                // The affected-row count is discarded, so deleting for a bot id with no rows still
                // ends as a success.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Outer finally: releases the statement after endTransaction, whether the delete
            // committed or threw.
            sharedStatement.release(statement);
        }
        return result;
    }
}
