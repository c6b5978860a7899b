/*
 * Response body pairing one location list with one charge record, both bound by Jackson to fixed
 * keys. Each field starts as a fresh empty instance, so the getters return non-null values unless
 * a setter stores null.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.base.WebServiceResponse;

public class DeliverToUPSRetailLocationResponse extends WebServiceResponse {

	private static final long serialVersionUID = 7535315198620357245L;

	/**
	 * Bound to the "Location" key; note that this class uses a single ChargeInformation, not a
	 * list.
	 */
	@JsonProperty("Location")
	private LocationList location = new LocationList();

	/**
	 * ChargeInformation
	 */
	@JsonProperty("ChargeInformation")
	private ChargeInformation chargeInformation = new ChargeInformation();

	/**
	 * @return the location
	 */
	public LocationList getLocation() {
		// Returns the held list object itself, not a copy.
		return location;
	}

	/**
	 * @param location the location to set
	 */
	public void setLocation(LocationList location) {
		this.location = location;
	}

	/**
	 * @return the chargeInformation
	 */
	public ChargeInformation getChargeInformation() {
		return chargeInformation;
	}

	/**
	 * @param chargeInformation the chargeInformation to set
	 */
	public void setChargeInformation(ChargeInformation chargeInformation) {
		this.chargeInformation = chargeInformation;
	}

}
