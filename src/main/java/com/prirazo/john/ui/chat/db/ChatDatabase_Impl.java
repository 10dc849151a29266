/*
 * Backs the chat database with four tables: conversation messages, chat mode per bot, scene per
 * bot and scene display flag per bot. createOpenHelper supplies a delegate that Room calls while
 * opening the file. On first open it creates the tables and stamps the identity hash. On later
 * opens it validates every table's columns against the expected shape. If the delegate's version
 * is newer than the file's, it migrates, or drops and rebuilds the tables. The invalidation
 * tracker watches the same four table names. The DAO accessors lazily create one shared instance
 * each, guarded by this object's monitor.
 */
package com.prirazo.john.ui.chat.db;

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

import app.chat.dao.ChatCacheDaoImpl;
import app.chat.dao.ChatModelDao;
import app.chat.dao.ChatModelDaoImpl;
import app.chat.dao.MessageDao;
import app.chat.dao.SceneDao;
import app.chat.dao.SceneDaoImpl;
import app.chat.dao.SceneDisplayDao;
import app.chat.dao.SceneDisplayDaoImpl;

@SuppressWarnings({"deprecation", "unchecked"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Each DAO field stays null until its accessor first runs. volatile lets the unsynchronized
  // fast-path read see a fully constructed instance published by another thread.
  public volatile ChatCacheDaoImpl conversationMessageDao;

  public volatile ChatModelDaoImpl chatModelDao;

  public volatile SceneDaoImpl sceneDao;

  public volatile SceneDisplayDaoImpl sceneDisplayDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 102 is the schema version compared with the version stored in the database file. The two
    // hash strings are what Room checks against the identity hash stored in room_master_table to
    // detect a schema that differs from this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(102) {
      @Override
      public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so each insert must supply all fifteen values. The two
        // duration columns are REAL, and id alone is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation_Message` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `card_id` INTEGER NOT NULL, `bot_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `reply` TEXT NOT NULL, `type` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `point` INTEGER NOT NULL, `scenario_id` INTEGER NOT NULL, `question_audio_url` TEXT NOT NULL, `reply_audio_url` TEXT NOT NULL, `question_duration` REAL NOT NULL, `reply_duration` REAL NOT NULL, `last_intimacy_unlock` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ChatModel keys bot_id as TEXT, while the other three tables key bot_id as INTEGER.
        // Validation below checks the same types, so changing one side alone makes the open fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatModel` (`bot_id` TEXT NOT NULL, `mode` INTEGER NOT NULL, PRIMARY KEY(`bot_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Scene` (`bot_id` INTEGER NOT NULL, `scene` INTEGER NOT NULL, PRIMARY KEY(`bot_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Scene_Display` (`bot_id` INTEGER NOT NULL, `is_show` INTEGER NOT NULL, PRIMARY KEY(`bot_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stamped hash must equal the identity hash passed to RoomOpenHelper below. Room
        // compares them on every open, and a mismatch stops the database from opening.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29cf03d6083c7e8175c73822d2c74448')");
      }

      @Override
      public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when a version change has no migration path and destructive fallback applies. All
        // data in the four tables is lost before createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `Conversation_Message`");
        db.execSQL("DROP TABLE IF EXISTS `ChatModel`");
        db.execSQL("DROP TABLE IF EXISTS `Scene`");
        db.execSQL("DROP TABLE IF EXISTS `Scene_Display`");
        // mCallbacks is read into a local once, and may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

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
        // The connection is stored and the invalidation tracker initialised before user callbacks
        // run, so a callback that queries through Room finds both ready.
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
        // Removes full-text-search sync triggers before any migration step. None of the four
        // tables here is full-text.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public final RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsConversationMessage = new HashMap<String, TableInfo.Column>(15);
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (1 for
        // the key column, 0 for the rest), default value and origin.
        _columnsConversationMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("card_id", new TableInfo.Column("card_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("bot_id", new TableInfo.Column("bot_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("reply", new TableInfo.Column("reply", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("scenario_id", new TableInfo.Column("scenario_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("question_audio_url", new TableInfo.Column("question_audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("reply_audio_url", new TableInfo.Column("reply_audio_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("question_duration", new TableInfo.Column("question_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("reply_duration", new TableInfo.Column("reply_duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationMessage.put("last_intimacy_unlock", new TableInfo.Column("last_intimacy_unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected foreign key and index sets are empty. A table on disk that carries any of
        // them therefore fails the equality check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationMessage = new TableInfo("Conversation_Message", _columnsConversationMessage, _foreignKeysConversationMessage, _indicesConversationMessage);
        final TableInfo _existingConversationMessage = TableInfo.read(db, "Conversation_Message");
        if (!_infoConversationMessage.equals(_existingConversationMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "Conversation_Message(com.prirazo.john.ui.chat.db.CacheMessage).\n"
                  + " Expected:\n" + _infoConversationMessage + "\n"
                  + " Found:\n" + _existingConversationMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsChatModel = new HashMap<String, TableInfo.Column>(2);
        _columnsChatModel.put("bot_id", new TableInfo.Column("bot_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatModel.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatModel = new TableInfo("ChatModel", _columnsChatModel, _foreignKeysChatModel, _indicesChatModel);
        final TableInfo _existingChatModel = TableInfo.read(db, "ChatModel");
        if (!_infoChatModel.equals(_existingChatModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatModel(com.prirazo.john.ui.chat.db.ChatModel).\n"
                  + " Expected:\n" + _infoChatModel + "\n"
                  + " Found:\n" + _existingChatModel);
        }
        final HashMap<String, TableInfo.Column> _columnsScene = new HashMap<String, TableInfo.Column>(2);
        _columnsScene.put("bot_id", new TableInfo.Column("bot_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScene.put("scene", new TableInfo.Column("scene", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScene = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScene = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScene = new TableInfo("Scene", _columnsScene, _foreignKeysScene, _indicesScene);
        final TableInfo _existingScene = TableInfo.read(db, "Scene");
        if (!_infoScene.equals(_existingScene)) {
          return new RoomOpenHelper.ValidationResult(false, "Scene(com.prirazo.john.ui.chat.db.SceneEntity).\n"
                  + " Expected:\n" + _infoScene + "\n"
                  + " Found:\n" + _existingScene);
        }
        final HashMap<String, TableInfo.Column> _columnsSceneDisplay = new HashMap<String, TableInfo.Column>(2);
        _columnsSceneDisplay.put("bot_id", new TableInfo.Column("bot_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSceneDisplay.put("is_show", new TableInfo.Column("is_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneDisplay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSceneDisplay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSceneDisplay = new TableInfo("Scene_Display", _columnsSceneDisplay, _foreignKeysSceneDisplay, _indicesSceneDisplay);
        final TableInfo _existingSceneDisplay = TableInfo.read(db, "Scene_Display");
        if (!_infoSceneDisplay.equals(_existingSceneDisplay)) {
          return new RoomOpenHelper.ValidationResult(false, "Scene_Display(com.prirazo.john.ui.chat.db.SceneDisplay).\n"
                  + " Expected:\n" + _infoSceneDisplay + "\n"
                  + " Found:\n" + _existingSceneDisplay);
        }
        // All four tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "29cf03d6083c7e8175c73822d2c74448", "f21283adee55326ed4d2d33d336b5d1b");
    // The helper uses the database name from the Room configuration and routes all open events
    // through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration chooses the SQLite implementation that backs the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views exist, so both maps are empty and the tracker
    // watches the four tables by name only.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Conversation_Message","ChatModel","Scene","Scene_Display");
  }

  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread, because the deletes and VACUUM below can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Conversation_Message`");
      _db.execSQL("DELETE FROM `ChatModel`");
      _db.execSQL("DELETE FROM `Scene`");
      _db.execSQL("DELETE FROM `Scene_Display`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, even if a delete
      // throws before setTransactionSuccessful.
      super.endTransaction();
      // A full WAL checkpoint writes the logged deletions into the main file. The cursor is closed
      // at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so no type converters must be supplied for any of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChatModelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SceneDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SceneDisplayDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, so Room needs no auto-migration spec instances for this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so this class gives Room no automatic migrations for moving between versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final MessageDao messageDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the recheck
    // under the lock stops two first callers from each building an instance. The returned
    // MessageDao is backed by ChatCacheDaoImpl held in conversationMessageDao.
    if (conversationMessageDao != null) {
      return conversationMessageDao;
    } else {
      synchronized(this) {
        if(conversationMessageDao == null) {
          conversationMessageDao = new ChatCacheDaoImpl(this);
        }
        return conversationMessageDao;
      }
    }
  }

  @Override
  public final ChatModelDao chatModelDao() {
    // Same lazy pattern as messageDao, with one ChatModelDaoImpl shared by all callers.
    if (chatModelDao != null) {
      return chatModelDao;
    } else {
      synchronized(this) {
        if(chatModelDao == null) {
          chatModelDao = new ChatModelDaoImpl(this);
        }
        return chatModelDao;
      }
    }
  }

  @Override
  public final SceneDao sceneDao() {
    // Same lazy pattern, creating and caching a single SceneDaoImpl.
    if (sceneDao != null) {
      return sceneDao;
    } else {
      synchronized(this) {
        if(sceneDao == null) {
          sceneDao = new SceneDaoImpl(this);
        }
        return sceneDao;
      }
    }
  }

  @Override
  public final SceneDisplayDao sceneDisplayDao() {
    // Same lazy pattern, creating and caching a single SceneDisplayDaoImpl under this object's
    // monitor.
    if (sceneDisplayDao != null) {
      return sceneDisplayDao;
    } else {
      synchronized(this) {
        if(sceneDisplayDao == null) {
          sceneDisplayDao = new SceneDisplayDaoImpl(this);
        }
        return sceneDisplayDao;
      }
    }
  }
}
