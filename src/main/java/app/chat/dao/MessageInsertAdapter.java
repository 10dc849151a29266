/*
 * Gives Room the SQL and bindings for writing a CacheMessage into the Conversation_Message table,
 * one placeholder per field. Its bind order must match both the column list in createQuery and the
 * column names that MessageQueryTask and MessageListQueryTask read back. The id is bound like any
 * other field rather than left for the database to assign.
 */
package app.chat.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prirazo.john.ui.chat.db.CacheMessage;

public final class MessageInsertAdapter extends EntityInsertionAdapter<CacheMessage> {
    public MessageInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        // OR REPLACE: a row clashing on a key, such as one with the same id if that is the key, is
        // deleted and replaced by this one instead of failing.
        return "INSERT OR REPLACE INTO `Conversation_Message` (`id`,`user_id`,`card_id`,`bot_id`,`question`,`reply`,`type`,`unlock`,`point`,`scenario_id`,`question_audio_url`,`reply_audio_url`,`question_duration`,`reply_duration`,`last_intimacy_unlock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull CacheMessage value) {
        // Placeholders are 1-based and match the column list: 1 is id, 4 is bot_id, 11 is
        // question_audio_url, 15 is last_intimacy_unlock.
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.userId);
        statement.bindLong(3, value.cardId);
        statement.bindLong(4, value.botId);
        statement.bindString(5, value.question);
        statement.bindString(6, value.reply);
        statement.bindLong(7, value.type);
        // Booleans are stored as 1 or 0; the query tasks read any nonzero value back as true.
        statement.bindLong(8, value.unlock ? 1 : 0);
        statement.bindLong(9, value.point);
        statement.bindLong(10, value.scenarioId);
        statement.bindString(11, value.questionAudioUrl);
        statement.bindString(12, value.replyAudioUrl);
        // Float durations are widened to double for binding, which holds every float value
        // exactly, so a stored 2.5 reads back as 2.5.
        statement.bindDouble(13, value.questionDuration);
        statement.bindDouble(14, value.replyDuration);
        statement.bindLong(15, value.lastIntimacyUnlock ? 1 : 0);
    }
}
