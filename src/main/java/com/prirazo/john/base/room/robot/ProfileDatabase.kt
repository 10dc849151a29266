/*
 * Declares the Room database holding CacheProfile rows, with the CardItemConverter and
 * ScenarioConverter type converters registered, and exposes one shared instance created on first
 * use. The builder allows queries on the main thread, propagates invalidation between instances of
 * the same file, and drops and recreates tables when no migration to version 6 exists.
 */
package com.prirazo.john.base.room.robot

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.context.AppContext
import app.profile.CardItemConverter
import app.profile.ExecutorDispatcher
import app.profile.ProfileDao
import app.profile.ScenarioConverter

@Database(
    entities = [
        CacheProfile::class,
    ],
    version = 6,
)
@TypeConverters(
    CardItemConverter::class,
    ScenarioConverter::class,
)
abstract class ProfileDatabase : RoomDatabase() {

    abstract fun profileDao(): ProfileDao

    object DatabaseProvider : () -> ProfileDatabase {
        override fun invoke(): ProfileDatabase {
            return Room.databaseBuilder(
                AppContext.getAppContext(),
                ProfileDatabase::class.java,
                "sole.database"
            )
                .allowMainThreadQueries()
                .enableMultiInstanceInvalidation()
                .fallbackToDestructiveMigration()
                .setQueryExecutor(ExecutorDispatcher(0))
                .build()
        }
    }

    companion object {

        /**
         * Kotlin's lazy defaults to synchronized mode, so DatabaseProvider runs once even if
         * several threads ask at the same time.
         */
        val instance: Lazy<ProfileDatabase> = lazy(DatabaseProvider)
    }
}
