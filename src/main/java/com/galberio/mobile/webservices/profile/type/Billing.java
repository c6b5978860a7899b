/*
 * Groups the authorized accounts and the billing summary accounts into two lists, which Jackson
 * binds to the keys AuthorizedUPSAccount and BillingSummaryAccount.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class Billing {

	/**
	 * Both lists start empty and have no setters, so callers add to the lists that the getters
	 * return.
	 */
	@JsonProperty("AuthorizedUPSAccount")
	private ArrayList<AuthorizedAccountEntry> authorizedUPSAccounts = new ArrayList<AuthorizedAccountEntry>();

	@JsonProperty("BillingSummaryAccount")
	private ArrayList<BillingSummaryAccountEntry> billingSummaryAccounts = new ArrayList<BillingSummaryAccountEntry>();

	public Billing() {

	}

	public ArrayList<AuthorizedAccountEntry> getAuthorizedUPSAccounts() {
		return authorizedUPSAccounts;
	}

	public ArrayList<BillingSummaryAccountEntry> getBillingSummaryAccounts() {
		return billingSummaryAccounts;
	}

}
