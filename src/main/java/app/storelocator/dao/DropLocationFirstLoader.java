/*
 * Reads at most one drop location from a Room query and maps it into a DropLocationModel with its
 * three nested models. call() runs the query stored at construction and resolves all 28 column
 * indices up front. It then builds the address, operating-hours and drop-off deadline parts only
 * when at least one of their columns is non-null, so an all-NULL group becomes a null field rather
 * than an object full of nulls. The cursor is closed and the query released in a finally block, so
 * each instance serves a single call.
 */
package app.storelocator.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel;

import java.util.concurrent.Callable;

/**
 * Raw Callable, so call() returns Object: either a DropLocationModel or null, which callers must
 * cast.
 */
public final class DropLocationFirstLoader implements Callable {
    /**
     * DAO whose db field supplies the database that the query runs against.
     */
    public final DropLocationDao database;
    /**
     * Released at the end of call(), so it must not be used by other code or by a second call
     * afterwards.
     */
    public final RoomSQLiteQuery sqlQuery;

    public DropLocationFirstLoader(DropLocationDao dropLocationDao, RoomSQLiteQuery query) {
        this.database = dropLocationDao;
        this.sqlQuery = query;
    }

    /**
     * Returns the first row as a model, or null when the query yields no rows; any rows after the
     * first are ignored.
     */
    @Override
    public final Object call() throws Exception {
        // Declared outside the row block because each one is assigned in both branches of its null
        // check below.
        AddressKeyFormatModel addressKeyFormatModel;
        OperatingHoursModel operatingHoursModel;
        DropOffDeadLineModel dropOffDeadLineModel;
        // Passing false asks Room not to copy the cursor first, so rows are read straight from the
        // query cursor inside the try block.
        Cursor cursor = DBUtil.query(this.database.db, this.sqlQuery, false);
        try {
            // Every index is looked up by name before any row is read; if the query omits any of
            // the 28 columns, getColumnIndexOrThrow throws and the finally block still closes the
            // cursor and releases the query.
            int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int rawDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawData");
            int isMyStoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMyStore");
            int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
            int isMySavedLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMySavedLocation");
            int availableServiceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableService");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            int locationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationType");
            int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int unitOfMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitOfMeasurement");
            int consigneeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeName");
            int addressLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine");
            int politicalDivision2Index = CursorUtil.getColumnIndexOrThrow(cursor, "politicalDivision2");
            int politicalDivision1Index = CursorUtil.getColumnIndexOrThrow(cursor, "politicalDivision1");
            int postcodePrimaryLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postcodePrimaryLow");
            int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
            int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
            // The column literally named index feeds the Integer index field of the address model.
            int indexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
            int operatingHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatingHours");
            int openNextDayHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openNextDayHours");
            int isBetweenWorkingHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBetweenWorkingHours");
            int standardHoursOfOperationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "standardHoursOfOperation");
            int is24HoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is24Hours");
            int latestAirDropOffTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestAirDropOffTime");
            int latestGroundDropOffTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestGroundDropOffTime");
            // Stays null when the cursor is empty, and that null is what call() returns in that
            // case.
            DropLocationModel dropLocationModel = null;
            // moveToFirst returns false for an empty result, which skips all of the mapping below.
            if (cursor.moveToFirst()) {
                // locationId is the only column read without an isNull check.
                String locationId = cursor.getString(locationIdIndex);
                String rawData = cursor.isNull(rawDataIndex) ? null : cursor.getString(rawDataIndex);
                // Flags are stored as integers and mapped in two steps: NULL gives null, 0 gives
                // false and any other value gives true, so a stored 2 reads as Boolean true.
                Integer isMyStoreValue = cursor.isNull(isMyStoreIndex) ? null : Integer.valueOf(cursor.getInt(isMyStoreIndex));
                Boolean isMyStore = isMyStoreValue != null ? Boolean.valueOf(isMyStoreValue.intValue() != 0) : null;
                Integer isSelectedValue = cursor.isNull(isSelectedIndex) ? null : Integer.valueOf(cursor.getInt(isSelectedIndex));
                Boolean isSelected = isSelectedValue != null ? Boolean.valueOf(isSelectedValue.intValue() != 0) : null;
                Integer isMySavedLocationValue = cursor.isNull(isMySavedLocationIndex) ? null : Integer.valueOf(cursor.getInt(isMySavedLocationIndex));
                Boolean isMySavedLocation = isMySavedLocationValue != null ? Boolean.valueOf(isMySavedLocationValue.intValue() != 0) : null;
                String availableService = cursor.isNull(availableServiceIndex) ? null : cursor.getString(availableServiceIndex);
                String timeStamp = cursor.isNull(timeStampIndex) ? null : cursor.getString(timeStampIndex);
                // The embedded address stays null when all of its columns are null.
                if (!cursor.isNull(locationNameIndex) || !cursor.isNull(locationTypeIndex) || !cursor.isNull(distanceIndex) || !cursor.isNull(unitOfMeasurementIndex) || !cursor.isNull(consigneeNameIndex) || !cursor.isNull(addressLineIndex) || !cursor.isNull(politicalDivision2Index) || !cursor.isNull(politicalDivision1Index) || !cursor.isNull(postcodePrimaryLowIndex) || !cursor.isNull(countryCodeIndex) || !cursor.isNull(latIndex) || !cursor.isNull(lngIndex) || !cursor.isNull(indexColumnIndex) || !cursor.isNull(phoneNumberIndex)) {
                    // One non-null column among the fourteen is enough: a row with only
                    // countryCode set still yields an AddressKeyFormatModel whose other thirteen
                    // fields are null.
                    String locationName = cursor.isNull(locationNameIndex) ? null : cursor.getString(locationNameIndex);
                    String locationType = cursor.isNull(locationTypeIndex) ? null : cursor.getString(locationTypeIndex);
                    String distance = cursor.isNull(distanceIndex) ? null : cursor.getString(distanceIndex);
                    String unitOfMeasurement = cursor.isNull(unitOfMeasurementIndex) ? null : cursor.getString(unitOfMeasurementIndex);
                    String consigneeName = cursor.isNull(consigneeNameIndex) ? null : cursor.getString(consigneeNameIndex);
                    String addressLine = cursor.isNull(addressLineIndex) ? null : cursor.getString(addressLineIndex);
                    String politicalDivision2 = cursor.isNull(politicalDivision2Index) ? null : cursor.getString(politicalDivision2Index);
                    String politicalDivision1 = cursor.isNull(politicalDivision1Index) ? null : cursor.getString(politicalDivision1Index);
                    String postcodePrimaryLow = cursor.isNull(postcodePrimaryLowIndex) ? null : cursor.getString(postcodePrimaryLowIndex);
                    String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
                    String lat = cursor.isNull(latIndex) ? null : cursor.getString(latIndex);
                    String lng = cursor.isNull(lngIndex) ? null : cursor.getString(lngIndex);
                    // index is the only integer field in the address group; the rest, including
                    // distance, lat and lng, are read as strings.
                    Integer index = cursor.isNull(indexColumnIndex) ? null : Integer.valueOf(cursor.getInt(indexColumnIndex));
                    String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                    addressKeyFormatModel = new AddressKeyFormatModel(locationName, locationType, distance, unitOfMeasurement, consigneeName, addressLine, politicalDivision2, politicalDivision1, postcodePrimaryLow, countryCode, lat, lng, index, phoneNumber);
                } else {
                    addressKeyFormatModel = null;
                }
                // The hours model is null only when all five of its columns are NULL; otherwise
                // each field is filled on its own and may itself be null.
                if (cursor.isNull(operatingHoursIndex) && cursor.isNull(openNextDayHoursIndex) && cursor.isNull(isBetweenWorkingHoursIndex) && cursor.isNull(standardHoursOfOperationIndex) && cursor.isNull(is24HoursIndex)) {
                    operatingHoursModel = null;
                } else {
                    String operatingHours = cursor.isNull(operatingHoursIndex) ? null : cursor.getString(operatingHoursIndex);
                    String openNextDayHours = cursor.isNull(openNextDayHoursIndex) ? null : cursor.getString(openNextDayHoursIndex);
                    Integer isBetweenWorkingHoursValue = cursor.isNull(isBetweenWorkingHoursIndex) ? null : Integer.valueOf(cursor.getInt(isBetweenWorkingHoursIndex));
                    Boolean isBetweenWorkingHours = isBetweenWorkingHoursValue != null ? Boolean.valueOf(isBetweenWorkingHoursValue.intValue() != 0) : null;
                    String standardHoursOfOperation = cursor.isNull(standardHoursOfOperationIndex) ? null : cursor.getString(standardHoursOfOperationIndex);
                    Integer is24HoursValue = cursor.isNull(is24HoursIndex) ? null : Integer.valueOf(cursor.getInt(is24HoursIndex));
                    // is24Hours uses the same NULL/0/non-zero mapping as the other flags, done
                    // inline inside the constructor call.
                    operatingHoursModel = new OperatingHoursModel(operatingHours, openNextDayHours, isBetweenWorkingHours, standardHoursOfOperation, is24HoursValue != null ? Boolean.valueOf(is24HoursValue.intValue() != 0) : null);
                }
                // Same rule for the deadline pair: air NULL with ground set gives a
                // DropOffDeadLineModel whose air time is null and whose ground time is the stored
                // value.
                if (cursor.isNull(latestAirDropOffTimeIndex) && cursor.isNull(latestGroundDropOffTimeIndex)) {
                    dropOffDeadLineModel = null;
                } else {
                    dropOffDeadLineModel = new DropOffDeadLineModel(cursor.isNull(latestAirDropOffTimeIndex) ? null : cursor.getString(latestAirDropOffTimeIndex), cursor.isNull(latestGroundDropOffTimeIndex) ? null : cursor.getString(latestGroundDropOffTimeIndex));
                }
                // Argument order differs from the column order: the address model comes second and
                // rawData third, so changes on either side must keep the constructor's parameter
                // order.
                dropLocationModel = new DropLocationModel(locationId, addressKeyFormatModel, rawData, isMyStore, isSelected, isMySavedLocation, operatingHoursModel, dropOffDeadLineModel, availableService, timeStamp);
            }
            return dropLocationModel;
        } finally {
            // Closing the cursor and releasing the query here runs on every exit path, including
            // exceptions, so the query cannot be reused once this call returns.
            cursor.close();
            this.sqlQuery.release();
        }
    }
}
