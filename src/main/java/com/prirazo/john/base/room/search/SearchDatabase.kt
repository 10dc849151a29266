/*
 * Room database of the search history (table search, one SearchBean per keyword and owner). The
 * database is built once on first use, like the other app databases: main-thread queries allowed,
 * and a schema change drops the table instead of migrating it.
 */
package com.prirazo.john.base.room.search

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.context.AppContext
import app.search.SearchDao
import com.prirazo.john.bean.SearchBean

@Database(entities = [SearchBean::class], version = 1, exportSchema = false)
abstract class SearchDatabase : RoomDatabase() {

    abstract val dao: SearchDao

    companion object {

        val instance: SearchDatabase by lazy {
            Room.databaseBuilder(AppContext.getAppContext(), SearchDatabase::class.java, "john_search.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        @get:JvmName("dao")
        val dao: SearchDao
            get() = instance.dao

        fun getDao(): SearchDao = instance.dao
    }
}
