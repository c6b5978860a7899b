/*
 * A Room migration that adds a non-null run_in_foreground integer column to workspec, with
 * existing rows set to 0. MIGRATION_8_9 applies it from schema 8 to schema 9.
 */
package work.runtime

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ForegroundColumnMigration(
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0"
        )
    }

    companion object {
        @JvmField
        val MIGRATION_8_9 = ForegroundColumnMigration(8, 9)
    }
}
