/*
 * Room's implementation of SearchDatabase (what annotation processing would generate): one Search
 * table of search keywords keyed by search_key. On first open it creates the table and stamps the
 * identity hash; later opens check the table's columns against the SearchBean entity, and a version
 * change without a migration drops and rebuilds it. getDao hands out one shared SearchDao_Impl.
 */
package com.prirazo.john.base.room.search;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.search.SearchDao;
import app.search.SearchDao_Impl;

/**
 * Final, with deprecation and unchecked warnings from the Room APIs it uses suppressed throughout.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class SearchDatabase_Impl extends SearchDatabase {
  // Stays null until the accessor first runs; volatile publishes the built instance.
  public volatile SearchDao_Impl _searchDao;

  // Room calls this while SearchDatabase builds an instance. config.name is the absolute per-user
  // path that SearchDatabase passes to the builder, so each user's file gets its own helper and
  // callback.
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version; the identity hash is stamped into room_master_table on
    // creation and compared on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // search_key alone is the primary key, so each keyword is stored at most once per file and
        // owner_id is not part of the key. The per-user file chosen in SearchDatabase is what
        // keeps different users' keywords apart.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Search` (`search_key` TEXT NOT NULL, `owner_id` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`search_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is replaced, not duplicated, on every run. The hash must match the first hash
        // handed to RoomOpenHelper below, or later opens fail verification.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37582530efe97e02a6691b5d8e04c183')");
      }

      // SearchDatabase builds with fallbackToDestructiveMigration, so a version change without a
      // migration lands here. The search history is dropped, and createAllTables rebuilds an empty
      // table.
      @Override
      public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Search`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, for a newly created file, after the Search table and identity row exist.
      @Override
      public final void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored, and the tracker initialised on it, before user callbacks run,
        // so a callback can already query through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // FTS sync triggers are removed before any migration runs. This schema has no FTS table,
        // so onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // A capacity of 3 gives 4 slots with a threshold of 3, so the three columns fit without
        // growing the map.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        // Column arguments: name, SQL type, NOT NULL, position in the primary key, default, origin.
        _columns.put("search_key", new TableInfo.Column("search_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // owner_id and update_time pass 0 as their key position, so search_key, at position 1, is
        // the only key column.
        _columns.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("Search", _columns, _foreignKeys, _indices);
        // Reads the table as it exists on disk; a missing table reads as having no columns and
        // fails the comparison.
        final TableInfo _existing = TableInfo.read(db, "Search");
        // Example: if the stored table lacked update_time, it would read as 2 columns against 3
        // expected, and the open would fail with both shapes in the message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "Search(com.prirazo.john.bean.SearchBean).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37582530efe97e02a6691b5d8e04c183", "9cf8396eee96a924a9ef8e1b1234e0f4");
    // The file name here is the absolute path built in SearchDatabase, so the file is opened
    // inside the user's own directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only Search is tracked, so observers hear about writes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Search");
  }

  @Override
  public final void clearAllTables() {
    // SearchDatabase builds with allowMainThreadQueries, so this check passes even when called on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside the transaction; if it throws, the success mark is skipped and the delete is
      // rolled back.
      _db.execSQL("DELETE FROM `Search`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the WAL into the main file so that VACUUM can reclaim space; the
      // cursor is only needed for its side effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite rejects it
      // there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so under SearchDatabase's settings a version change without a migration falls back to
    // dropping the table.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final SearchDao getDao() {
    // Double-checked locking: one DAO instance shared by all callers.
    if (_searchDao != null) {
      // The volatile field lets this fast path return an already built DAO without locking.
      return _searchDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so threads that raced past the first check still end up
        // sharing one SearchDao_Impl.
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
