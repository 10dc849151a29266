/*
 * Provides Room access to the Profile table keyed by cache_id: a blocking lookup and count, a
 * suspend lookup, a flow that re-reads the profile after writes to the table, and a suspend
 * insert. Every read acquires a RoomSQLiteQuery, binds the cache ID into its one slot, maps at
 * most the first row's 25 columns into a CacheProfile, and ends by releasing the query. The flow
 * query is the exception: it lives until its callable is finalized. The suspend paths pass their
 * work to QueryProfileCallable and InsertProfileCallable, which reach back into this object's
 * database and insertAdapter fields.
 */
package app.profile;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prirazo.john.base.room.robot.CacheProfile;
import com.prirazo.john.base.room.robot.ProfileDatabase;

import kotlinx.coroutines.flow.Flow;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class ProfileDaoImpl implements ProfileDao {

    /**
     * Shared with QueryProfileCallable and InsertProfileCallable, which read it directly to run
     * queries and to begin transactions.
     */
    public final RoomDatabase database;

    /**
     * Built from the same database in the constructor, so inserts and reads go to one store;
     * InsertProfileCallable calls it inside its own transaction.
     */
    public final ProfileInsertAdapter insertAdapter;

    public ProfileDaoImpl(@NonNull ProfileDatabase database) {
        this.database = database;
        insertAdapter = new ProfileInsertAdapter(database);
    }

    @Override
    public CacheProfile findProfile(String cacheId) {
        // Each call acquires its own query with one bind slot. Placeholders are numbered from 1,
        // so bindString(1, ...) fills the only question mark.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Profile where cache_id=?", 1);
        query.bindString(1, cacheId);

        // Room throws here if the calling thread is inside a suspending transaction, because this
        // blocking read must not run on that thread.
        database.assertNotSuspendingTransaction();
        // Unlike the suspend path, no cancellation signal is passed, so this blocking read runs to
        // completion.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // This column lookup and row mapping repeat the ones in QueryProfileCallable and in
            // observeProfile below, so any change to the Profile columns must be made in all three
            // places.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "cache_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "intimacy_value");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "can_get_image");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scenario");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "card_num");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "personality");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "point");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "collect_num");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "background_img");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_mode");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_name");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_gender");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_dec");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "tag_list");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "card_list");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "ic_cp");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "scenario_list");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "default_scenario_id");

            // Null when no row has this cache_id; when several rows match, only the first is
            // mapped.
            CacheProfile cacheProfile = null;
            if (cursor.moveToFirst()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                int i = cursor.getInt(columnIndexOrThrow3);
                int i2 = cursor.getInt(columnIndexOrThrow4);
                // Flag columns are read as int, and any nonzero value counts as true.
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                String string3 = cursor.getString(columnIndexOrThrow6);
                String string4 = cursor.getString(columnIndexOrThrow7);
                int i3 = cursor.getInt(columnIndexOrThrow8);
                String string5 = cursor.getString(columnIndexOrThrow9);
                int i4 = cursor.getInt(columnIndexOrThrow10);
                int i5 = cursor.getInt(columnIndexOrThrow11);
                int i6 = cursor.getInt(columnIndexOrThrow12);
                int i7 = cursor.getInt(columnIndexOrThrow13);
                String string6 = cursor.getString(columnIndexOrThrow14);
                boolean z2 = cursor.getInt(columnIndexOrThrow15) != 0;
                String string7 = cursor.getString(columnIndexOrThrow16);
                int i8 = cursor.getInt(columnIndexOrThrow17);
                String string8 = cursor.getString(columnIndexOrThrow18);
                String string9 = cursor.getString(columnIndexOrThrow19);
                int i9 = cursor.getInt(columnIndexOrThrow20);
                String string10 = cursor.getString(columnIndexOrThrow21);
                // card_list and scenario_list are text columns that their converters decode before
                // construction.
                List cardItemList = CardItemConverter.toCardItemList(cursor.getString(columnIndexOrThrow22));
                boolean z3 = cursor.getInt(columnIndexOrThrow23) != 0;
                List parseScenarios = ScenarioConverter.parseScenarios(cursor.getString(columnIndexOrThrow24));
                int i10 = cursor.getInt(columnIndexOrThrow25);
                // The 25 positional arguments must keep CacheProfile's constructor order.
                cacheProfile = new CacheProfile(string, string2, i, i2, z, string3, string4, i3, string5, i4, i5, i6, i7, string6, z2, string7, i8, string8, string9, i9, string10, cardItemList, z3, parseScenarios, i10);
            }
            return cacheProfile;
        } finally {
            // Runs even if mapping throws. The query is released here because this method owns it
            // from acquire to return.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object findProfileSuspend(String cacheId, Continuation<? super CacheProfile> continuation) {
        // Acquired and bound here but released by QueryProfileCallable when its call finishes, so
        // ownership passes to the callable.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Profile where cache_id=?", 1);
        query.bindString(1, cacheId);

        // CoroutinesRoom.execute receives this signal so Room can cancel the running query when
        // the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The result is typed Object, as a compiled suspend call requires. It is either the
        // profile (or null) or a marker meaning the result will arrive through the continuation.
        return CoroutinesRoom.execute(
            database,
            false,
            cancellationSignal,
            new QueryProfileCallable(this, query),
            continuation
        );
    }

    @Override
    public Flow<CacheProfile> observeProfile(String cacheId) {
        // Unlike the other lookups, this query is not released after a read, because the flow runs
        // the same bound query again on every change.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from Profile where cache_id=?", 1);
        query.bindString(1, cacheId);

        // Room calls this callable once when the flow is collected and again after each write to
        // Profile.
        Callable<CacheProfile> callable = new Callable<CacheProfile>() {
            @Override
            @Nullable
            public CacheProfile call() throws Exception {
                // Reuses the same bound query object on each emission, so the cache_id this flow
                // watches never changes.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "cache_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "intimacy_value");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "can_get_image");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "scenario");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "card_num");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "personality");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "point");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "collect_num");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "background_img");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_mode");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_name");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_gender");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_dec");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "tag_list");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "card_list");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "ic_cp");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "scenario_list");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "default_scenario_id");

                    CacheProfile cacheProfile = null;
                    if (cursor.moveToFirst()) {
                        String string = cursor.getString(columnIndexOrThrow);
                        String string2 = cursor.getString(columnIndexOrThrow2);
                        int i = cursor.getInt(columnIndexOrThrow3);
                        int i2 = cursor.getInt(columnIndexOrThrow4);
                        boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                        String string3 = cursor.getString(columnIndexOrThrow6);
                        String string4 = cursor.getString(columnIndexOrThrow7);
                        int i3 = cursor.getInt(columnIndexOrThrow8);
                        String string5 = cursor.getString(columnIndexOrThrow9);
                        int i4 = cursor.getInt(columnIndexOrThrow10);
                        int i5 = cursor.getInt(columnIndexOrThrow11);
                        int i6 = cursor.getInt(columnIndexOrThrow12);
                        int i7 = cursor.getInt(columnIndexOrThrow13);
                        String string6 = cursor.getString(columnIndexOrThrow14);
                        boolean z2 = cursor.getInt(columnIndexOrThrow15) != 0;
                        String string7 = cursor.getString(columnIndexOrThrow16);
                        int i8 = cursor.getInt(columnIndexOrThrow17);
                        String string8 = cursor.getString(columnIndexOrThrow18);
                        String string9 = cursor.getString(columnIndexOrThrow19);
                        int i9 = cursor.getInt(columnIndexOrThrow20);
                        String string10 = cursor.getString(columnIndexOrThrow21);
                        List cardItemList = CardItemConverter.toCardItemList(cursor.getString(columnIndexOrThrow22));
                        boolean z3 = cursor.getInt(columnIndexOrThrow23) != 0;
                        List parseScenarios = ScenarioConverter.parseScenarios(cursor.getString(columnIndexOrThrow24));
                        int i10 = cursor.getInt(columnIndexOrThrow25);
                        cacheProfile = new CacheProfile(string, string2, i, i2, z, string3, string4, i3, string5, i4, i5, i6, i7, string6, z2, string7, i8, string8, string9, i9, string10, cardItemList, z3, parseScenarios, i10);
                    }
                    return cacheProfile;
                } finally {
                    // Only the cursor is closed here; the query must survive for later emissions.
                    cursor.close();
                }
            }

            // The query is reused on every emission, so it is released only when the callable is collected
            @Override
            public final void finalize() {
                query.release();
            }
        };

        // Watches the whole Profile table. A write to any row, not only the one with this
        // cache_id, re-runs the lookup, and a deleted row makes the flow emit null.
        return CoroutinesRoom.createFlow(
            database,
            false,
            new String[]{"Profile"},
            callable
        );
    }

    @Override
    public int countProfiles(String cacheId) {
        // count(id) always yields exactly one row, holding 0 when nothing matches; rows whose id
        // is NULL are not counted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select count(id) from Profile where cache_id=?", 1);
        query.bindString(1, cacheId);

        // Same guard as findProfile: this blocking count must not run inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // The default of 0 only matters if the cursor comes back empty.
            int count = 0;
            if (cursor.moveToFirst()) {
                // Column 0 is the single count column of the select.
                count = cursor.getInt(0);
            }
            return count;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object insertProfile(CacheProfile profile, Continuation<? super kotlin.Unit> continuation) {
        // Passing true marks the work as transactional, while InsertProfileCallable begins and
        // ends the transaction itself. The result is Object for the same suspend-call reason as in
        // findProfileSuspend.
        return CoroutinesRoom.execute(
            database,
            true,
            new InsertProfileCallable(this, profile),
            continuation
        );
    }
}
