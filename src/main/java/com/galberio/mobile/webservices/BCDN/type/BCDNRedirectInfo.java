/*
 * Holds redirect details: a company name, a location ID and a pick-up date, all empty strings at
 * construction, plus an Address in upsApAddress that the constructor creates. A getter on a new
 * instance therefore never returns null.
 */
package com.galberio.mobile.webservices.BCDN.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

public class BCDNRedirectInfo implements Serializable{

	private static final long serialVersionUID = 635669816631142504L;
	private String companyName;
	private String locationID;
	private String pickUpDate;
	private Address upsApAddress;
	
	public BCDNRedirectInfo() {
		this.companyName="";
		this.locationID="";
		this.pickUpDate="";
		// Each instance gets its own Address, so changes made through getUpsApAddress affect only
		// this redirect unless setUpsApAddress later shares one.
		this.upsApAddress = new Address();
	}
	
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getLocationID() {
		return locationID;
	}
	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}
	public String getPickUpDate() {
		return pickUpDate;
	}
	public void setPickUpDate(String pickUpDate) {
		this.pickUpDate = pickUpDate;
	}
	public Address getUpsApAddress() {
		return upsApAddress;
	}
	public void setUpsApAddress(Address upsApAddress) {
		this.upsApAddress = upsApAddress;
	}

}
