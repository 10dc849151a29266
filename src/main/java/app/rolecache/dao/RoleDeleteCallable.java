/*
 * Deletes one role cache row by id. It borrows the DAO's shared statement, binds the id, runs the
 * statement in a transaction and returns Unit.INSTANCE.
 */
package app.rolecache.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class RoleDeleteCallable implements Callable {
    public final int roleId;
    public final CreateRoleCacheDaoImpl dao;

    public RoleDeleteCallable(CreateRoleCacheDaoImpl createRoleCacheDaoImpl, int roleId) {
        this.dao = createRoleCacheDaoImpl;
        this.roleId = roleId;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        CreateRoleCacheDaoImpl createRoleCacheDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = createRoleCacheDaoImpl.updateAdapter;
        RoomDatabase roomDatabase = createRoleCacheDaoImpl.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // The int id widens to long for binding at placeholder index 1.
        statement.bindLong(1, this.roleId);
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is not checked, so deleting zero rows still returns
                // normally.
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the DAO even when the transaction throws,
            // so later calls can acquire it again.
            sharedSQLiteStatement.release(statement);
        }
    }
}
