package app.storelocator.dao;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel;

/**
 * Writes one DropLocationModel into store_locator with INSERT OR REPLACE. On a uniqueness conflict
 * SQLite drops the existing row and inserts this one, so every column takes the value bound in
 * d(), including NULLs.
 */
public final class ReplaceLocationInsert extends b3.k_2 {

    public ReplaceLocationInsert(b3.s_2 database) {
        super(database);
    }

    @Override // b3.k_2
    public final String b() {
        // Lists 28 columns and 28 placeholders, and placeholder n belongs to column n. Adding,
        // removing or reordering a column means changing this list and the slot numbers in d()
        // together, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `store_locator` (`locationId`,`rawData`,`isMyStore`,`isSelected`,`isMySavedLocation`,`availableService`,`timeStamp`,`locationName`,`locationType`,`distance`,`unitOfMeasurement`,`consigneeName`,`addressLine`,`politicalDivision2`,`politicalDivision1`,`postcodePrimaryLow`,`countryCode`,`lat`,`lng`,`index`,`phoneNumber`,`operatingHours`,`openNextDayHours`,`isBetweenWorkingHours`,`standardHoursOfOperation`,`is24Hours`,`latestAirDropOffTime`,`latestGroundDropOffTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the model's values to the placeholders in the column order of b(); booleans are stored as 1/0.
    @Override // b3.k_2
    public final void d(h3.f_2 statement, Object entity) {
        Integer myStoreFlag;
        Integer selectedFlag;
        Integer savedLocationFlag;
        Integer betweenWorkingHoursFlag;
        Integer is24HoursFlag;
        DropLocationModel dropLocationModel = (DropLocationModel) entity;
        // Slot 1 is the only one with no null branch: getLocationId() is passed to m0 as is, while
        // every other slot has a P0 path for null.
        statement.m0(1, dropLocationModel.getLocationId());
        if (dropLocationModel.getRawData() == null) {
            statement.P0(2);
        } else {
            statement.m0(2, dropLocationModel.getRawData());
        }
        // A null Boolean stays separate from false: null goes through P0, while true and false go
        // through A0 as 1 and 0.
        Boolean isMyStore = dropLocationModel.isMyStore();
        if (isMyStore == null) {
            myStoreFlag = null;
        } else {
            myStoreFlag = Integer.valueOf(isMyStore.booleanValue() ? 1 : 0);
        }
        if (myStoreFlag == null) {
            statement.P0(3);
        } else {
            statement.A0(3, myStoreFlag.intValue());
        }
        Boolean isSelected = dropLocationModel.isSelected();
        if (isSelected == null) {
            selectedFlag = null;
        } else {
            selectedFlag = Integer.valueOf(isSelected.booleanValue() ? 1 : 0);
        }
        if (selectedFlag == null) {
            statement.P0(4);
        } else {
            statement.A0(4, selectedFlag.intValue());
        }
        Boolean isMySavedLocation = dropLocationModel.isMySavedLocation();
        if (isMySavedLocation == null) {
            savedLocationFlag = null;
        } else {
            savedLocationFlag = Integer.valueOf(isMySavedLocation.booleanValue() ? 1 : 0);
        }
        if (savedLocationFlag == null) {
            statement.P0(5);
        } else {
            statement.A0(5, savedLocationFlag.intValue());
        }
        if (dropLocationModel.getAvailableService() == null) {
            statement.P0(6);
        } else {
            statement.m0(6, dropLocationModel.getAvailableService());
        }
        if (dropLocationModel.getTimeStamp() == null) {
            statement.P0(7);
        } else {
            statement.m0(7, dropLocationModel.getTimeStamp());
        }
        // Slots 8–21 come from the nested address model. Both branches touch every one of these
        // slots, so each of the 28 placeholders gets exactly one call whatever is null.
        AddressKeyFormatModel addressKeyFormat = dropLocationModel.getAddressKeyFormat();
        if (addressKeyFormat != null) {
            if (addressKeyFormat.getLocationName() == null) {
                statement.P0(8);
            } else {
                statement.m0(8, addressKeyFormat.getLocationName());
            }
            if (addressKeyFormat.getLocationType() == null) {
                statement.P0(9);
            } else {
                statement.m0(9, addressKeyFormat.getLocationType());
            }
            if (addressKeyFormat.getDistance() == null) {
                statement.P0(10);
            } else {
                statement.m0(10, addressKeyFormat.getDistance());
            }
            if (addressKeyFormat.getUnitOfMeasurement() == null) {
                statement.P0(11);
            } else {
                statement.m0(11, addressKeyFormat.getUnitOfMeasurement());
            }
            if (addressKeyFormat.getConsigneeName() == null) {
                statement.P0(12);
            } else {
                statement.m0(12, addressKeyFormat.getConsigneeName());
            }
            if (addressKeyFormat.getAddressLine() == null) {
                statement.P0(13);
            } else {
                statement.m0(13, addressKeyFormat.getAddressLine());
            }
            if (addressKeyFormat.getPoliticalDivision2() == null) {
                statement.P0(14);
            } else {
                statement.m0(14, addressKeyFormat.getPoliticalDivision2());
            }
            if (addressKeyFormat.getPoliticalDivision1() == null) {
                statement.P0(15);
            } else {
                statement.m0(15, addressKeyFormat.getPoliticalDivision1());
            }
            if (addressKeyFormat.getPostcodePrimaryLow() == null) {
                statement.P0(16);
            } else {
                statement.m0(16, addressKeyFormat.getPostcodePrimaryLow());
            }
            if (addressKeyFormat.getCountryCode() == null) {
                statement.P0(17);
            } else {
                statement.m0(17, addressKeyFormat.getCountryCode());
            }
            if (addressKeyFormat.getLat() == null) {
                statement.P0(18);
            } else {
                statement.m0(18, addressKeyFormat.getLat());
            }
            if (addressKeyFormat.getLng() == null) {
                statement.P0(19);
            } else {
                statement.m0(19, addressKeyFormat.getLng());
            }
            if (addressKeyFormat.getIndex() == null) {
                statement.P0(20);
            } else {
                // Index is the only address field passed as an int through A0; the other address
                // fields go through m0.
                statement.A0(20, addressKeyFormat.getIndex().intValue());
            }
            if (addressKeyFormat.getPhoneNumber() == null) {
                statement.P0(21);
            } else {
                statement.m0(21, addressKeyFormat.getPhoneNumber());
            }
        } else {
            // A missing address model puts all fourteen address columns through P0, the same as if
            // each field were null.
            statement.P0(8);
            statement.P0(9);
            statement.P0(10);
            statement.P0(11);
            statement.P0(12);
            statement.P0(13);
            statement.P0(14);
            statement.P0(15);
            statement.P0(16);
            statement.P0(17);
            statement.P0(18);
            statement.P0(19);
            statement.P0(20);
            statement.P0(21);
        }
        // Slots 22–26 follow the same pattern for the operating-hours model, with two Boolean
        // columns (24 and 26) stored as 1/0.
        OperatingHoursModel operatingHourModel = dropLocationModel.getOperatingHourModel();
        if (operatingHourModel != null) {
            if (operatingHourModel.getOperatingHours() == null) {
                statement.P0(22);
            } else {
                statement.m0(22, operatingHourModel.getOperatingHours());
            }
            if (operatingHourModel.getOpenNextDayHours() == null) {
                statement.P0(23);
            } else {
                statement.m0(23, operatingHourModel.getOpenNextDayHours());
            }
            Boolean isBetweenWorkingHours = operatingHourModel.isBetweenWorkingHours();
            if (isBetweenWorkingHours == null) {
                betweenWorkingHoursFlag = null;
            } else {
                betweenWorkingHoursFlag = Integer.valueOf(isBetweenWorkingHours.booleanValue() ? 1 : 0);
            }
            if (betweenWorkingHoursFlag == null) {
                statement.P0(24);
            } else {
                statement.A0(24, betweenWorkingHoursFlag.intValue());
            }
            if (operatingHourModel.getStandardHoursOfOperation() == null) {
                statement.P0(25);
            } else {
                statement.m0(25, operatingHourModel.getStandardHoursOfOperation());
            }
            Boolean is24Hours = operatingHourModel.is24Hours();
            if (is24Hours == null) {
                is24HoursFlag = null;
            } else {
                is24HoursFlag = Integer.valueOf(is24Hours.booleanValue() ? 1 : 0);
            }
            if (is24HoursFlag == null) {
                statement.P0(26);
            } else {
                statement.A0(26, is24HoursFlag.intValue());
            }
        } else {
            statement.P0(22);
            statement.P0(23);
            statement.P0(24);
            statement.P0(25);
            statement.P0(26);
        }
        // Slots 27–28 come from the drop-off deadline model.
        DropOffDeadLineModel dropOffDeadLineModel = dropLocationModel.getDropOffDeadLineModel();
        if (dropOffDeadLineModel != null) {
            if (dropOffDeadLineModel.getLatestAirDropOffTime() == null) {
                statement.P0(27);
            } else {
                statement.m0(27, dropOffDeadLineModel.getLatestAirDropOffTime());
            }
            if (dropOffDeadLineModel.getLatestGroundDropOffTime() == null) {
                statement.P0(28);
                // Both branches return so that the fallback P0 calls for slots 27–28 below run
                // only when the deadline model itself is null.
                return;
            } else {
                statement.m0(28, dropOffDeadLineModel.getLatestGroundDropOffTime());
                return;
            }
        }
        // Reached only when getDropOffDeadLineModel() returned null.
        statement.P0(27);
        statement.P0(28);
    }
}
