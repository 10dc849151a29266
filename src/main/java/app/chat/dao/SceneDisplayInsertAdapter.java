/*
 * Gives Room the SQL and bindings for writing a SceneDisplay row into Scene_Display.
 * SceneDisplayDaoImpl owns one instance and SceneDisplayInsertTask drives its insert.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirazo.john.ui.chat.db.SceneDisplay;

public final class SceneDisplayInsertAdapter extends EntityInsertionAdapter<SceneDisplay> {
    public SceneDisplayInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE: a row that clashes on a key is replaced instead of causing a constraint
        // error.
        return "INSERT OR REPLACE INTO `Scene_Display` (`bot_id`,`is_show`) VALUES (?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull SceneDisplay value) {
        statement.bindLong(1, value.getBotId());
        // SQLite has no boolean column type, so isShow is stored as 1 or 0;
        // SceneDisplayDaoImpl.isShown turns any nonzero value back into true.
        statement.bindLong(2, value.isShow() ? 1 : 0);
    }
}
