package com.tortazo.dalsalio.tmxprofiling;

import android.location.Location;

import java.lang.reflect.Method;

/**
 * Looks up Location methods by reflection so the class loads on API levels that lack some of them;
 * a missing method is expected to leave its field empty and its call to yield null.
 */
public class LocationMockDetector extends BaseDeviceInfo {

    private static final Method isFromMockProviderMethod =
            findMethod( Location.class, "isFromMockProvider" );
    private static final Method isMockMethod =
            findMethod( Location.class, "isMock" );

    private static final Method hasVerticalAccuracyMethod =
            findMethod( Location.class, "hasVerticalAccuracy" );

    private static final Method getVerticalAccuracyMetersMethod =
            findMethod( Location.class, "getVerticalAccuracyMeters" );

    /**
     * Is the provided location object from a mock location provider.
     *
     * @param location Provided location to check.
     * @return If location object provided is from a mock location provider.
     */
    public static boolean isMockLocation(Location location) {
        boolean mockLocation = false;

        if( location == null ) {
            LogHelper.logInfo(TAG, "Null context");
        } else {

            Boolean isFromMockProvider =
                    invokeMethod(location, isFromMockProviderMethod);

            Boolean isMock =
                    invokeMethod(location, isMockMethod);

            // A null result, from a missing method or a failed call, counts as not mock, so only
            // an explicit true from either check marks the location.
            boolean isMockLocation =
                    isMock != null && isMock;

            boolean isFromMockProviderLocation =
                    isFromMockProvider != null && isFromMockProvider;

            // Both checks are combined because either one may be unavailable on a given platform
            // level; one true is enough.
            mockLocation = isMockLocation || isFromMockProviderLocation;
        }

        return  mockLocation;
    }

    /**
     * Get location accuracy vertical
     *
     * @param location location to check
     * @return location vertical accuracy (or null)
     */
    public static Float getVerticalAccuracy( Location location ) {
        if( location == null ) {
            return null;
        }

        Float verticalAccuracyMeters = null;
        // The accuracy value is read only when the location reports having one; otherwise null is
        // returned rather than a meaningless default.
        Boolean hasVerticalAccuracy = invokeMethod(location, hasVerticalAccuracyMethod);
        if(hasVerticalAccuracy !=null && hasVerticalAccuracy) {
            verticalAccuracyMeters = invokeMethod(location, getVerticalAccuracyMetersMethod);
        }

        return verticalAccuracyMeters;
    }

    /** Log tag */
    private static final String TAG = LogHelper.getTag(LocationMockDetector.class);
}
