/*
 * Turns every row of a caller-supplied RoomSQLiteQuery into a CacheMessage and returns them as a
 * list, as a Callable a DAO can hand to Room's executors. Columns are resolved once by name before
 * the loop, then each row is read field by field in the order the CacheMessage constructor
 * expects. The cursor and the query are both released in a finally block, so the task takes over
 * the query and is spent after one call.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prirazo.john.ui.chat.db.CacheMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageListQueryTask implements Callable<List<CacheMessage>> {
    public final ChatCacheDaoImpl dao;
    /**
     * Owned by the task once passed in: call releases it to Room's pool at the end, so each
     * instance should be called only once.
     */
    public final RoomSQLiteQuery query;

    public MessageListQueryTask(ChatCacheDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @NonNull
    public List<CacheMessage> call() throws Exception {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        // Unlike SceneDaoImpl.get, there is no assertNotSuspendingTransaction check here.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // All fifteen columns must be present, or getColumnIndexOrThrow throws
            // IllegalArgumentException before any row is read; their order in the SELECT does not
            // matter.
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexCardId = CursorUtil.getColumnIndexOrThrow(cursor, "card_id");
            int indexBotId = CursorUtil.getColumnIndexOrThrow(cursor, "bot_id");
            int indexQuestion = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int indexReply = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int indexType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int indexUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
            int indexPoint = CursorUtil.getColumnIndexOrThrow(cursor, "point");
            int indexScenarioId = CursorUtil.getColumnIndexOrThrow(cursor, "scenario_id");
            int indexQuestionAudioUrl = CursorUtil.getColumnIndexOrThrow(cursor, "question_audio_url");
            int indexReplyAudioUrl = CursorUtil.getColumnIndexOrThrow(cursor, "reply_audio_url");
            int indexQuestionDuration = CursorUtil.getColumnIndexOrThrow(cursor, "question_duration");
            int indexReplyDuration = CursorUtil.getColumnIndexOrThrow(cursor, "reply_duration");
            int indexLastIntimacyUnlock = CursorUtil.getColumnIndexOrThrow(cursor, "last_intimacy_unlock");

            int count = cursor.getCount();
            // Presized to the row count; an empty result gives an empty list, never null.
            List<CacheMessage> messages = new ArrayList<>(count);
            // The cursor starts before the first row, so moveToNext visits every row, including
            // the first, and stops after the last.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(indexId);
                int userId = cursor.getInt(indexUserId);
                int cardId = cursor.getInt(indexCardId);
                int botId = cursor.getInt(indexBotId);
                // getString returns null for a NULL column, so question, reply and the two audio
                // URLs may be null in the built message.
                String question = cursor.getString(indexQuestion);
                String reply = cursor.getString(indexReply);
                int type = cursor.getInt(indexType);
                // Stored as 0 or 1 by MessageInsertAdapter; any nonzero value, for example 2,
                // reads as true.
                boolean unlockValue = cursor.getInt(indexUnlock) != 0;
                int point = cursor.getInt(indexPoint);
                int scenarioId = cursor.getInt(indexScenarioId);
                String questionAudioUrl = cursor.getString(indexQuestionAudioUrl);
                String replyAudioUrl = cursor.getString(indexReplyAudioUrl);
                // MessageInsertAdapter writes these with bindDouble from float fields, so reading
                // them back with getFloat returns the same float.
                float questionDuration = cursor.getFloat(indexQuestionDuration);
                float replyDuration = cursor.getFloat(indexReplyDuration);
                boolean lastIntimacyUnlock = cursor.getInt(indexLastIntimacyUnlock) != 0;
                // Arguments follow the constructor's parameter order, which differs from nothing
                // here but must be kept in step if a column is added.
                messages.add(new CacheMessage(id, userId, cardId, botId, question, reply,
                        type, unlockValue, point, scenarioId, questionAudioUrl, replyAudioUrl,
                        questionDuration, replyDuration, lastIntimacyUnlock));
            }
            return messages;
        } finally {
            // Closing the cursor before releasing the query holds on every path, including a
            // thrown read.
            cursor.close();
            query.release();
        }
    }
}
