/*
 * Runs a prepared single-profile lookup once and maps the first result row into a CacheProfile, or
 * returns null when no row comes back. The DAO hands it an already bound query for the suspend
 * lookup, and the callable reads through the DAO's database field. The query is released when the
 * call ends, so each instance serves one run only.
 */
package app.profile;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.prirazo.john.base.room.robot.CacheProfile;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Queries a profile by cache ID and releases the query afterwards.
 */
public final class QueryProfileCallable implements Callable<CacheProfile> {

    public final ProfileDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryProfileCallable(ProfileDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Nullable
    @Override
    public CacheProfile call() throws Exception {
        // Passing null gives this read no cancellation signal of its own.
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Columns are found by name, so their order in select * does not matter. A missing
            // column throws IllegalArgumentException before any row is read, so a schema mismatch
            // fails the whole call.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cache_id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "intimacy_value");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "can_get_image");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scenario");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "card_num");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "personality");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "point");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_collect");
            int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "collect_num");
            int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "background_img");
            int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chat_mode");
            int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chat_name");
            int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chat_gender");
            int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chat_dec");
            int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
            int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tag_list");
            int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "card_list");
            int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ic_cp");
            int columnIndexOrThrow24 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scenario_list");
            int columnIndexOrThrow25 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "default_scenario_id");

            // Stays null when the cursor is empty, so an unknown cache ID yields null rather than
            // an exception.
            CacheProfile result = null;
            // Only the first row is read; any further matching rows are ignored.
            if (cursor.moveToFirst()) {
                String text = cursor.getString(columnIndexOrThrow);
                String text2 = cursor.getString(columnIndexOrThrow2);
                int i = cursor.getInt(columnIndexOrThrow3);
                int i2 = cursor.getInt(columnIndexOrThrow4);
                // Flags are stored as integers: any nonzero value, such as 1 or 2, reads as true,
                // and 0 reads as false.
                boolean z = cursor.getInt(columnIndexOrThrow5) != 0;
                String text3 = cursor.getString(columnIndexOrThrow6);
                String text4 = cursor.getString(columnIndexOrThrow7);
                int i3 = cursor.getInt(columnIndexOrThrow8);
                String text5 = cursor.getString(columnIndexOrThrow9);
                int i4 = cursor.getInt(columnIndexOrThrow10);
                int i5 = cursor.getInt(columnIndexOrThrow11);
                int i6 = cursor.getInt(columnIndexOrThrow12);
                int i7 = cursor.getInt(columnIndexOrThrow13);
                String text6 = cursor.getString(columnIndexOrThrow14);
                boolean z2 = cursor.getInt(columnIndexOrThrow15) != 0;
                String text7 = cursor.getString(columnIndexOrThrow16);
                int i8 = cursor.getInt(columnIndexOrThrow17);
                String text8 = cursor.getString(columnIndexOrThrow18);
                String text9 = cursor.getString(columnIndexOrThrow19);
                int i9 = cursor.getInt(columnIndexOrThrow20);
                String text10 = cursor.getString(columnIndexOrThrow21);

                // card_list holds text that CardItemConverter turns into the list handed to the
                // constructor; how null or malformed text is handled is left to the converter.
                String jsonCardList = cursor.getString(columnIndexOrThrow22);
                List cardList = CardItemConverter.toCardItemList(jsonCardList);

                boolean z3 = cursor.getInt(columnIndexOrThrow23) != 0;

                // scenario_list is likewise decoded by ScenarioConverter rather than kept as a
                // plain string.
                String jsonScenario = cursor.getString(columnIndexOrThrow24);
                List scenarioList = ScenarioConverter.parseScenarios(jsonScenario);

                int i10 = cursor.getInt(columnIndexOrThrow25);
                // Arguments are positional and must follow CacheProfile's constructor order.
                // Swapping two ints, such as card_num and point, would still compile but would
                // store wrong values.
                result = new CacheProfile(
                    text, text2, i, i2, z,
                    text3, text4, i3, text5, i4,
                    i5, i6, i7, text6, z2,
                    text7, i8, text8, text9, i9,
                    text10, cardList, z3, scenarioList, i10
                );
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query run even when mapping throws. Release
            // hands the query back to Room's shared pool, so running this callable a second time
            // would use a query that may already be in use elsewhere.
            cursor.close();
            query.release();
        }
    }
}
