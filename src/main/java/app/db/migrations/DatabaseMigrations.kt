/*
 * Holds the Room schema migrations. Each Migration object moves the on-disk SQLite database from
 * one version to the next by running raw SQL. Room chains them, so a version 1 database runs 1→2
 * and then 2→3.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * Creates the store_locator table with a TEXT primary key. IF NOT EXISTS makes this step do
     * nothing when the table already exists. The INTEGER columns with DEFAULT 0 hold the flags and
     * the index.
     */
    val MIGRATION_1_2: Migration = object : Migration(1, 2){
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
           CREATE TABLE IF NOT EXISTS `store_locator` (
                 `locationId` TEXT NOT NULL PRIMARY KEY,
                `locationName` TEXT,
                `locationType` TEXT,
                `distance` TEXT,
                `unitOfMeasurement` TEXT,
                `consigneeName` TEXT,
                `is24Hours` INTEGER DEFAULT 0,
                `addressLine` TEXT,
                `politicalDivision2` TEXT,
                `politicalDivision1` TEXT,
                `postcodePrimaryLow` TEXT,
                `countryCode` TEXT,
                `lat` TEXT,
                `lng` TEXT,
                `index` INTEGER DEFAULT 0,
                `phoneNumber` TEXT,
                `rawData` TEXT,
                `isMyStore` INTEGER DEFAULT 0,
                `isSelected` INTEGER DEFAULT 0,
                `isMySavedLocation` INTEGER DEFAULT 0,
                `operatingHours` TEXT,
                `openNextDayHours` TEXT,
                `isBetweenWorkingHours` INTEGER DEFAULT 0,
                `standardHoursOfOperation` TEXT,
                `latestAirDropOffTime` TEXT,
                `latestGroundDropOffTime` TEXT,
                `availableService` TEXT,
                `timeStamp` TEXT
            )
        """
            )
        }
    }

    val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Adds a nullable INTEGER column to tracking_items, and rows that already exist get
            // NULL in it.
            db.execSQL(
                "ALTER TABLE tracking_items ADD COLUMN LastUpdatedTimeStamp INTEGER"
            )
        }
    }
}
