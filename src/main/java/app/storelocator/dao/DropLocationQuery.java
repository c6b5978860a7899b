/*
 * Runs a Room query and turns the first result row, if any, into a single DropLocationModel.
 * Column positions are looked up by name once. The callable then reads top-level fields, converts
 * integer flag columns into nullable Booleans and assembles three embedded groups: address,
 * operating hours and drop-off deadlines. Each group becomes null only when all of its columns are
 * NULL. The cursor is closed and the RoomSQLiteQuery released in finally, so each instance serves
 * one call.
 */
package app.storelocator.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel;

import java.util.concurrent.Callable;

public final class DropLocationQuery implements Callable {

	public DropLocationQuery(DropLocationDao dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}

	/**
	 * Returns the mapped model, or null when the query yields no rows; a missing column or a
	 * failed read throws after the cursor and query are released.
	 */
	public final Object call() {

		RoomDatabase db;
		RoomSQLiteQuery query;
		Cursor cursor;
		DropLocationModel dropLocationModel;
		db = this.dao.db;
		query = this.query;
		// The false argument asks DBUtil not to copy the cursor, so rows are read straight from
		// the live database cursor.
		cursor = DBUtil.query(db, query, false);

		try {
			// Each lookup throws if the query's result lacks that column name, so the SELECT must
			// expose every column named here.
			final int locationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
			final int rawDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawData");
			final int isMyStoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMyStore");
			final int isSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
			final int isMySavedLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isMySavedLocation");
			final int availableServiceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availableService");
			final int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
			final int locationNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
			final int locationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locationType");
			final int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
			final int unitOfMeasurementIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unitOfMeasurement");
			final int consigneeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "consigneeName");
			final int addressLineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine");
			final int politicalDivision2Index = CursorUtil.getColumnIndexOrThrow(cursor, "politicalDivision2");
			final int politicalDivision1Index = CursorUtil.getColumnIndexOrThrow(cursor, "politicalDivision1");
			final int postcodePrimaryLowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "postcodePrimaryLow");
			final int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
			final int latIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat");
			final int lngIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lng");
			final int indexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
			final int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
			final int operatingHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operatingHours");
			final int openNextDayHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openNextDayHours");
			final int isBetweenWorkingHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isBetweenWorkingHours");
			final int standardHoursOfOperationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "standardHoursOfOperation");
			final int is24HoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is24Hours");
			final int latestAirDropOffTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestAirDropOffTime");
			final int latestGroundDropOffTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestGroundDropOffTime");

			// Stays null unless a first row exists, which makes an empty result return null rather
			// than throw.
			dropLocationModel = null;

			// Only the first row is mapped; any further rows the query returns are ignored.
			if (cursor.moveToFirst()) {

				final String locationId;
				final String rawData;
				final Integer isMyStoreValue;
				final Boolean isMyStore;
				final Integer isSelectedValue;
				final Boolean isSelected;
				final Integer isMySavedLocationValue;
				final Boolean isMySavedLocation;
				final String availableService;
				final String timeStamp;
				AddressKeyFormatModel addressModel;
				OperatingHoursModel operatingHoursModel;
				DropOffDeadLineModel dropOffDeadLineModel;

				// Read with no NULL check, unlike the other top-level columns.
				locationId = cursor.getString(locationIdIndex);

				if (cursor.isNull(rawDataIndex)) {
					rawData = null;
				} else {
					rawData = cursor.getString(rawDataIndex);
				}

				// SQLite stores these flags as integers, so each is read as an Integer first to
				// keep NULL apart from 0.
				if (cursor.isNull(isMyStoreIndex)) {
					isMyStoreValue = null;
				} else {
					isMyStoreValue = Integer.valueOf(cursor.getInt(isMyStoreIndex));
				}
				// Any nonzero value counts as true: 1 or 2 gives TRUE, 0 gives FALSE and NULL
				// stays null.
				isMyStore = isMyStoreValue == null ? null : Boolean.valueOf(isMyStoreValue.intValue() != 0);

				if (cursor.isNull(isSelectedIndex)) {
					isSelectedValue = null;
				} else {
					isSelectedValue = Integer.valueOf(cursor.getInt(isSelectedIndex));
				}
				isSelected = isSelectedValue == null ? null : Boolean.valueOf(isSelectedValue.intValue() != 0);

				if (cursor.isNull(isMySavedLocationIndex)) {
					isMySavedLocationValue = null;
				} else {
					isMySavedLocationValue = Integer.valueOf(cursor.getInt(isMySavedLocationIndex));
				}
				isMySavedLocation = isMySavedLocationValue == null ? null : Boolean.valueOf(isMySavedLocationValue.intValue() != 0);

				if (cursor.isNull(availableServiceIndex)) {
					availableService = null;
				} else {
					availableService = cursor.getString(availableServiceIndex);
				}
				if (cursor.isNull(timeStampIndex)) {
					timeStamp = null;
				} else {
					timeStamp = cursor.getString(timeStampIndex);
				}

				// the embedded address is absent when all of its columns are null
				if (cursor.isNull(locationNameIndex)
						&& cursor.isNull(locationTypeIndex)
						&& cursor.isNull(distanceIndex)
						&& cursor.isNull(unitOfMeasurementIndex)
						&& cursor.isNull(consigneeNameIndex)
						&& cursor.isNull(addressLineIndex)
						&& cursor.isNull(politicalDivision2Index)
						&& cursor.isNull(politicalDivision1Index)
						&& cursor.isNull(postcodePrimaryLowIndex)
						&& cursor.isNull(countryCodeIndex)
						&& cursor.isNull(latIndex)
						&& cursor.isNull(lngIndex)
						&& cursor.isNull(indexIndex)
						&& cursor.isNull(phoneNumberIndex)
				) {
					addressModel = null;
				} else {
					// Once the group exists, each column is still read separately, so a partly
					// filled address keeps NULL in its unset fields.
					final String locationName = cursor.isNull(locationNameIndex) ? null : cursor.getString(locationNameIndex);
					final String locationType = cursor.isNull(locationTypeIndex) ? null : cursor.getString(locationTypeIndex);
					final String distance = cursor.isNull(distanceIndex) ? null : cursor.getString(distanceIndex);
					final String unitOfMeasurement = cursor.isNull(unitOfMeasurementIndex) ? null : cursor.getString(unitOfMeasurementIndex);
					final String consigneeName = cursor.isNull(consigneeNameIndex) ? null : cursor.getString(consigneeNameIndex);
					final String addressLine = cursor.isNull(addressLineIndex) ? null : cursor.getString(addressLineIndex);
					final String politicalDivision2 = cursor.isNull(politicalDivision2Index) ? null : cursor.getString(politicalDivision2Index);
					final String politicalDivision1 = cursor.isNull(politicalDivision1Index) ? null : cursor.getString(politicalDivision1Index);
					final String postcodePrimaryLow = cursor.isNull(postcodePrimaryLowIndex) ? null : cursor.getString(postcodePrimaryLowIndex);
					final String countryCode = cursor.isNull(countryCodeIndex) ? null : cursor.getString(countryCodeIndex);
					final String lat = cursor.isNull(latIndex) ? null : cursor.getString(latIndex);
					final String lng = cursor.isNull(lngIndex) ? null : cursor.getString(lngIndex);
					// Read as an integer, unlike its neighbours, and kept nullable as an Integer.
					final Integer index = cursor.isNull(indexIndex) ? null : Integer.valueOf(cursor.getInt(indexIndex));
					final String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);

					// Constructor arguments follow the column order checked above, so a column
					// added to the group must be added to both the NULL test and this call.
					addressModel = new AddressKeyFormatModel(locationName, locationType, distance, unitOfMeasurement, consigneeName, addressLine,
							politicalDivision2, politicalDivision1, postcodePrimaryLow, countryCode, lat, lng, index, phoneNumber);
				}

				// The operating-hours group is null only when all five of its columns are NULL;
				// one non-NULL column creates the model.
				if (cursor.isNull(operatingHoursIndex)
						&& cursor.isNull(openNextDayHoursIndex)
						&& cursor.isNull(isBetweenWorkingHoursIndex)
						&& cursor.isNull(standardHoursOfOperationIndex)
						&& cursor.isNull(is24HoursIndex)) {
					operatingHoursModel = null;
				} else {
					final String operatingHours = cursor.isNull(operatingHoursIndex) ? null : cursor.getString(operatingHoursIndex);
					final String openNextDayHours = cursor.isNull(openNextDayHoursIndex) ? null : cursor.getString(openNextDayHoursIndex);
					final Integer isBetweenWorkingHoursValue;
					final Boolean isBetweenWorkingHours;
					final String standardHoursOfOperation;
					final Integer is24HoursValue;
					final Boolean is24Hours;

					if (cursor.isNull(isBetweenWorkingHoursIndex)) {
						isBetweenWorkingHoursValue = null;
					} else {
						isBetweenWorkingHoursValue = Integer.valueOf(cursor.getInt(isBetweenWorkingHoursIndex));
					}
					// Same mapping as the top-level flags: nonzero is TRUE, 0 is FALSE, NULL stays
					// null.
					isBetweenWorkingHours = isBetweenWorkingHoursValue == null ? null : Boolean.valueOf(isBetweenWorkingHoursValue.intValue() != 0);

					standardHoursOfOperation = cursor.isNull(standardHoursOfOperationIndex) ? null : cursor.getString(standardHoursOfOperationIndex);

					if (cursor.isNull(is24HoursIndex)) {
						is24HoursValue = null;
					} else {
						is24HoursValue = Integer.valueOf(cursor.getInt(is24HoursIndex));
					}
					// Same integer-to-Boolean rule, applied to the 24-hour flag.
					is24Hours = is24HoursValue == null ? null : Boolean.valueOf(is24HoursValue.intValue() != 0);

					operatingHoursModel = new OperatingHoursModel(operatingHours, openNextDayHours, isBetweenWorkingHours, standardHoursOfOperation, is24Hours);
				}

				// The deadline model exists if either drop-off time column holds a value; for
				// example, only a ground time yields a model with a null air time.
				if (cursor.isNull(latestAirDropOffTimeIndex) && cursor.isNull(latestGroundDropOffTimeIndex)) {
					dropOffDeadLineModel = null;
				} else {
					final String latestAirDropOffTime = cursor.isNull(latestAirDropOffTimeIndex) ? null : cursor.getString(latestAirDropOffTimeIndex);
					final String latestGroundDropOffTime = cursor.isNull(latestGroundDropOffTimeIndex) ? null : cursor.getString(latestGroundDropOffTimeIndex);

					dropOffDeadLineModel = new DropOffDeadLineModel(latestAirDropOffTime, latestGroundDropOffTime);
				}

				// Any embedded group that was all NULL is passed here as null rather than as an
				// empty model.
				dropLocationModel = new DropLocationModel(locationId, addressModel, rawData, isMyStore, isSelected, isMySavedLocation,
						operatingHoursModel, dropOffDeadLineModel, availableService, timeStamp);
			}
		} finally {
			// Runs on both success and failure, so the cursor is closed before the query object is
			// handed back.
			cursor.close();
			// After release the RoomSQLiteQuery and its bound arguments must not be reused by this
			// instance.
			query.release();
		}

		return dropLocationModel;
	}

	public final DropLocationDao dao;
	public final RoomSQLiteQuery query;
}
