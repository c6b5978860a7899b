/*
 * Implements UpsDatabase for Room: it defines the on-disk schema for tracking_items,
 * hidden_tracking_numbers and store_locator, and gives each accessor one lazily built DAO.
 * createOpenHelper wraps an anonymous RoomOpenHelper delegate whose hooks create, drop, validate
 * and open the tables, then asks the configured factory for the SQLite helper. When the database
 * opens, the delegate stores the connection and starts the invalidation tracker, which watches the
 * same three tables that clearAllTables empties. The version given to the delegate matches the
 * @Database version, and the hash written into room_master_table is the one RoomOpenHelper checks
 * on later opens.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.galberio.mobile.android.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.storelocator.dao.DropLocationDao
import app.storelocator.dao.HiddenTrackingDao
import app.storelocator.dao.HiddenTrackingDao_Impl
import app.storelocator.dao.HiddenTrackingNumberDao
import app.storelocator.dao.StoreLocatorDao
import app.storelocator.dao.TrackingItemDao
import java.util.Collections

class UpsDatabase_Impl : UpsDatabase() {
  /**
   * Each DAO is built on the first call to its accessor, and the same object is returned after
   * that; Kotlin's default lazy is synchronized, so concurrent first calls still produce one
   * instance per database.
   */
  private val trackingItemDao: Lazy<TrackingItemDao> = lazy {
    HiddenTrackingNumberDao(this)
  }

  private val storeLocatorDao: Lazy<StoreLocatorDao> = lazy {
    DropLocationDao(this)
  }

  private val hiddenTrackingDao: Lazy<HiddenTrackingDao> = lazy {
    HiddenTrackingDao_Impl(this)
  }

  /**
   * RoomOpenHelper calls createAllTables and then onCreate when the file is new, runs
   * onValidateSchema after creating or migrating it, and calls onOpen each time the file is
   * opened.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(3) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column names, types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema exactly, or validation fails; for example, LastUpdatedTimeStamp is the
        // only nullable column of tracking_items, which matches the false notNull flag it gets
        // there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_items` (`id` TEXT NOT NULL, `trackingNumber` TEXT NOT NULL, `statusDescription` TEXT NOT NULL, `DeliveryStatus` TEXT NOT NULL, `Nickname` TEXT NOT NULL, `DeliveryStatusCode` TEXT NOT NULL, `CurrentStatus` TEXT NOT NULL, `TimeStamp` TEXT NOT NULL, `LastUpdatedTimeStamp` INTEGER, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `hidden_tracking_numbers` (`trackingNumber` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`trackingNumber`))")
        // Every store_locator column except the primary key locationId is nullable, so a row can
        // be stored with any of the other fields missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `store_locator` (`locationId` TEXT NOT NULL, `rawData` TEXT, `isMyStore` INTEGER, `isSelected` INTEGER, `isMySavedLocation` INTEGER, `availableService` TEXT, `timeStamp` TEXT, `locationName` TEXT, `locationType` TEXT, `distance` TEXT, `unitOfMeasurement` TEXT, `consigneeName` TEXT, `addressLine` TEXT, `politicalDivision2` TEXT, `politicalDivision1` TEXT, `postcodePrimaryLow` TEXT, `countryCode` TEXT, `lat` TEXT, `lng` TEXT, `index` INTEGER, `phoneNumber` TEXT, `operatingHours` TEXT, `openNextDayHours` TEXT, `isBetweenWorkingHours` INTEGER, `standardHoursOfOperation` TEXT, `is24Hours` INTEGER, `latestAirDropOffTime` TEXT, `latestGroundDropOffTime` TEXT, PRIMARY KEY(`locationId`))")
        // room_master_table holds the identity hash; INSERT OR REPLACE on a fixed id keeps it to a
        // single row even when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fffe04d5305746b1b215d7b3f3d31825')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the three entity tables are dropped; room_master_table stays and is rewritten when
        // createAllTables recreates the tables.
        db.execSQL("DROP TABLE IF EXISTS `tracking_items`")
        db.execSQL("DROP TABLE IF EXISTS `hidden_tracking_numbers`")
        db.execSQL("DROP TABLE IF EXISTS `store_locator`")
        // Callbacks hear about the destructive migration after the drops, so they see the emptied
        // schema; a null list means no callbacks were registered.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        // This runs only for a newly created file, after createAllTables, so callbacks can seed
        // data into tables that already exist.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set before anything else, so that the tracker setup and any callback that
        // goes through the database object find the open connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any Room FTS sync triggers before migrations run; none of the entities here is
        // an FTS table.
        dropFtsSyncTriggers(db)
      }

      // Compares each table on disk with the schema the entities expect.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each Column takes a name, an SQL type, a notNull flag, a primary key position (1 for the
        // single key column, 0 otherwise) and a default value; each map's initial capacity equals
        // its column count, which is 9 here.
        val _columnsTrackingItems: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsTrackingItems.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("trackingNumber", TableInfo.Column("trackingNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("statusDescription", TableInfo.Column("statusDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("DeliveryStatus", TableInfo.Column("DeliveryStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("Nickname", TableInfo.Column("Nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("DeliveryStatusCode", TableInfo.Column("DeliveryStatusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("CurrentStatus", TableInfo.Column("CurrentStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("TimeStamp", TableInfo.Column("TimeStamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingItems.put("LastUpdatedTimeStamp", TableInfo.Column("LastUpdatedTimeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackingItems: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTrackingItems: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTrackingItems: TableInfo = TableInfo("tracking_items", _columnsTrackingItems, _foreignKeysTrackingItems, _indicesTrackingItems)
        // read fetches the live table description from SQLite, and equals compares it with the
        // expected one; the first table that differs ends validation with false and an
        // Expected/Found message, so later tables are not checked.
        val _existingTrackingItems: TableInfo = read(db, "tracking_items")
        if (!_infoTrackingItems.equals(_existingTrackingItems)) {
          return RoomOpenHelper.ValidationResult(false, """
              |tracking_items(com.galberio.mobile.android.tracking.trackingdetails.model.TrackingItem).
              | Expected:
              |""".trimMargin() + _infoTrackingItems + """
              |
              | Found:
              |""".trimMargin() + _existingTrackingItems)
        }
        // The same check for hidden_tracking_numbers: both columns are NOT NULL, and
        // trackingNumber is the key.
        val _columnsHiddenTrackingNumbers: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsHiddenTrackingNumbers.put("trackingNumber", TableInfo.Column("trackingNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHiddenTrackingNumbers.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHiddenTrackingNumbers: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHiddenTrackingNumbers: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHiddenTrackingNumbers: TableInfo = TableInfo("hidden_tracking_numbers", _columnsHiddenTrackingNumbers, _foreignKeysHiddenTrackingNumbers, _indicesHiddenTrackingNumbers)
        val _existingHiddenTrackingNumbers: TableInfo = read(db, "hidden_tracking_numbers")
        if (!_infoHiddenTrackingNumbers.equals(_existingHiddenTrackingNumbers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |hidden_tracking_numbers(com.galberio.mobile.android.tracking.home.model.HiddenTrackingNumber).
              | Expected:
              |""".trimMargin() + _infoHiddenTrackingNumbers + """
              |
              | Found:
              |""".trimMargin() + _existingHiddenTrackingNumbers)
        }
        // store_locator has 28 columns, and only locationId is NOT NULL.
        val _columnsStoreLocator: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(28)
        _columnsStoreLocator.put("locationId", TableInfo.Column("locationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("rawData", TableInfo.Column("rawData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("isMyStore", TableInfo.Column("isMyStore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("isSelected", TableInfo.Column("isSelected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("isMySavedLocation", TableInfo.Column("isMySavedLocation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("availableService", TableInfo.Column("availableService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("timeStamp", TableInfo.Column("timeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("locationName", TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("locationType", TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("distance", TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("unitOfMeasurement", TableInfo.Column("unitOfMeasurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("consigneeName", TableInfo.Column("consigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("addressLine", TableInfo.Column("addressLine", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("politicalDivision2", TableInfo.Column("politicalDivision2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("politicalDivision1", TableInfo.Column("politicalDivision1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("postcodePrimaryLow", TableInfo.Column("postcodePrimaryLow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("lat", TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("lng", TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("index", TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("operatingHours", TableInfo.Column("operatingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("openNextDayHours", TableInfo.Column("openNextDayHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("isBetweenWorkingHours", TableInfo.Column("isBetweenWorkingHours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("standardHoursOfOperation", TableInfo.Column("standardHoursOfOperation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("is24Hours", TableInfo.Column("is24Hours", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("latestAirDropOffTime", TableInfo.Column("latestAirDropOffTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStoreLocator.put("latestGroundDropOffTime", TableInfo.Column("latestGroundDropOffTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStoreLocator: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesStoreLocator: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoreLocator: TableInfo = TableInfo("store_locator", _columnsStoreLocator, _foreignKeysStoreLocator, _indicesStoreLocator)
        val _existingStoreLocator: TableInfo = read(db, "store_locator")
        if (!_infoStoreLocator.equals(_existingStoreLocator)) {
          return RoomOpenHelper.ValidationResult(false, """
              |store_locator(com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel).
              | Expected:
              |""".trimMargin() + _infoStoreLocator + """
              |
              | Found:
              |""".trimMargin() + _existingStoreLocator)
        }
        // Reached only when all three tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "fffe04d5305746b1b215d7b3f3d31825", "4d733bac45067a163245d7adf8612b86")
    // The helper takes its database name from config, so a null name gives an in-memory database;
    // the !! throws if no factory was configured.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views are mapped, so observers can register only on the three table names
   * listed.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mapOf(), mapOf(), "tracking_items", "hidden_tracking_numbers", "store_locator")

  /**
   * Empties every entity table in one transaction; assertNotMainThread throws when this is called
   * on the main thread, unless main-thread queries are allowed.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `tracking_items`")
      _db.execSQL("DELETE FROM `hidden_tracking_numbers`")
      _db.execSQL("DELETE FROM `store_locator`")
      super.setTransactionSuccessful()
    } finally {
      // The transaction always ends here and commits only if setTransactionSuccessful ran; the
      // FULL checkpoint then writes WAL content into the main file.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables is called inside
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * No auto-migrations are defined, so the list is always empty and the specs map is ignored.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Empty, so no AutoMigrationSpec class has to be supplied to the builder.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each DAO maps to an empty list, meaning none of them needs a type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(HiddenTrackingDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(TrackingItemDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(StoreLocatorDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The three accessors return the lazily created DAOs from the fields above.
   */
  public override fun trackingItemDao(): TrackingItemDao = this.trackingItemDao.value

  public override fun storeLocatorDao(): StoreLocatorDao = this.storeLocatorDao.value

  public override fun hiddenTrackingDao(): HiddenTrackingDao = this.hiddenTrackingDao.value
}
