/*
 * Room's implementation of CreateRoleDatabase (what annotation processing would generate): one
 * CreateRoleCache table of role drafts keyed by id. On first open it creates the table and stamps
 * the identity hash; later opens check the table's columns against the CreateRoleCache entity, and a
 * version change without a migration drops and rebuilds it. dao hands out one shared
 * CreateRoleCacheDaoImpl.
 */
package com.prirazo.john.base.room.cr;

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

import app.rolecache.dao.CreateRoleCacheDao;
import app.rolecache.dao.CreateRoleCacheDaoImpl;

/**
 * Final, so no subclass can change these callbacks; the deprecation and unchecked warnings raised
 * by the Room helper APIs used below are silenced for the whole class.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class CreateRoleDatabase_Impl extends CreateRoleDatabase {
  // Stays null until the accessor first runs; volatile publishes the built instance.
  public volatile CreateRoleCacheDaoImpl _createRoleCacheDao;

  // Room calls this once while building the database. The returned helper opens nothing by itself;
  // on the first connection request, its RoomOpenHelper callback decides whether to create,
  // migrate or validate the schema before any query runs.
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version; the identity hash is stamped into room_master_table on
    // creation and compared on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      // Runs on the very first open and again right after dropAllTables. The three statements run
      // in order, so room_master_table exists before the hash row goes into it.
      @Override
      public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // id alone is the primary key, so storing a second draft with an id that is already
        // present clashes with the stored row. IF NOT EXISTS keeps the statement harmless on a
        // file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreateRoleCache` (`id` INTEGER NOT NULL, `nick_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `gender` INTEGER NOT NULL, `nsfw` INTEGER NOT NULL, `public` INTEGER NOT NULL, `category` INTEGER NOT NULL, `introduction` TEXT NOT NULL, `search_tag` TEXT NOT NULL, `description` TEXT NOT NULL, `scenario` TEXT NOT NULL, `character` TEXT NOT NULL, `first_message` TEXT NOT NULL, `chat_example` TEXT NOT NULL, `card_list` TEXT NOT NULL, `create_id` INTEGER NOT NULL, `bot_id` INTEGER NOT NULL, `card_num` INTEGER NOT NULL, `collect_num` INTEGER NOT NULL, `status` INTEGER NOT NULL, `statusReply` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `scenario_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row 42 always leaves exactly one identity row. The hash
        // written here must equal the first hash passed to RoomOpenHelper below, or Room rejects
        // the next open because it cannot verify the schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faa6f56635c36c47e2e43cd3f3f4b64d')");
      }

      // Reached only through a destructive migration, when the stored version differs and no
      // migration covers the gap. RoomOpenHelper calls createAllTables straight afterwards, so the
      // table comes back empty and every draft is lost.
      @Override
      public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CreateRoleCache`");
        // mCallbacks is read into a local once, so the null check and the loop use the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables and the identity stamp, so
      // callbacks see an empty table.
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
        // The connection is stored before the invalidation tracker sets itself up on it and before
        // user callbacks run, so a callback that queries through this database finds it open.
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
        // Removes Room's FTS sync triggers before migrations change the schema. This database has
        // no FTS tables, so nothing has to be restored afterwards and onPostMigrate stays empty.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // A capacity of 23 becomes a 32-slot table with a resize threshold of 24, so the 23
        // columns put below fit without the map growing.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(23);
        // Column arguments: name, SQL type, NOT NULL, position in the primary key, default, origin.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Every column after id passes 0 as its key position, which means it is not part of the
        // primary key; only id carries position 1.
        _columns.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("nsfw", new TableInfo.Column("nsfw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("public", new TableInfo.Column("public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("introduction", new TableInfo.Column("introduction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("search_tag", new TableInfo.Column("search_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("scenario", new TableInfo.Column("scenario", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("character", new TableInfo.Column("character", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("first_message", new TableInfo.Column("first_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("chat_example", new TableInfo.Column("chat_example", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("card_list", new TableInfo.Column("card_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("create_id", new TableInfo.Column("create_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("bot_id", new TableInfo.Column("bot_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("card_num", new TableInfo.Column("card_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("collect_num", new TableInfo.Column("collect_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // statusReply is the only camel-case name here. Names are compared exactly, so the stored
        // table must use this same spelling.
        _columns.put("statusReply", new TableInfo.Column("statusReply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("scenario_list", new TableInfo.Column("scenario_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither foreign keys nor indices are expected, so an index added to the stored table by
        // other means would also fail the comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("CreateRoleCache", _columns, _foreignKeys, _indices);
        // Reads the table's actual shape from the file. A missing table yields no columns, and the
        // comparison then fails.
        final TableInfo _existing = TableInfo.read(db, "CreateRoleCache");
        // Example: a migration from an older version that forgot scenario_list leaves 22 columns
        // against the expected 23, so equals is false and the message shows both shapes.
        if (!_info.equals(_existing)) {
          // A false result makes RoomOpenHelper abort the open with an IllegalStateException that
          // carries this text.
          return new RoomOpenHelper.ValidationResult(false, "CreateRoleCache(com.prirazo.john.base.room.cr.CreateRoleCache).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faa6f56635c36c47e2e43cd3f3f4b64d", "a65b4d88ab027a12850a64c19594397c");
    // config.name is the file name the builder chose; the RoomOpenHelper callback is what performs
    // the create, upgrade and open steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database builder, so the choice of SQLite implementation is made
    // there and not in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only CreateRoleCache is watched, so observers are told when writes change that table. The
    // maps are empty because there are no FTS shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CreateRoleCache");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because the delete
    // and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction. If it throws, setTransactionSuccessful is skipped
      // and endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CreateRoleCache`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is closed on failure as well.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file so that VACUUM can shrink it.
      // The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If a caller's outer transaction is still open
      // here, the file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with an empty list, so it needs no type converters supplied to the
    // builder.
    _typeConvertersMap.put(CreateRoleCacheDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so the builder is asked for no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so a version change reaches the stored file only through migrations added
    // to the builder or by dropping the table.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final CreateRoleCacheDao dao() {
    // Double-checked locking: one DAO instance shared by all callers.
    if (_createRoleCacheDao != null) {
      // Once the DAO exists, this path returns it without taking the lock; the volatile read sees
      // the fully built instance.
      return _createRoleCacheDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO while this
        // one waited; without the check two instances could be made.
        if(_createRoleCacheDao == null) {
          // The DAO receives this database, so its queries share the same open helper and
          // invalidation tracker.
          _createRoleCacheDao = new CreateRoleCacheDaoImpl(this);
        }
        return _createRoleCacheDao;
      }
    }
  }
}
