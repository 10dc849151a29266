/*
 * Room database holding cached messages, chat models and scene rows. It opens a separate file for
 * each value of UserUtil.getUserLevel() and keeps each opened instance in memory. getDatabase
 * resolves that key, creates the directory and builds the database on the first request for that
 * key, then returns the cached instance afterwards.
 */
package com.prirazo.john.ui.chat.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.dao.ChatModelDao
import app.chat.dao.MessageDao
import app.chat.dao.SceneDao
import app.chat.dao.SceneDisplayDao
import app.context.AppContext
import app.image.UserUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@Database(
    entities = [CacheMessage::class, ChatModel::class, SceneEntity::class, SceneDisplay::class],
    version = 102
)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao

    abstract fun chatModelDao(): ChatModelDao

    abstract fun sceneDao(): SceneDao

    abstract fun sceneDisplayDao(): SceneDisplayDao

    companion object Provider {
        private val databasePath = AppContext.getAppContext().getDatabasePath("message").absolutePath

        // One database per user
        private val instances = ConcurrentHashMap<String, ChatDatabase>()

        fun getDatabase(): ChatDatabase {
            val userLevel = UserUtil.getUserLevel().toString()
            var database = instances[userLevel]
            if (database == null) {
                val localPath = "$databasePath/$userLevel/"

                val directory = File(localPath)
                if (!directory.exists()) directory.mkdirs()

                // With fallbackToDestructiveMigration, opening a file whose stored version differs
                // from 102 and has no migration drops and recreates the tables, so raising the
                // version erases cached rows. allowMainThreadQueries lets DAO calls run on the UI
                // thread.
                database = Room.databaseBuilder(
                    AppContext.getAppContext(), ChatDatabase::class.java,
                    "${localPath}sole_chat.db"
                ).allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                val existing = instances.putIfAbsent(userLevel, database)
                if (existing != null) {
                    database.close()
                    database = existing
                }
            }
            return database
        }
    }
}
