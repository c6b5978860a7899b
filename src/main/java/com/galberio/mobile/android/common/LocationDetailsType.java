/*
 * Three values naming where location details come from.
 */
package com.galberio.mobile.android.common;

public enum LocationDetailsType {
    FROM_LOCATIONS, FROM_TRACKING, FROM_UPS_ACCESS_POINTS
}
