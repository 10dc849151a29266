/*
 * Shared Room statement that changes a role cache row's id. The new id is bound at index 1 and the
 * old id at index 2.
 */
package app.rolecache.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateRoleIdStatement extends SharedSQLiteStatement {
    public UpdateRoleIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    @NonNull
    public final String createQuery() {
        return "UPDATE CreateRoleCache SET id = ? WHERE id = ?";
    }
}
