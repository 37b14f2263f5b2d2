/*
 * Holds Room Migration objects and exposes a migrations array that is created lazily, on its first
 * read.
 */
package com.lantarel.app.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    private val migration_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }

    val migrations: Array<Migration> by lazy {
        arrayOf()
    }
}
