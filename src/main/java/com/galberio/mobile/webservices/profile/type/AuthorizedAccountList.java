package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This entity type AuthorizedAccountList is used to hold all the UPS Accounts
 * accumulated into a list.
 */
public class AuthorizedAccountList implements Serializable {

	/**
	 * The JSON name AuthorizedAccountListEntry maps to the whole list, so each JSON array element
	 * becomes one UPSAccountEntry.
	 */
	@JsonProperty("AuthorizedAccountListEntry")
	private ArrayList<UPSAccountEntry> accountList = null;

	public AuthorizedAccountList() {

		// The constructor replaces the null field default, so the getter returns an empty list
		// until entries are set.
		accountList = new ArrayList<UPSAccountEntry>();

	}

	/**
	 * return the list of accumulated UPS Account entries.
	 */
	public ArrayList<UPSAccountEntry> getAccountList() {
		return accountList;
	}

	public void setAccountList(ArrayList<UPSAccountEntry> accountList) {
		this.accountList = accountList;
	}
}
