/*
 * Room's implementation of MessageDao over the Conversation_Message table. Writes go through
 * MessageInsertAdapter; the one-id deletes and blanking updates use shared compiled statements run
 * by the Delete*Task callables; reads hand a bound RoomSQLiteQuery to MessageQueryTask,
 * MessageListQueryTask or BooleanQueryTask. Every method suspends through CoroutinesRoom.
 */
package app.chat.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.prirazo.john.ui.chat.db.CacheMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method returns Object because it is the Java form of a suspend function:
 * CoroutinesRoom.execute returns either the result or the suspension marker. Writes pass true to
 * run in a transaction; reads pass false along with a cancellation signal.
 */
public final class ChatCacheDaoImpl implements MessageDao {
    public final RoomDatabase database;
    public final MessageInsertAdapter insertAdapter;
    /** delete by message id */
    public final SharedSQLiteStatement deleteMessagesStatement;
    /** delete a bot's type-2 rows */
    public final SharedSQLiteStatement deleteHistoryStatement;
    /** delete a bot's other rows */
    public final SharedSQLiteStatement deleteCacheStatement;
    /** blank the reply of a message */
    public final SharedSQLiteStatement deleteDisplayStatement;
    /** blank the question of a message */
    public final SharedSQLiteStatement clearQuestionStatement;

    public ChatCacheDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new MessageInsertAdapter(database);
        // The statements are built once per DAO and shared; SharedSQLiteStatement compiles its SQL
        // on first acquire and reuses that compiled statement afterwards.
        this.deleteMessagesStatement = statement(database, "delete from Conversation_Message where id=?");
        // The type=2 delete and the type!=2 delete split a bot's rows between them, so running
        // both clears every row with a non-negative id. Rows with negative ids, which
        // getNegativeIdMessages reads, survive both.
        this.deleteHistoryStatement = statement(database, "delete from Conversation_Message where bot_id=? and id>=0 and type=2");
        this.deleteCacheStatement = statement(database, "delete from Conversation_Message where bot_id=? and id>=0 and type!=2");
        // These two updates blank one column and keep the row. Once both the question and the
        // reply of a row are blank, getRecentMessages no longer returns that row.
        this.deleteDisplayStatement = statement(database, "update Conversation_Message set reply='' where id=?");
        this.clearQuestionStatement = statement(database, "update Conversation_Message set question='' where id=?");
    }

    /**
     * The SQL string is captured by the anonymous subclass; SharedSQLiteStatement calls
     * createQuery when it needs to compile the statement.
     */
    private static SharedSQLiteStatement statement(RoomDatabase database, final String sql) {
        return new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return sql;
            }
        };
    }

    @Override
    public Object insertCacheMessages(final List<CacheMessage> list, Continuation<? super Unit> continuation) {
        // The explicit transaction makes a list insert all or nothing. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back every row of the list.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(list);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insertCacheMessage(final CacheMessage cacheMessage, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(cacheMessage);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getById(int messageId, Continuation<? super CacheMessage> continuation) {
        // The pooled query is acquired with one argument slot, and bind indexes start at 1. The
        // signal lets the read stop when the calling coroutine is cancelled.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Conversation_Message where id=?", 1);
        query.bindLong(1, messageId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new MessageQueryTask(this, query), continuation);
    }

    @Override
    public Object getRecentMessages(int botId, int sceneId, int messageId, Continuation<? super List<CacheMessage>> continuation) {
        // For example, botId 5, sceneId 2 and messageId 100 give up to 10 rows of that bot and
        // scene with ids 99 and below, newest first, skipping rows whose question and reply are
        // both blank.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Conversation_Message where bot_id=? and scenario_id = ? and id<? and (question != '' OR reply != '') order by id DESC limit 10", 3);
        query.bindLong(1, botId);
        query.bindLong(2, sceneId);
        query.bindLong(3, messageId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new MessageListQueryTask(this, query), continuation);
    }

    /**
     * Each Delete*Task is handed this DAO, to reach the shared statements, and the id or bot id to
     * bind.
     */
    @Override
    public Object deleteById(int messageId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteMessagesTask(this, messageId), continuation);
    }

    @Override
    public Object deleteTypeTwoByBotId(int botId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteHistoryTask(this, botId), continuation);
    }

    @Override
    public Object deleteOtherTypesByBotId(int botId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteCacheTask(this, botId), continuation);
    }

    @Override
    public Object getNegativeIdMessages(int botId, Continuation<? super List<CacheMessage>> continuation) {
        // id<0 is the complement of the id>=0 condition in both bot-wide deletes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Conversation_Message where bot_id=? and id<0", 1);
        query.bindLong(1, botId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new MessageListQueryTask(this, query), continuation);
    }

    @Override
    public Object clearReply(int messageId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteDisplayTask(this, messageId), continuation);
    }

    @Override
    public Object clearQuestion(final int messageId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The statement is acquired before the try, and the outer finally releases it even if
            // the update throws. The inner transaction rolls the update back on failure.
            androidx.sqlite.db.SupportSQLiteStatement statement = clearQuestionStatement.acquire();
            statement.bindLong(1, messageId);
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                clearQuestionStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public Object hasMessages(int botId, Continuation<? super Boolean> continuation) {
        // EXISTS always yields exactly one row holding 0 or 1, even for a bot with no rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM Conversation_Message where bot_id=?)", 1);
        query.bindLong(1, botId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, signal, new BooleanQueryTask(this, query), continuation);
    }
}
