/*
 * Declares the Room database over three entity tables at schema version 3, with one abstract DAO
 * accessor for each area; a concrete subclass supplies the accessors.
 */
package com.galberio.mobile.android.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import app.storelocator.dao.HiddenTrackingDao
import app.storelocator.dao.StoreLocatorDao
import app.storelocator.dao.TrackingItemDao

@Database(
    entities = [TrackingItem::class, HiddenTrackingNumber::class, DropLocationModel::class],
    version = 3
)
public abstract class UpsDatabase : RoomDatabase() {

    public abstract fun trackingItemDao(): TrackingItemDao
    public abstract fun storeLocatorDao(): StoreLocatorDao
    public abstract fun hiddenTrackingDao(): HiddenTrackingDao

    public companion object {
        /**
         * Volatile makes a write to INSTANCE on one thread visible to readers on other threads;
         * LOCK is a plain object with no state of its own.
         */
        @Volatile
        @JvmField
        public var INSTANCE: UpsDatabase? = null
        @JvmField
        public val LOCK = Any()
    }
}
