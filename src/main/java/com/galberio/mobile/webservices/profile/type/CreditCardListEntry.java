/*
 * Wraps a list of CreditCard values, which Jackson reads and writes under the JSON key
 * CreditCardListEntry. The class is also Java-serializable.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class CreditCardListEntry implements Serializable {

	/**
	 * Version id for Java serialization; it is marked so that Jackson never treats it as a
	 * property.
	 */
	@JsonIgnore
	private static final long serialVersionUID = -5182227288259512796L;

	@JsonProperty("CreditCardListEntry")
	private ArrayList<CreditCard> creditCardListEntry = new ArrayList<CreditCard>();

	public CreditCardListEntry() {
	}

	public ArrayList<CreditCard> getCreditCardListEntry() {
		return creditCardListEntry;
	}

	public void setCreditCardListEntry(ArrayList<CreditCard> creditCardListEntry) {
		this.creditCardListEntry = creditCardListEntry;
	}
}
