package com.galberio.mobile.webservices.support;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

import java.util.ArrayList;

/**
 * A class that represents the ContactUPS response object
 *
 */
public class ContactUPS extends WebserviceResponseExt{

	//region variables
	@JsonProperty("Locale")
	private String Locale = "";
	
	/**
	 * Starts as an empty list, so a response with no phones gives an empty list rather than null.
	 */
	@JsonProperty("Phone")
	private ArrayList<Phone> Phone = new ArrayList<Phone>();
	//endregion
	
	/**
	 * Gets the locale.
	 * 
	 * @return The locale.
	 */
	public String getLocale() {
		return Locale;
	}
	
	/**
	 * Sets the locale.
	 * 
	 * @param locale
	 *			The locale.
	 */
	public void setLocale(String locale) {
		Locale = locale;
	}
	
	/**
	 * Gets the phone numbers.
	 * 
	 * @return The phone numbers.
	 */
	public ArrayList<Phone> getPhone() {
		return Phone;
	}
	
	/**
	 * Sets the phone numbers.
	 * 
	 * @param phones
	 *			The phone numbers.
	 */
	public void setPhone(ArrayList<Phone> phones) {
		// Stores the list given, without copying it, so a null argument makes getPhone return
		// null.
		this.Phone = phones;
	}
}
