package app.storelocator.dao;

import com.galberio.mobile.android.pelvavik.storelocatore.model.AddressKeyFormatModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropOffDeadLineModel;
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel;

/**
 * Same column list and binding as ReplaceLocationInsert, but with INSERT OR ABORT. On a uniqueness
 * conflict the statement fails and the stored row is left unchanged, unlike the replace variant.
 */
public final class AbortLocationInsert extends b3.k_2 {

    public AbortLocationInsert(b3.s_2 database) {
        super(database, 0);
    }

    @Override // b3.k_2
    public final String b() {
        // The column order and placeholder count must match ReplaceLocationInsert and the slot
        // numbers in d(). Any schema change has to be applied to all three.
        return "INSERT OR ABORT INTO `store_locator` (`locationId`,`rawData`,`isMyStore`,`isSelected`,`isMySavedLocation`,`availableService`,`timeStamp`,`locationName`,`locationType`,`distance`,`unitOfMeasurement`,`consigneeName`,`addressLine`,`politicalDivision2`,`politicalDivision1`,`postcodePrimaryLow`,`countryCode`,`lat`,`lng`,`index`,`phoneNumber`,`operatingHours`,`openNextDayHours`,`isBetweenWorkingHours`,`standardHoursOfOperation`,`is24Hours`,`latestAirDropOffTime`,`latestGroundDropOffTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
        // Slot 1 has no null check, unlike every other slot.
        statement.m0(1, dropLocationModel.getLocationId());
        if (dropLocationModel.getRawData() == null) {
            statement.P0(2);
        } else {
            statement.m0(2, dropLocationModel.getRawData());
        }
        // A null Boolean goes through P0 and never becomes 0, so null and false stay different
        // values in the table.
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
        // On both branches each of slots 8–21 gets one call, whether the address model or any
        // single field is null.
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
                // Index is the one address field bound as an int through A0.
                statement.A0(20, addressKeyFormat.getIndex().intValue());
            }
            if (addressKeyFormat.getPhoneNumber() == null) {
                statement.P0(21);
            } else {
                statement.m0(21, addressKeyFormat.getPhoneNumber());
            }
        } else {
            // A missing address model is stored the same way as an address model whose fields are
            // all null.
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
        // Slots 22–26 hold the operating-hours fields; 24 and 26 are Booleans stored as 1/0.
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
        // Slots 27–28 hold the drop-off deadline fields.
        DropOffDeadLineModel dropOffDeadLineModel = dropLocationModel.getDropOffDeadLineModel();
        if (dropOffDeadLineModel != null) {
            if (dropOffDeadLineModel.getLatestAirDropOffTime() == null) {
                statement.P0(27);
            } else {
                statement.m0(27, dropOffDeadLineModel.getLatestAirDropOffTime());
            }
            if (dropOffDeadLineModel.getLatestGroundDropOffTime() == null) {
                statement.P0(28);
                // These early returns keep the fallback P0 calls for slots 27–28 below from
                // running after values were already bound.
                return;
            } else {
                statement.m0(28, dropOffDeadLineModel.getLatestGroundDropOffTime());
                return;
            }
        }
        // Reached only when the deadline model is null.
        statement.P0(27);
        statement.P0(28);
    }
}
