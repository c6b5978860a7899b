package com.galberio.mobile.webservices.enrollment.type;

/**
 * Account number and country, both empty by default. Setters may store null, and isEmpty and
 * buildAccountInfo would then throw.
 */
public class AccountInfo {

	private String accountNumber = "";
	private String accountCountry = "";

	/**
	 * Gets the account number.
	 * 
	 * @return the account number
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Sets the account number.
	 * 
	 * @param accountNumber
	 *            the new account number
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * Gets the account country.
	 * 
	 * @return the account country
	 */
	public String getAccountCountry() {
		return accountCountry;
	}

	/**
	 * Sets the account country.
	 * 
	 * @param accountCountry
	 *            the new account country
	 */
	public void setAccountCountry(String accountCountry) {
		this.accountCountry = accountCountry;
	}

	/**
	 * Checks if is empty.
	 * 
	 * @return true, if is empty
	 */
	public boolean isEmpty() {
		// Empty only when both values are blank. A number with no country is not empty.
		return this.accountNumber.equals("") && this.accountCountry.equals("");
	}

	/**
	 * Builds the account info XML element.
	 * 
	 * @return the string
	 */
	public String buildAccountInfo(String tagName, String MCENamespace) {
		StringBuilder accountInfo = new StringBuilder();

		accountInfo.append("<" + MCENamespace + ":" + tagName + ">");
		accountInfo.append("<" + MCENamespace + ":AccountNumber>");
		accountInfo.append(this.accountNumber);
		accountInfo.append("</" + MCENamespace + ":AccountNumber>");
		if (!this.accountCountry.equals("")) {
			accountInfo.append("<" + MCENamespace + ":AccountCountry>");
			accountInfo.append(this.accountCountry);
			accountInfo.append("</" + MCENamespace + ":AccountCountry>");
		}
		accountInfo.append("</" + MCENamespace + ":" + tagName + ">");

		return accountInfo.toString();
	}
}
