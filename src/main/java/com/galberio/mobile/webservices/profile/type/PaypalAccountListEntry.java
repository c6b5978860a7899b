/*
 * Wraps a single PaypalAccount, which Jackson reads and writes under the JSON key
 * PayPalAccountListEntry.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PaypalAccountListEntry implements Serializable {

	@JsonProperty("PayPalAccountListEntry")
	private PaypalAccount PaypalAccount;

	public PaypalAccountListEntry() {

		// Starts with an empty account, so getPaypalAccount returns non-null until a setter
		// replaces it.
		PaypalAccount = new PaypalAccount();
	}

	public PaypalAccount getPaypalAccount() {
		return PaypalAccount;
	}

	public void setPaypalAccount(PaypalAccount paypalAccount) {
		PaypalAccount = paypalAccount;
	}

}
