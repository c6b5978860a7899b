package com.galberio.mobile.webservices.enrollment.type;

import java.io.Serializable;

/**
 * Money values are kept as strings exactly as received, so no rounding or parsing happens here.
 * Every field starts as an empty string, never null, until a setter stores something else. The
 * class declares no serialVersionUID, so the default computed one applies, and changing its fields
 * changes that value.
 */
public class Charge implements Serializable {
	private String amount = "";
	private String currencyCode = "";
	private String brilevikCharge = "";
	private String interceptCharge = "";
	private String transportationCharge = "";
	private String tax = "";

	/**
	 * Gets the amount.
	 * 
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * Sets the amount.
	 * 
	 * @param amount
	 *            the new amount
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Gets the currency code.
	 * 
	 * @return the currency code
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * Sets the currency code.
	 * 
	 * @param currencyCode
	 *            the new currency code
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Gets the brilevik charge.
	 * 
	 * @return the brilevik charge
	 */
	public String getBrilevikCharge() {
		return brilevikCharge;
	}

	/**
	 * Sets the brilevik charge.
	 * 
	 * @param brilevikCharge
	 *            the new brilevik charge
	 */
	public void setBrilevikCharge(String brilevikCharge) {
		this.brilevikCharge = brilevikCharge;
	}

	/**
	 * Gets the intercept charge.
	 * 
	 * @return the intercept charge
	 */
	public String getInterceptCharge() {
		return interceptCharge;
	}

	/**
	 * Sets the intercept charge.
	 * 
	 * @param interceptCharge
	 *            the new intercept charge
	 */
	public void setInterceptCharge(String interceptCharge) {
		this.interceptCharge = interceptCharge;
	}

	/**
	 * Gets the transportation charge.
	 * 
	 * @return the transportation charge
	 */
	public String getTransportationCharge() {
		return transportationCharge;
	}

	/**
	 * Sets the transportation charge.
	 * 
	 * @param transportationCharge
	 *            the new transportation charge
	 */
	public void setTransportationCharge(String transportationCharge) {
		this.transportationCharge = transportationCharge;
	}

	/**
	 * Gets the tax.
	 * 
	 * @return the tax
	 */
	public String getTax() {
		return tax;
	}

	/**
	 * Sets the tax.
	 * 
	 * @param tax
	 *            the new tax
	 */
	public void setTax(String tax) {
		this.tax = tax;
	}
}
