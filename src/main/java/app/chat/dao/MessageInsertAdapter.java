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
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getUserId());
        statement.bindLong(3, value.getCardId());
        statement.bindLong(4, value.getBotId());
        statement.bindString(5, value.getSend());
        statement.bindString(6, value.getReceive());
        statement.bindLong(7, value.getType());
        // Booleans are stored as 1 or 0; the query tasks read any nonzero value back as true.
        statement.bindLong(8, value.getUnlock() ? 1 : 0);
        statement.bindLong(9, value.getPoint());
        statement.bindLong(10, value.getScenarioId());
        statement.bindString(11, value.getQuestionAudioUrl());
        statement.bindString(12, value.getReplyAudioUrl());
        // Float durations are widened to double for binding, which holds every float value
        // exactly, so a stored 2.5 reads back as 2.5.
        statement.bindDouble(13, value.getQuestionDuration());
        statement.bindDouble(14, value.getReplyDuration());
        statement.bindLong(15, value.getLastIntimacy() ? 1 : 0);
    }
}
