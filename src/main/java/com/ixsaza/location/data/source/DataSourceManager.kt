/*
 * Lazily creates one Room database in the file mock_location.db and one MockLocationDataSource
 * around its DAO, then keeps both for the life of the process. Callers go through getDataSource,
 * which builds both on first use under a lock.
 */
package com.ixsaza.location.data.source

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DataSourceManager {
    private val migration1To2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
    private val migration2To3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
    private var database: AppDatabase? = null

    private var dataSource: MockLocationDataSource? = null

    private fun buildDatabase(context: Context): AppDatabase {
        // Uses the application context so that the cached database does not keep the caller's
        // context alive.
        val db = Room.databaseBuilder(
            context.applicationContext, AppDatabase::class.java,
            "mock_location.db"
        )
            .addMigrations(migration1To2)
            .build()
        database = db
        return db
    }

    private fun getDatabase(context: Context): AppDatabase {
        // Builds and stores the database only while the field is null. The elvis result is
        // discarded, so the next line depends on buildDatabase having set the field.
        database ?: buildDatabase(context)
        return database!!
    }

    fun getDataSource(context: Context): MockLocationDataSource {
        // Locking on the object means concurrent first calls create only one data source. Because
        // getDatabase runs inside the lock, the database is also built once.
        synchronized(this) {
            if (dataSource == null) {
                dataSource = MockLocationDataSource(getDatabase(context).mockLocationDao)
            }
        }
        return dataSource!!
    }
}
