/*
 * Inserts one CreateRoleCache through the DAO's insertion adapter inside a transaction and returns
 * the new row id.
 */
package app.rolecache.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.prirazo.john.base.room.cr.CreateRoleCache;

import java.util.concurrent.Callable;

public final class RoleInsertCallable implements Callable {
    public final CreateRoleCache role;
    public final CreateRoleCacheDaoImpl dao;

    public RoleInsertCallable(CreateRoleCacheDaoImpl createRoleCacheDaoImpl, CreateRoleCache createRoleCache) {
        this.dao = createRoleCacheDaoImpl;
        this.role = createRoleCache;
    }

    @Override
    @NonNull
    public final Object call() throws Exception {
        CreateRoleCacheDaoImpl createRoleCacheDaoImpl = this.dao;
        RoomDatabase roomDatabase = createRoleCacheDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // The id is boxed into a Long so call can return it as an Object.
            Long rowId = Long.valueOf(createRoleCacheDaoImpl.insertAdapter.insertAndReturnId(this.role));
            // Marking success before endTransaction commits the insert. If insertAndReturnId
            // throws, this line is skipped and endTransaction rolls the transaction back.
            roomDatabase.setTransactionSuccessful();
            return rowId;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
