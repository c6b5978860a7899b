/*
 * Models a shipment's destination address and turns it into a namespaced XML fragment for a
 * request. Every text field starts as an empty string, which serves as the not-set marker. isEmpty
 * tests all five text fields against it, and the XML builder skips each optional element whose
 * value is empty. Callers fill the fields through the setters, then call
 * buildShipToAddressRequestXML with the wrapping element name and prefix.
 */
package com.galberio.mobile.webservices.tnt.type;

public class ShipToAddress implements java.io.Serializable {
	
	
	public ShipToAddress() {
		super();
		// The empty defaults keep the fields non-null, since isEmpty and the builder call equals
		// on each text field.
		this.residentialAddressIndicator = false;
		this.town = "";
		this.city = "";
		this.stateProvinceCode = "";
		this.countryCode = "";
		this.postalCode = "";
	}
	
	private boolean residentialAddressIndicator;
	private String town;
	private String city;
	private String stateProvinceCode;
	private String countryCode;
	private String postalCode;
	public String getTown() {
		return town;
	}
	public void setTown(String town) {
		this.town = town;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getStateProvinceCode() {
		return stateProvinceCode;
	}
	public void setStateProvinceCode(String stateProvinceCode) {
		this.stateProvinceCode = stateProvinceCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public boolean isResidentialAddressIndicator() {
		return residentialAddressIndicator;
	}
	public void setResidentialAddressIndicator(boolean residentialAddressIndicator) {
		this.residentialAddressIndicator = residentialAddressIndicator;
	}
	
	/**
	 * The residential flag is not checked, so an address with only that flag set still counts as
	 * empty.
	 */
	public boolean isEmpty(){
		return (this.town.equals("") &&
				this.city.equals("") && 
				this.stateProvinceCode.equals("") && 
				this.countryCode.equals("") &&
				this.postalCode.equals(""));
	}
	
	/**
	 * Joins with one space even when a part is empty: city Rome and code IT give "Rome IT", while
	 * an empty city gives " IT".
	 */
	public String getFormattedCityCountry() {
		return new StringBuilder().append(city).append(" ")
				.append(countryCode).toString();
	}
	
	/**
	 * Values are appended as given. For example, prefix ns, element ShipTo, city Rome and code IT
	 * yield <ns:ShipTo><ns:City>Rome</ns:City><ns:CountryCode>IT</ns:CountryCode></ns:ShipTo>.
	 */
	public String buildShipToAddressRequestXML(String attributeName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + attributeName + ">");

		if (!this.town.equals("")) {
			sb.append("<" + namespace + ":" + "Town" + ">");
			sb.append(this.town);
			sb.append("</" + namespace + ":" + "Town" + ">");
		}
		if (!this.city.equals("")) {
			sb.append("<" + namespace + ":" + "City" + ">");
			sb.append(this.city);
			sb.append("</" + namespace + ":" + "City" + ">");
		}
		if (!this.stateProvinceCode.equals("")) {
			sb.append("<" + namespace + ":" + "StateProvinceCode" + ">");
			sb.append(this.stateProvinceCode);
			sb.append("</" + namespace + ":" + "StateProvinceCode" + ">");
		}
		
		// CountryCode is written unconditionally, so an empty code still produces an empty
		// element.
		sb.append("<" + namespace + ":" + "CountryCode" + ">");
        sb.append(this.countryCode);
        sb.append("</" + namespace + ":" + "CountryCode" + ">");
		
		if (!this.postalCode.equals("")) {
			sb.append("<" + namespace + ":" + "PostalCode" + ">");
			sb.append(this.postalCode);
			sb.append("</" + namespace + ":" + "PostalCode" + ">");
		}
		
		// This element appears only when the flag is true, and then holds the text true.
		if (this.residentialAddressIndicator) {
			sb.append("<" + namespace + ":" + "ResidentialAddressIndicator" + ">");
			sb.append(this.residentialAddressIndicator);
			sb.append("</" + namespace + ":" + "ResidentialAddressIndicator" + ">");
		}

		sb.append("</" + namespace + ":" + attributeName + ">");

		return sb.toString();
	}
}
