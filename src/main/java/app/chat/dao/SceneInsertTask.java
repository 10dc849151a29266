/*
 * Runs one SceneEntity insert inside an explicit transaction, as the Callable that
 * SceneDaoImpl.insertScene hands to CoroutinesRoom.execute. It takes the database and insert
 * adapter from the DAO it was built with and returns the constant f8.t_2.a once the write is
 * marked successful.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.prirazo.john.ui.chat.db.SceneEntity;

import java.util.concurrent.Callable;

public final class SceneInsertTask implements Callable<f8.t_2> {
    public final SceneDaoImpl dao;
    public final SceneEntity entity;

    public SceneInsertTask(SceneDaoImpl dao, SceneEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    @NonNull
    public f8.t_2 call() throws Exception {
        SceneDaoImpl daoImpl = dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.insertAdapter.insert(entity);
            // Marked successful before endTransaction so the insert commits; if insert throws,
            // this line is skipped and the finally block rolls the transaction back.
            database.setTransactionSuccessful();
            return f8.t_2.a;
        } finally {
            database.endTransaction();
        }
    }
}
