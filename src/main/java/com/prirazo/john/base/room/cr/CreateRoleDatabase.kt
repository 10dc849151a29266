/*
 * Defines a Room database whose only table holds CreateRoleCache rows, and exposes its DAO through
 * one process-wide, lazily built instance that the first roleCacheDao call creates.
 */
package com.prirazo.john.base.room.cr

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.context.AppContext
import app.rolecache.dao.CreateRoleCacheDao
import data.ListConverters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.util.concurrent.TimeUnit

@TypeConverters(ListConverters::class)
@Database(entities = [CreateRoleCache::class], version = 3, exportSchema = false)
abstract class CreateRoleDatabase : RoomDatabase() {
    abstract fun dao(): CreateRoleCacheDao

    private class DatabaseFactory : () -> CreateRoleDatabase {
        override fun invoke(): CreateRoleDatabase {
            // Without a migration, a schema version change drops and recreates the table, losing
            // cached rows; idle connections close after ten minutes and reopen on the next query.
            return Room.databaseBuilder(AppContext.get(), CreateRoleDatabase::class.java, "john_create_role.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .setQueryExecutor(Dispatchers.IO.asExecutor())
                .setAutoCloseTimeout(10, TimeUnit.MINUTES)
                .build()
        }
    }

    companion object {
        private val databaseLazy = lazy(DatabaseFactory())

        fun roleCacheDao(): CreateRoleCacheDao = databaseLazy.value.dao()
    }
}
