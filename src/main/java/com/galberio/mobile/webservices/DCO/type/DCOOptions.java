/*
 * Holds the DCO options: whether a DCO exists, its type, an address book entry and a retail
 * location, each under a capitalised JSON name, plus two further values with no @JsonProperty
 * name. The constructor gives every string "" and creates a fresh AddressBookEntry, so a new
 * instance holds no null fields.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DCOOptions {

	@JsonProperty("DCOExistsIndicator")
	private boolean DCOExistsIndicator;
	
	@JsonProperty("DCOType")
	private String dCOType;
	
	@JsonProperty("AddressEntry")
	private AddressBookEntry addressEntry;
	
	@JsonProperty("RetailLocationID")
	private String retailLocationID;
	
	private boolean pkgUpgradedToGroundIndicator;
	
	private String serviceCode;
	
	public DCOOptions()
	{
		DCOExistsIndicator =false;
		dCOType = "";
		addressEntry = new AddressBookEntry();
		retailLocationID = "";
		pkgUpgradedToGroundIndicator = false;
		serviceCode = "";
		
	}
	
	public String getdCOType() {
		return dCOType;
	}
	public void setdCOType(String DCOType) {
		this.dCOType = DCOType;
	}
	public AddressBookEntry getAddressEntry() {
		return addressEntry;
	}
	public void setAddressEntry(AddressBookEntry addressEntry) {
		this.addressEntry = addressEntry;
	}
	public String getRetailLocationID() {
		return retailLocationID;
	}
	public void setRetailLocationID(String retailLocationID) {
		this.retailLocationID = retailLocationID;
	}
	public boolean isPkgUpgradedToGroundIndicator() {
		return pkgUpgradedToGroundIndicator;
	}
	public void setPkgUpgradedToGroundIndicator(boolean pkgUpgradedToGroundIndicator) {
		this.pkgUpgradedToGroundIndicator = pkgUpgradedToGroundIndicator;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	/**
	 * Uses the get prefix for a boolean and reads the capitalised field; the setter below assigns
	 * it without this., since its parameter name differs in case.
	 */
	public boolean getDCOExistsIndicator() {
		return DCOExistsIndicator;
	}
	public void setDCOExistsIndicator(boolean dCOExistsIndicator) {
		DCOExistsIndicator = dCOExistsIndicator;
	}

	
}
