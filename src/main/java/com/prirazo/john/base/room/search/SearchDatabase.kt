/*
 * Room database of the search history (table search, one SearchBean per keyword and owner). Like
 * ChatDatabase it opens a separate file for each value of UserUtil.getUserLevel() (a keyword is the
 * row's key, so two users' histories must not share a table) and keeps each opened instance in
 * memory: main-thread queries allowed, and a schema change drops the table instead of migrating it.
 */
package com.prirazo.john.base.room.search

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.context.AppContext
import app.image.UserUtil
import app.search.SearchDao
import com.prirazo.john.bean.SearchBean
import java.io.File
import java.util.concurrent.ConcurrentHashMap

@Database(entities = [SearchBean::class], version = 1, exportSchema = false)
abstract class SearchDatabase : RoomDatabase() {

    abstract val dao: SearchDao

    companion object {

        // One database per user
        private val instances = ConcurrentHashMap<String, SearchDatabase>()

        val instance: SearchDatabase
            get() {
                val userLevel = UserUtil.getUserLevel().toString()
                return instances.getOrPut(userLevel) {
                    val directory = File(AppContext.getAppContext().getDatabasePath("search").absolutePath, userLevel)
                    if (!directory.exists()) directory.mkdirs()
                    Room.databaseBuilder(AppContext.getAppContext(), SearchDatabase::class.java, File(directory, "john_search.db").absolutePath)
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

        @get:JvmName("dao")
        val dao: SearchDao
            get() = instance.dao

        fun getDao(): SearchDao = instance.dao
    }
}
