package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.DCO.type.LocationList;
import com.galberio.mobile.webservices.base.WebServiceResponse;

import java.util.ArrayList;

/**
 * The field name keeps the upper-case "UPSLocation", so the accessors are named getUPSLocation and
 * setUPSLocation. JSON mapping uses the annotation, not the field name.
 */
public class DCOWillCallResponse extends WebServiceResponse {

	/**
	 * DCOWillCallResponse.java serialVersionUID
	 */
	private static final long serialVersionUID = 5479724568933697183L;

	/**
	 * DCOWillCallResponse.java UPSLocation
	 */
	@JsonProperty(value = "UPSLocation")
	private LocationList UPSLocation = new LocationList();

	/**
	 * DCOWillCallResponse.java ChargeInformation
	 */
	@JsonProperty(value = "ChargeInformation")
	private ArrayList<ChargeInformation> chargeInformation = new ArrayList<ChargeInformation>();

	/**
	 * method getter to get the ChargeInformation.
	 * 
	 * @return ChargeInformation - Returns ChargeInformation.
	 */
	public ArrayList<ChargeInformation> getChargeInformation() {
		// Returns the live list, so changes made through it change this response.
		return chargeInformation;
	}

	/**
	 * method setter to set ChargeInformation
	 * 
	 * @param ChargeInformation
	 *            - sets to System.
	 */
	public void setChargeInformation(ArrayList<ChargeInformation> chargeInformation) {
		this.chargeInformation = chargeInformation;
	}

	/**
	 * @return the uPSLocation
	 */
	public LocationList getUPSLocation() {
		return UPSLocation;
	}

	/**
	 * @param uPSLocation the uPSLocation to set
	 */
	public void setUPSLocation(LocationList uPSLocation) {
		UPSLocation = uPSLocation;
	}

	
}
