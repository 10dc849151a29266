/*
 * Runs one SceneDisplay insert inside an explicit transaction, as the Callable that
 * SceneDisplayDaoImpl.insertSceneDisplay passes to CoroutinesRoom.execute. It takes the database
 * and insert adapter from the DAO it was given and returns kotlin.Unit.INSTANCE after the write is marked
 * successful.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import com.prirazo.john.ui.chat.db.SceneDisplay;

import java.util.concurrent.Callable;

public final class SceneDisplayInsertTask implements Callable<kotlin.Unit> {
    public final SceneDisplayDaoImpl dao;
    public final SceneDisplay display;

    public SceneDisplayInsertTask(SceneDisplayDaoImpl dao, SceneDisplay display) {
        this.dao = dao;
        this.display = display;
    }

    @Override
    @NonNull
    public kotlin.Unit call() throws Exception {
        SceneDisplayDaoImpl daoImpl = dao;
        RoomDatabase database = daoImpl.database;
        database.beginTransaction();
        try {
            daoImpl.insertAdapter.insert(display);
            // Reached only when insert returned normally; if insert throws, endTransaction in the
            // finally block rolls the insert back.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
