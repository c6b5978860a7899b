/*
 * Holds the five text parts of an origin address and turns them into XML or a short display
 * string. Every field starts empty. Empty fields are left out of the XML, except for the country
 * code.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class ShipFromAddress implements Serializable {
	private static final long serialVersionUID = -5439365629359545821L;
	private String town = "";
	private String city = "";
	private String stateProvinceCode = "";
	private String countryCode = "";
	private String postalCode = "";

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
	/**
	 * Joins the city and the country with one space. City "Lyon" and country "FR" give "Lyon FR";
	 * with both empty the result is a single space.
	 */
	public String getFormattedCityCountry() {

		StringBuilder sb = new StringBuilder();
		sb.append(city).append(" ").append(countryCode);
		return sb.toString();
	}
	/**
	 * True only when all five fields are empty; any single filled field makes it non-empty.
	 */
	public boolean isEmpty(){
		return (town.equals("") && city.equals("") && stateProvinceCode.equals("") && countryCode.equals("") && postalCode.equals(""));
	}
	/**
	 * Writes the children in the fixed order Town, City, StateProvinceCode, CountryCode,
	 * PostalCode, inside an element named by the caller.
	 */
	public String buildShipFromAddressRequestXML(String elementName, String tag) {
		
		String fullTag;
		StringBuilder strBld = new StringBuilder();
		
		strBld.append("<" + tag + ":" + elementName + ">");
		
		if (town.equals("") == false) {
			strBld.append("<" + tag + ":Town>");
			fullTag = "</" + tag + ":Town>";
			strBld.append(town);
			strBld.append(fullTag);
		}
		if ((city.equals("") == false)) {
			strBld.append("<" + tag + ":City>");
			fullTag = "</" + tag + ":City>";
			strBld.append(city);
			strBld.append(fullTag);
		}
		if (stateProvinceCode.equals("") == false) {
			strBld.append("<" + tag + ":StateProvinceCode>");
			fullTag = "</" + tag + ":StateProvinceCode>";
			strBld.append(stateProvinceCode);
			strBld.append(fullTag);
		}
		// CountryCode is the only child written without a check, so it appears even when empty.
		// For example, with only postalCode "12345" set, the output has an empty CountryCode
		// followed by PostalCode.
		strBld.append("<" + tag + ":CountryCode>");
		fullTag = "</" + tag + ":CountryCode>";
		strBld.append(countryCode);
		strBld.append(fullTag);
		if (postalCode.equals("") == false) {
			strBld.append("<" + tag + ":PostalCode>");
			fullTag = "</" + tag + ":PostalCode>";
			strBld.append(postalCode);
			strBld.append(fullTag);
		}	
		strBld.append("</" + tag + ":" + elementName + ">");
				
		return strBld.toString();
	}
}
