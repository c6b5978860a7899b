/*
 * Holds the payment methods of a reply: a list of card entries, a list of account entries and one
 * PayPal account record. The constructor starts both lists empty and the PayPal record as a new
 * object, so readers get non-null values until a setter swaps them. Getters return the stored
 * objects themselves, so changes to a returned list show up in this response.
 */
package com.galberio.mobile.webservices.DCO.response;

import com.galberio.mobile.webservices.DCO.type.AccountInformation;
import com.galberio.mobile.webservices.DCO.type.PaypalAccountInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;

import java.util.ArrayList;

public class GetPaymentMethodsResponse extends WebServiceResponse {
	
	/**
	 * None of these fields names a JSON key, so the mapper matches them by the property names
	 * taken from the getters and setters.
	 */
	private ArrayList<CreditCardInformation> creditCardInformation;
	private ArrayList<AccountInformation> accountInformation;
	private PaypalAccountInformation paypalAccountInformation;
	
	public GetPaymentMethodsResponse() {
		super();
		this.creditCardInformation= new ArrayList<CreditCardInformation>();
		this.accountInformation = new ArrayList<AccountInformation>();
		paypalAccountInformation = new PaypalAccountInformation();
	}
	
	public ArrayList<CreditCardInformation> getCreditCardInformation() {
		return creditCardInformation;
	}
	public void setCreditCardInformation(
			ArrayList<CreditCardInformation> creditCardInformation) {
		this.creditCardInformation = creditCardInformation;
	}
	public ArrayList<AccountInformation> getAccountInformation() {
		return accountInformation;
	}
	public void setAccountInformation(
			ArrayList<AccountInformation> accountInformation) {
		this.accountInformation = accountInformation;
	}

	public PaypalAccountInformation getPaypalAccountInformation() {
		return paypalAccountInformation;
	}

	public void setPaypalAccountInformation(
			PaypalAccountInformation paypalAccountInformation) {
		this.paypalAccountInformation = paypalAccountInformation;
	}
	
}
