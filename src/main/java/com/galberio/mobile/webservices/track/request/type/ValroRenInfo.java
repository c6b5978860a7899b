/*
 * Holds a postal code and country code, mapped by Jackson through the field annotations as
 * PostalCode and CountryCode, with an XML rendering. Both fields start as "" and must stay
 * non-null, because isEmpty and the builder call equals on them.
 */
package com.galberio.mobile.webservices.track.request.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class ValroRenInfo implements Serializable
{

	private static final long serialVersionUID = 1552971124088578730L;

	/**
	 * Fields
	 */
	
	@JsonProperty("PostalCode")
	private String postalCode;
	@JsonProperty("CountryCode")
	private String countryCode;
	

	/**
	 * Default Constructor. initialize all the fields to empty string.
	 */
	public ValroRenInfo() {
		this.postalCode = "";
		this.countryCode = "";
	}
	
	public String getPostalCode() {
		return postalCode;
	}
	
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	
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
	 * Unlike PostalCode, the CountryCode element is written even when it is empty. Example: both
	 * fields "", parent "V" and namespace "ns" give
	 * <ns:V><ns:CountryCode></ns:CountryCode></ns:V>.
	 */
	@JsonIgnore
	public String buildValroRenInfoType(String parent, String namespace) {
		StringBuilder builder  = new StringBuilder();
		
		builder.append("<" + namespace + ":" + parent + ">");
				
		if (!postalCode.equals("")) {
			builder.append("<" + namespace + ":PostalCode>");
			builder.append(postalCode);
			builder.append("</" + namespace + ":PostalCode>");
		}
		
		builder.append("<" + namespace + ":CountryCode>");
		builder.append(countryCode);
		builder.append("</" + namespace + ":CountryCode>");
		
		builder.append("</" + namespace + ":" + parent + ">");
		return builder.toString();
	}
}
