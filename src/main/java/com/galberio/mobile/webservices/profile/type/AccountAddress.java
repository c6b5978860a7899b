/*
 * Extends PhysicalAddress with a list of further addresses, which Jackson reads and writes under
 * the JSON key AccountAddress.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class AccountAddress extends PhysicalAddress {

	/**
	 * Starts as an empty list rather than null, so callers can add to it without a check.
	 */
	@JsonProperty("AccountAddress")
	private ArrayList<PhysicalAddress> accountAddress = new ArrayList<PhysicalAddress>();

	public ArrayList<PhysicalAddress> getAccountAddress() {
		return accountAddress;
	}

	public void setAccountAddress(ArrayList<PhysicalAddress> accountAddress) {
		this.accountAddress = accountAddress;
	}
}
