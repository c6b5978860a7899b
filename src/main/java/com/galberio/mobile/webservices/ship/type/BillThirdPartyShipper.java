/*
 * Holds an account number and a ThirdParty object, both initialized to empty values. It only
 * stores them, with no emptiness test or XML output.
 */
package com.galberio.mobile.webservices.ship.type;

public class BillThirdPartyShipper {
	private String accountNumber = "";
	private ThirdParty thirdParty = new ThirdParty();

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public ThirdParty getThirdParty() {
		return thirdParty;
	}

	public void setThirdParty(ThirdParty thirdParty) {
		this.thirdParty = thirdParty;
	}
}
