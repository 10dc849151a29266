/*
 * Tells Room how to write a SceneEntity row: the SQL text and how the entity's two int fields fill
 * its placeholders. SceneDaoImpl owns one instance and SceneInsertTask calls insert on it.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirazo.john.ui.chat.db.SceneEntity;

public final class SceneInsertAdapter extends EntityInsertionAdapter<SceneEntity> {
    public SceneInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE means a row that clashes on a primary or unique key is removed and the new
        // one stored, instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `Scene` (`bot_id`,`scene`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SceneEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery: 1 is bot_id, 2 is
        // scene.
        statement.bindLong(1, value.getBotId());
        statement.bindLong(2, value.getScene());
    }
}
