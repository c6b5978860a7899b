/*
 * Two locator values: DCO locations or DCR locations.
 */
package com.galberio.mobile.android.common;

public enum LocatorType {
	FROM_DCO_LOCATIONS, FROM_DCR_LOCATIONS
}
