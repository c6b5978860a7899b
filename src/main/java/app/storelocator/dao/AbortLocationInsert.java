/*
 * Turns one DropLocationModel into a row of the store_locator table using INSERT OR ABORT, for
 * Room to run as an insertion adapter. Room prepares the SQL from createQuery() and, for each
 * entity it inserts, calls bind() to fill the 28 placeholders before executing. bind() flattens
 * the top-level fields and three nested models (address, operating hours, drop-off deadline) into
 * flat columns, and turns each absent nested model into a run of NULLs. If the row breaks a table
 * constraint, SQLite aborts the statement and undoes its changes, and the error reaches the
 * caller, where ReplaceLocationInsert would replace the conflicting row.
 */
package app.storelocator.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel;

/**
 * Declared with the raw EntityInsertionAdapter type, so bind() takes an Object and casts it to
 * DropLocationModel itself; any other entity type would fail at that cast with a
 * ClassCastException.
 */
public final class AbortLocationInsert extends EntityInsertionAdapter {

    /**
     * The RoomDatabase goes straight to the Room base class, which uses it to prepare the
     * statement from createQuery() when an insert runs.
     */
    public AbortLocationInsert(RoomDatabase database) {
        super(database);
    }

    /**
     * Room calls this to get the SQL text; under OR ABORT a constraint conflict backs out only
     * this statement's changes and leaves any transaction the caller has open still active.
     */
    @Override // EntityInsertionAdapter
    public final String createQuery() {
        // The column order and placeholder count must match ReplaceLocationInsert and the slot
        // numbers in bind(). Any schema change has to be applied to all three.
        return "INSERT OR ABORT INTO `store_locator` (`locationId`,`rawData`,`isMyStore`,`isSelected`,`isMySavedLocation`,`availableService`,`timeStamp`,`locationName`,`locationType`,`distance`,`unitOfMeasurement`,`consigneeName`,`addressLine`,`politicalDivision2`,`politicalDivision1`,`postcodePrimaryLow`,`countryCode`,`lat`,`lng`,`index`,`phoneNumber`,`operatingHours`,`openNextDayHours`,`isBetweenWorkingHours`,`standardHoursOfOperation`,`is24Hours`,`latestAirDropOffTime`,`latestGroundDropOffTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the model's values to the placeholders in the column order of createQuery(); booleans are stored as 1/0.
    @Override // EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each of these five holders is assigned on both branches of its null check before it is
        // read; a null holder means the source Boolean was null, and the slot is then filled with
        // bindNull.
        Integer myStoreFlag;
        Integer selectedFlag;
        Integer savedLocationFlag;
        Integer betweenWorkingHoursFlag;
        Integer is24HoursFlag;
        DropLocationModel dropLocationModel = (DropLocationModel) entity;
        // Slot 1 takes getLocationId() with no null branch, unlike each later slot, so callers are
        // expected to pass a model whose id is set.
        statement.bindString(1, dropLocationModel.getLocationId());
        if (dropLocationModel.getRawData() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dropLocationModel.getRawData());
        }
        // A null Boolean goes through bindNull and never becomes 0, so null and false stay different
        // values in the table.
        Boolean isMyStore = dropLocationModel.isMyStore();
        if (isMyStore == null) {
            myStoreFlag = null;
        } else {
            // Worked example: isMyStore true, isSelected false and isMySavedLocation null bind 1,
            // 0 and NULL to slots 3, 4 and 5.
            myStoreFlag = Integer.valueOf(isMyStore.booleanValue() ? 1 : 0);
        }
        if (myStoreFlag == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, myStoreFlag.intValue());
        }
        Boolean isSelected = dropLocationModel.isSelected();
        if (isSelected == null) {
            selectedFlag = null;
        } else {
            selectedFlag = Integer.valueOf(isSelected.booleanValue() ? 1 : 0);
        }
        if (selectedFlag == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, selectedFlag.intValue());
        }
        Boolean isMySavedLocation = dropLocationModel.isMySavedLocation();
        if (isMySavedLocation == null) {
            savedLocationFlag = null;
        } else {
            savedLocationFlag = Integer.valueOf(isMySavedLocation.booleanValue() ? 1 : 0);
        }
        if (savedLocationFlag == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, savedLocationFlag.intValue());
        }
        // availableService and timeStamp are stored as the strings the model returns; nothing here
        // parses or checks their format.
        if (dropLocationModel.getAvailableService() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, dropLocationModel.getAvailableService());
        }
        if (dropLocationModel.getTimeStamp() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, dropLocationModel.getTimeStamp());
        }
        // The fourteen address getters feed slots 8 to 21 in the same order as the columns
        // locationName through phoneNumber in createQuery(); only this nested model supplies those
        // columns.
        AddressKeyFormatModel addressKeyFormat = dropLocationModel.getAddressKeyFormat();
        if (addressKeyFormat != null) {
            if (addressKeyFormat.getLocationName() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, addressKeyFormat.getLocationName());
            }
            if (addressKeyFormat.getLocationType() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, addressKeyFormat.getLocationType());
            }
            if (addressKeyFormat.getDistance() == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, addressKeyFormat.getDistance());
            }
            if (addressKeyFormat.getUnitOfMeasurement() == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, addressKeyFormat.getUnitOfMeasurement());
            }
            if (addressKeyFormat.getConsigneeName() == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, addressKeyFormat.getConsigneeName());
            }
            if (addressKeyFormat.getAddressLine() == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, addressKeyFormat.getAddressLine());
            }
            if (addressKeyFormat.getPoliticalDivision2() == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, addressKeyFormat.getPoliticalDivision2());
            }
            if (addressKeyFormat.getPoliticalDivision1() == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, addressKeyFormat.getPoliticalDivision1());
            }
            if (addressKeyFormat.getPostcodePrimaryLow() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, addressKeyFormat.getPostcodePrimaryLow());
            }
            if (addressKeyFormat.getCountryCode() == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, addressKeyFormat.getCountryCode());
            }
            // Latitude and longitude go in through bindString, as text, exactly as the model holds
            // them; no numeric conversion happens here.
            if (addressKeyFormat.getLat() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, addressKeyFormat.getLat());
            }
            if (addressKeyFormat.getLng() == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, addressKeyFormat.getLng());
            }
            // Example: an index of 7 is bound as the long value 7 in slot 20, while a null index
            // puts NULL there.
            if (addressKeyFormat.getIndex() == null) {
                statement.bindNull(20);
            } else {
                // Index is the one address field bound as an int through bindLong.
                statement.bindLong(20, addressKeyFormat.getIndex().intValue());
            }
            if (addressKeyFormat.getPhoneNumber() == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, addressKeyFormat.getPhoneNumber());
            }
        } else {
            // With no address model each of slots 8 to 21 is still bound, to NULL. Room can reuse
            // the prepared statement for later inserts, so a slot left unbound could carry the
            // previous entity's value into this row.
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
        }
        // Operating hours fill slots 22 to 26; the two Booleans among them, at 24 and 26, use the
        // same 1, 0 or NULL mapping as the top-level flags.
        OperatingHoursModel operatingHourModel = dropLocationModel.getOperatingHourModel();
        if (operatingHourModel != null) {
            if (operatingHourModel.getOperatingHours() == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, operatingHourModel.getOperatingHours());
            }
            if (operatingHourModel.getOpenNextDayHours() == null) {
                statement.bindNull(23);
            } else {
                statement.bindString(23, operatingHourModel.getOpenNextDayHours());
            }
            Boolean isBetweenWorkingHours = operatingHourModel.isBetweenWorkingHours();
            if (isBetweenWorkingHours == null) {
                betweenWorkingHoursFlag = null;
            } else {
                betweenWorkingHoursFlag = Integer.valueOf(isBetweenWorkingHours.booleanValue() ? 1 : 0);
            }
            if (betweenWorkingHoursFlag == null) {
                statement.bindNull(24);
            } else {
                statement.bindLong(24, betweenWorkingHoursFlag.intValue());
            }
            if (operatingHourModel.getStandardHoursOfOperation() == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, operatingHourModel.getStandardHoursOfOperation());
            }
            Boolean is24Hours = operatingHourModel.is24Hours();
            if (is24Hours == null) {
                is24HoursFlag = null;
            } else {
                is24HoursFlag = Integer.valueOf(is24Hours.booleanValue() ? 1 : 0);
            }
            if (is24HoursFlag == null) {
                statement.bindNull(26);
            } else {
                statement.bindLong(26, is24HoursFlag.intValue());
            }
        } else {
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
        }
        // Worked example: a deadline model with an air time set and a null ground time binds the
        // air string to slot 27 and NULL to slot 28, then returns.
        DropOffDeadLineModel dropOffDeadLineModel = dropLocationModel.getDropOffDeadLineModel();
        if (dropOffDeadLineModel != null) {
            if (dropOffDeadLineModel.getLatestAirDropOffTime() == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, dropOffDeadLineModel.getLatestAirDropOffTime());
            }
            if (dropOffDeadLineModel.getLatestGroundDropOffTime() == null) {
                statement.bindNull(28);
                // These early returns keep the fallback bindNull calls for slots 27–28 below from
                // running after values were already bound.
                return;
            } else {
                statement.bindString(28, dropOffDeadLineModel.getLatestGroundDropOffTime());
                return;
            }
        }
        // Reached only when getDropOffDeadLineModel() returned null; slots 1 to 26 are already
        // bound, so these two calls complete all 28 placeholders before Room executes the insert.
        statement.bindNull(27);
        statement.bindNull(28);
    }
}
