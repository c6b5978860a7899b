/*
 * Holds a postal code and country code for a track request. Jackson writes them under the names
 * PostalCode and CountryCode, and the class can also render itself as a namespaced XML fragment.
 * The empty string means "not set": isEmpty and buildAddressRequestXML both compare the fields
 * with "", so neither field should be set to null.
 */
package com.galberio.mobile.webservices.track.request.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class AddressRequest implements Serializable
{

	private static final long serialVersionUID = -7104886898365215422L;

	/**
	 * Fields
	 */
	
	private String postalCode;
	private String countryCode;

	/**
	 * Default Constructor. initialize all the fields to empty string.
	 */
	public AddressRequest()
	{
		this.postalCode = "";
		this.countryCode = "";
	}

	@JsonProperty("PostalCode")
	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	@JsonProperty("CountryCode")
	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	@JsonIgnore
	public boolean isEmpty() {
		if (postalCode.equals(""))
			if (countryCode.equals(""))
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Each non-empty field becomes a child element. Example: parent "Address", namespace "ns",
	 * postal code "12345" and country "" give
	 * <ns:Address><ns:PostalCode>12345</ns:PostalCode></ns:Address>.
	 */
	@JsonIgnore
	public String buildAddressRequestXML(String parent, String namespace) {
		StringBuilder builder  = new StringBuilder();
		
		builder.append("<" + namespace + ":" + parent + ">");
				
		if (!postalCode.equals("")) {
			builder.append("<" + namespace + ":PostalCode>");
			builder.append(postalCode);
			builder.append("</" + namespace + ":PostalCode>");
		}
		
		if (!countryCode.equals("")) {
			builder.append("<" + namespace + ":CountryCode>");
			builder.append(countryCode);
			builder.append("</" + namespace + ":CountryCode>");
		}
		
		builder.append("</" + namespace + ":" + parent + ">");
		return builder.toString();
	}	
}
