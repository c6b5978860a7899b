/*
 * Records the device's last known location and a location status bit mask during profiling, then
 * copies them into a field map. collect reads the location from the profile data and keeps each
 * value as a string in instance fields, and addFields later puts those strings into the caller's
 * map. If collect has not run, or found no config or no location, the fields are still null and
 * addFields puts null values under the location keys.
 */
package com.tortazo.dalsalio.tmxprofiling;

import java.util.Map;

/**
 * This collector is responsible for collecting all geo information.
 *
 */

public class LocationCollector extends ProfileCollector {
    /**
     * These three flags are distinct bits OR-ed into mockStatus, so its value always lies between
     * 0 and 7.
     */
    public static final int MOCK_STATUS_FLAG = 4;
    public static final int PROVIDER_FLAG = 1;
    public static final int GPS_FLAG = 2;
    private String latitude;
    private String longitude;
    private String altitude;
    private String accuracy;
    private String verticalAccuracy;
    private String mockStatus;

    public LocationCollector(long startTime, boolean testMode) {
        super(startTime, testMode);
    }

    @Override
    public CollectorType getCollectorType() {
        return CollectorType.COLLECTOR_TYPE_LOCATION;
    }

    @Override
    public void addFields(final Map<String, String> newFields) {
        // A null map is ignored, so nothing is written and no exception is thrown.
        if (newFields == null) {
            return;
        }
        newFields.put(FirebaseKeys.LOCATION_LATITUDE.getKey(), latitude);
        newFields.put(FirebaseKeys.LOCATION_LONGITUDE.getKey(), longitude);
        newFields.put(FirebaseKeys.LOCATION_ALTITUDE.getKey(), altitude);
        newFields.put(FirebaseKeys.LOCATION_ACCURACY.getKey(), accuracy);
        newFields.put(FirebaseKeys.LOCATION_VERTICAL_ACCURACY.getKey(), verticalAccuracy);
        newFields.put(FirebaseKeys.LOCATION_MOCK_STATUS.getKey(), mockStatus);
    }

    @Override
    public void collect(final ProfileData iProfileData, final Map<String, String> oProfileResponse) throws InterruptedException {

        // Both the config and the location are required; otherwise the fields keep whatever the
        // previous collect call set.
        if ((iProfileData.getConfig()!=null) && (iProfileData.getLocation() != null)) {
            latitude = String.valueOf(iProfileData.getLocation().latitude);
            longitude = String.valueOf(iProfileData.getLocation().longitude);
            altitude = String.valueOf(iProfileData.getLocation().altitude);
            // The accuracy values are compared with null, so a missing accuracy is stored as an
            // empty string instead of the text "null" that String.valueOf would produce.
            accuracy =((iProfileData.getLocation().accuracy==null)? "": String.valueOf(iProfileData.getLocation().accuracy)) ;
            verticalAccuracy = ((iProfileData.getLocation().verticalAccuracy==null) ? "": String.valueOf(iProfileData.getLocation().verticalAccuracy));
            // Example: GPS enabled, not from a provider and reported as mock gives 0 | 2 | 4 = 6,
            // stored as "6".
            int mockStatusNumber = 0;
            if (LocaleUtil.isGpsEnabled(iProfileData.getConfig())) {
                mockStatusNumber = mockStatusNumber | GPS_FLAG;
            }
            if (iProfileData.getLocation().fromProvider) {
                mockStatusNumber = mockStatusNumber | PROVIDER_FLAG;
            }
            if (iProfileData.getLocation().isMock) {
                mockStatusNumber = mockStatusNumber | MOCK_STATUS_FLAG;
            }
            mockStatus = String.valueOf(mockStatusNumber);
        }
    }
}
