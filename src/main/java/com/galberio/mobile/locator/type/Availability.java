/*
 * Groups two availability records. It has no constructor that creates them, so both stay null
 * unless the JSON supplies them.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Availability implements Serializable {

	@JsonProperty("DCRAvailability")
	private AvailabilityInfo dcrAvailability = null;

	@JsonProperty("ShippingAvailability")
	private AvailabilityInfo shippingAvailability = null;
}
