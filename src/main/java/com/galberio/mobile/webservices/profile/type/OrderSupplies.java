package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class OrderSupplies implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("UserId")
	private String userId = "";
	@JsonProperty("DefaultAccountNumber")
	private String defaultAccountNumber = "";
	@JsonProperty("UPSAccounts")
	private ArrayList<UPSAccountEntry> upsAccounts = new ArrayList<UPSAccountEntry>();

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDefaultAccountNumber() {
		return defaultAccountNumber;
	}

	public void setDefaultAccountNumber(String defaultAccountNumber) {
		this.defaultAccountNumber = defaultAccountNumber;
	}

	public ArrayList<UPSAccountEntry> getUpsAccounts() {
		return upsAccounts;
	}

	public void setUpsAccounts(ArrayList<UPSAccountEntry> upsAccounts) {
		this.upsAccounts = upsAccounts;
	}
}
