/*
 * Shared Room statement that deletes the role cache row whose id is bound at index 1. An id with
 * no row deletes nothing.
 */
package app.rolecache.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRoleStatement extends SharedSQLiteStatement {
    public DeleteRoleStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "delete from CreateRoleCache where id=?";
    }
}
