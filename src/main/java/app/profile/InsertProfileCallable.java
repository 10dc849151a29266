/*
 * Inserts one profile through the DAO's insert adapter inside a database transaction, as the work
 * of a suspend insert.
 */
package app.profile;

import androidx.annotation.NonNull;

import com.prirazo.john.base.room.robot.CacheProfile;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Inserts a profile inside a transaction.
 */
public final class InsertProfileCallable implements Callable<Unit> {

    public final ProfileDaoImpl dao;
    public final CacheProfile profile;

    public InsertProfileCallable(ProfileDaoImpl dao, CacheProfile profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @NonNull
    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(profile);
            // Reached only if the insert did not throw; without this call, endTransaction rolls
            // the insert back.
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
