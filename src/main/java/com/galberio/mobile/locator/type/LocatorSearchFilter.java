/*
 * Holds four search-filter values as strings bound to JSON keys; each starts empty and the class
 * has no accessors.
 */
package com.galberio.mobile.locator.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class LocatorSearchFilter implements Serializable
{
	@JsonProperty("DCRIndicator")
	private String dcrIndicator = "";
	@JsonProperty("ShippingAvailabilityIndicator")
	private String shippingAvailabilityIndicator = "";
	@JsonProperty("ShipperPreparationDelay")
	private String shipperPreparationDelay = "";
	@JsonProperty("ClickAndCollectSortWithDistance")
	private String clickAndCollectSortWithDistance = "";
}
