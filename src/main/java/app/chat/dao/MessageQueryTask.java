/*
 * Reads at most one CacheMessage from a caller-supplied RoomSQLiteQuery and returns null when
 * nothing matches. It resolves all fifteen columns by name, then builds the message from the first
 * row only, reading fields in the order the CacheMessage constructor takes them. Both the cursor
 * and the query are released in a finally block, which makes the task single-use.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prirazo.john.ui.chat.db.CacheMessage;

import java.util.concurrent.Callable;

public final class MessageQueryTask implements Callable<CacheMessage> {
    public final ChatCacheDaoImpl dao;
    /**
     * Released back to Room's pool when call finishes, so an instance should not be called twice.
     */
    public final RoomSQLiteQuery query;

    public MessageQueryTask(ChatCacheDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @Nullable
    public CacheMessage call() throws Exception {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery query = this.query;
        // No assertNotSuspendingTransaction check is made before this read.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Every named column must exist in the result or getColumnIndexOrThrow throws
            // IllegalArgumentException, even when the result has no rows.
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

            CacheMessage message = null;
            // Only the first row is read; further rows are ignored, and an empty result leaves
            // message null, matching the @Nullable return.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(indexId);
                int userId = cursor.getInt(indexUserId);
                int cardId = cursor.getInt(indexCardId);
                int botId = cursor.getInt(indexBotId);
                // NULL text columns come back as null from getString, so question, reply and the
                // audio URLs can be null.
                String question = cursor.getString(indexQuestion);
                String reply = cursor.getString(indexReply);
                int type = cursor.getInt(indexType);
                // Integer flags map to booleans as nonzero true: 1 gives true, 0 gives false.
                boolean unlockValue = cursor.getInt(indexUnlock) != 0;
                int point = cursor.getInt(indexPoint);
                int scenarioId = cursor.getInt(indexScenarioId);
                String questionAudioUrl = cursor.getString(indexQuestionAudioUrl);
                String replyAudioUrl = cursor.getString(indexReplyAudioUrl);
                // Written as doubles widened from floats by MessageInsertAdapter, so getFloat
                // returns the original float.
                float questionDuration = cursor.getFloat(indexQuestionDuration);
                float replyDuration = cursor.getFloat(indexReplyDuration);
                boolean lastIntimacyUnlock = cursor.getInt(indexLastIntimacyUnlock) != 0;
                message = new CacheMessage(id, userId, cardId, botId, question, reply,
                        type, unlockValue, point, scenarioId, questionAudioUrl, replyAudioUrl,
                        questionDuration, replyDuration, lastIntimacyUnlock);
            }
            return message;
        } finally {
            // Runs on every path: the cursor is closed first, then the query goes back to Room's
            // pool.
            cursor.close();
            query.release();
        }
    }
}
