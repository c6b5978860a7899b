/*
 * Holds an ordered list of shipping history header strings under the JSON key
 * ShippingHistoryHeaderEntries. There is no setter, so callers fill the list returned by the
 * getter.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ShippingHistoryHeaderEntry {

	@JsonProperty("ShippingHistoryHeaderEntries")
	private ArrayList<String> shippingHistoryHeaderEntries = new ArrayList<String>();

	public ShippingHistoryHeaderEntry() {
	}

	public ArrayList<String> getShippingHistoryHeaderEntries() {
		return shippingHistoryHeaderEntries;
	}

}
