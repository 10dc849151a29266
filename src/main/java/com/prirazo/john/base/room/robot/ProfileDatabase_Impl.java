/*
 * Room's implementation of ProfileDatabase (what annotation processing would generate): one Profile
 * table of cached robot profiles keyed by cache_id. On first open it creates the table and stamps
 * the identity hash; later opens check the table's columns against the CacheProfile entity, and a
 * version change without a migration drops and rebuilds it. profileDao hands out one shared
 * ProfileDaoImpl.
 */
package com.prirazo.john.base.room.robot;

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

import app.profile.ProfileDao;
import app.profile.ProfileDaoImpl;

/**
 * Final, and the deprecation and unchecked warnings raised by the Room APIs used below are
 * suppressed for the whole class.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class ProfileDatabase_Impl extends ProfileDatabase {
  // Stays null until the accessor first runs; volatile publishes the built instance.
  public volatile ProfileDaoImpl _profileDao;

  // Room calls this while building the database. The returned helper runs its RoomOpenHelper
  // callback on the first connection request, creating, migrating or validating the Profile table
  // before any query reaches it.
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 6 is the schema version; the identity hash is stamped into room_master_table on
    // creation and compared on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      // Runs on the very first open and again right after dropAllTables. The master table is
      // created before the hash row is written into it.
      @Override
      public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The primary key is the text column cache_id, not id. Two rows may therefore share the
        // same id as long as their cache_id values differ, while a repeated cache_id clashes with
        // the stored row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`cache_id` TEXT NOT NULL, `avatar` TEXT NOT NULL, `id` INTEGER NOT NULL, `intimacy_value` INTEGER NOT NULL, `can_get_image` INTEGER NOT NULL, `scenario` TEXT NOT NULL, `name` TEXT NOT NULL, `card_num` INTEGER NOT NULL, `personality` TEXT NOT NULL, `point` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `is_collect` INTEGER NOT NULL, `collect_num` INTEGER NOT NULL, `background_img` TEXT NOT NULL, `chat_mode` INTEGER NOT NULL, `chat_name` TEXT NOT NULL, `chat_gender` INTEGER NOT NULL, `chat_dec` TEXT NOT NULL, `user_name` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `tag_list` TEXT NOT NULL, `card_list` TEXT NOT NULL, `ic_cp` INTEGER NOT NULL, `scenario_list` TEXT NOT NULL, `default_scenario_id` INTEGER NOT NULL, PRIMARY KEY(`cache_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row 42 keeps one identity row. Its hash must equal the
        // first hash passed to RoomOpenHelper below, or Room refuses later opens because it cannot
        // verify the schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4cb1c41a1f92dfb29d6401880de49665')");
      }

      // Used only by a destructive migration, when the stored version differs from the declared
      // one and no migration path exists. createAllTables follows, so every cached profile is
      // discarded.
      @Override
      public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Profile`");
        // mCallbacks is copied into a local, so the null test and the loop read the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks learn that the table was dropped and rebuilt empty.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called once, when the file is first created, after the table exists and the identity hash
      // is stored.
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
        // The connection is stored first so that RoomDatabase can run queries on it. The
        // invalidation tracker then installs its setup on this connection, and user callbacks run
        // last, seeing a fully prepared database.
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
        // FTS sync triggers are dropped before migrations run. The only table here is plain, so
        // onPostMigrate has nothing to put back.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // A capacity of 25 becomes a 32-slot table with a threshold of 24, so putting all 25
        // columns grows the map once to 64 slots; lookups are unaffected.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(25);
        // Column arguments: name, SQL type, NOT NULL, position in the primary key, default, origin.
        _columns.put("cache_id", new TableInfo.Column("cache_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on each column passes 0 as its key position, so cache_id, with position 1, is
        // the whole primary key.
        _columns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is declared INTEGER NOT NULL but is not part of the key, matching the CREATE
        // statement above.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("intimacy_value", new TableInfo.Column("intimacy_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("can_get_image", new TableInfo.Column("can_get_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("scenario", new TableInfo.Column("scenario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("card_num", new TableInfo.Column("card_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("personality", new TableInfo.Column("personality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("collect_num", new TableInfo.Column("collect_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("background_img", new TableInfo.Column("background_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("chat_mode", new TableInfo.Column("chat_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("chat_name", new TableInfo.Column("chat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("chat_gender", new TableInfo.Column("chat_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("chat_dec", new TableInfo.Column("chat_dec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("tag_list", new TableInfo.Column("tag_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("card_list", new TableInfo.Column("card_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("ic_cp", new TableInfo.Column("ic_cp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("scenario_list", new TableInfo.Column("scenario_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // default_scenario_id is the last of the 25 expected columns; the stored table must have
        // exactly this set, with these types and nullability.
        _columns.put("default_scenario_id", new TableInfo.Column("default_scenario_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The comparison also covers foreign keys and indices, and both are expected to be empty,
        // so an extra index in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("Profile", _columns, _foreignKeys, _indices);
        // Reads the live table definition from the file; a table that is missing comes back with
        // no columns and therefore fails.
        final TableInfo _existing = TableInfo.read(db, "Profile");
        // Example: a migration from version 5 to 6 that did not add default_scenario_id leaves 24
        // columns against 25, so the check fails and both shapes appear in the message.
        if (!_info.equals(_existing)) {
          // Returning false makes RoomOpenHelper stop the open with an IllegalStateException
          // holding this text.
          return new RoomOpenHelper.ValidationResult(false, "Profile(com.prirazo.john.base.room.robot.CacheProfile).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4cb1c41a1f92dfb29d6401880de49665", "0333adf05267f22085f3787d0f6c881e");
    // The builder supplies both the context and the file name, and the RoomOpenHelper callback is
    // attached to whatever helper the factory makes.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Invalidation tracking covers only Profile. Shadow-table and view maps are empty because the
  // schema has neither.
  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile");
  }

  @Override
  public final void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, since deleting and
    // vacuuming can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and the rows remain after
      // endTransaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Profile`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL contents into the database file before VACUUM runs. The returned
      // cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run while a transaction is open, so it is skipped when this call was nested
      // inside a caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ProfileDao declares no type converters that must be provided to the builder.
    _typeConvertersMap.put(ProfileDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: the builder is asked for no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so moving to a new version depends on migrations registered with
    // the builder or on dropping the table.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final ProfileDao profileDao() {
    // Double-checked locking: one DAO instance shared by all callers.
    if (_profileDao != null) {
      // Once the DAO is built, it is returned without locking.
      return _profileDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops two threads that both saw null from each building
        // a DAO.
        if(_profileDao == null) {
          // The DAO is bound to this database and shares its open helper and invalidation tracker.
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }
}
