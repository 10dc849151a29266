/*
 * Runs one SceneEntity insert inside an explicit transaction, as the Callable that
 * SceneDaoImpl.insertScene hands to CoroutinesRoom.execute. It takes the database and insert
 * adapter from the DAO it was built with and returns the constant kotlin.Unit.INSTANCE once the write is
 * marked successful.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.prirazo.john.ui.chat.db.SceneEntity;

import java.util.concurrent.Callable;

public final class SceneInsertTask implements Callable<kotlin.Unit> {
    public final SceneDaoImpl dao;
    public final SceneEntity entity;

    public SceneInsertTask(SceneDaoImpl dao, SceneEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        SceneDaoImpl daoImpl = dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.insertAdapter.insert(entity);
            // Marked successful before endTransaction so the insert commits; if insert throws,
            // this line is skipped and the finally block rolls the transaction back.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
