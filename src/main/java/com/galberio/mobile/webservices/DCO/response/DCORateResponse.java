package com.galberio.mobile.webservices.DCO.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ChargeInformation;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.EnrollmentOptions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every charge amount is kept as a string, exactly as received, and defaults to "". Code that
 * needs numbers must parse these strings and handle "" itself.
 */
public class DCORateResponse extends WebServiceResponse implements Serializable {

	/**
	 * DCORateResponse.java serialVersionUID
	 */
	private static final long serialVersionUID = 3269397689785374826L;
	// ChargeInformation
	@JsonProperty(value = "ChargeInformation")
	private ArrayList<ChargeInformation> chargeInformation = new ArrayList<ChargeInformation>();

	/**
	 * DCORateResponse.java BrilevikTotalCharge
	 */
	@JsonProperty(value = "BrilevikTotalCharge")
	private String brilevikTotalCharge = "";

	/**
	 * DCORateResponse.java InterceptTotalCharge
	 */
	@JsonProperty(value = "InterceptTotalCharge")
	private String interceptTotalCharge = "";

	/**
	 * DCORateResponse.java TransportationTotalCharge
	 */
	@JsonProperty(value = "TransportationTotalCharge")
	private String transportationTotalCharge = "";

	/**
	 * DCORateResponse.java TotalCharge
	 */
	@JsonProperty(value = "TotalCharge")
	private String totalCharge = "";

	/**
	 * DCORateResponse.java TaxesTotalCharge
	 */
	@JsonProperty(value = "TaxesTotalCharge")
	private String taxesTotalCharge = "";

	/**
	 * DCORateResponse.java AcceptedTermsOfUseIndicator
	 */
	@JsonProperty(value = "AcceptedTermsOfUseIndicator")
	private boolean acceptedTermsOfUseIndicator = false;

	/**
	 * DCORateResponse.java PreTaxGrandTotal
	 */
	@JsonProperty(value = "PreTaxGrandTotal")
	private String preTaxGrandTotal = "";
	
	/**
	 * DCORateResponse.java EnrollmentOptions
	 */
	@JsonProperty(value = "EnrollmentOptions")
	private EnrollmentOptions enrollmentOptions = new EnrollmentOptions();
	
	/**
	 * DCORateResponse.java AddressToken
	 */
	@JsonProperty(value = "AddressToken")
	private String addressToken = "";


	/**
	 * method getter to get the ChargeInformation.
	 * 
	 * @return ChargeInformation - Returns ChargeInformation.
	 */
	public ArrayList<ChargeInformation> getChargeInformation() {
		// Returns the live list; adding to or removing from it changes this response.
		return chargeInformation;
	}

	/**
	 * method setter to set ChargeInformation
	 * 
	 * @param ChargeInformation
	 *            - sets to System.
	 */
	public void setChargeInformation(ArrayList<ChargeInformation> chargeInformation) {
		this.chargeInformation = chargeInformation;
	}

	/**
	 * method getter to get the BrilevikTotalCharge.
	 * 
	 * @return BrilevikTotalCharge - Returns BrilevikTotalCharge.
	 */
	public String getBrilevikTotalCharge() {
		return brilevikTotalCharge;
	}

	/**
	 * method setter to set BrilevikTotalCharge
	 * 
	 * @param BrilevikTotalCharge
	 *            - sets to System.
	 */
	public void setBrilevikTotalCharge(String brilevikTotalCharge) {
		this.brilevikTotalCharge = brilevikTotalCharge;
	}

	/**
	 * method getter to get the InterceptTotalCharge.
	 * 
	 * @return InterceptTotalCharge - Returns InterceptTotalCharge.
	 */
	public String getInterceptTotalCharge() {
		return interceptTotalCharge;
	}

	/**
	 * method setter to set InterceptTotalCharge
	 * 
	 * @param InterceptTotalCharge
	 *            - sets to System.
	 */
	public void setInterceptTotalCharge(String interceptTotalCharge) {
		this.interceptTotalCharge = interceptTotalCharge;
	}

	/**
	 * method getter to get the TransportationTotalCharge.
	 * 
	 * @return TransportationTotalCharge - Returns TransportationTotalCharge.
	 */
	public String getTransportationTotalCharge() {
		return transportationTotalCharge;
	}

	/**
	 * method setter to set TransportationTotalCharge
	 * 
	 * @param TransportationTotalCharge
	 *            - sets to System.
	 */
	public void setTransportationTotalCharge(String transportationTotalCharge) {
		this.transportationTotalCharge = transportationTotalCharge;
	}

	/**
	 * method getter to get the TotalCharge.
	 * 
	 * @return TotalCharge - Returns TotalCharge.
	 */
	public String getTotalCharge() {
		// TotalCharge is read directly from the response and is not computed from the other
		// totals.
		return totalCharge;
	}

	/**
	 * method setter to set TotalCharge
	 * 
	 * @param TotalCharge
	 *            - sets to System.
	 */
	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;
	}

	/**
	 * method getter to get the TaxesTotalCharge.
	 * 
	 * @return TaxesTotalCharge - Returns TaxesTotalCharge.
	 */
	public String getTaxesTotalCharge() {
		return taxesTotalCharge;
	}

	/**
	 * method setter to set TaxesTotalCharge
	 * 
	 * @param TaxesTotalCharge
	 *            - sets to System.
	 */
	public void setTaxesTotalCharge(String taxesTotalCharge) {
		this.taxesTotalCharge = taxesTotalCharge;
	}

	/**
	 * method getter to get the AcceptedTermsOfUseIndicator.
	 * 
	 * @return AcceptedTermsOfUseIndicator - Returns
	 *         AcceptedTermsOfUseIndicator.
	 */
	public boolean isAcceptedTermsOfUseIndicator() {
		return acceptedTermsOfUseIndicator;
	}

	/**
	 * method setter to set AcceptedTermsOfUseIndicator
	 * 
	 * @param AcceptedTermsOfUseIndicator
	 *            - sets to System.
	 */
	public void setAcceptedTermsOfUseIndicator(boolean acceptedTermsOfUseIndicator) {
		this.acceptedTermsOfUseIndicator = acceptedTermsOfUseIndicator;
	}

	/**
	 * @return the preTaxGrandTotal
	 */
	public String getPreTaxGrandTotal() {
		// Like the other amounts, this is a string that is "" when the value was not sent.
		return preTaxGrandTotal;
	}

	/**
	 * @param preTaxGrandTotal
	 *            the preTaxGrandTotal to set
	 */
	public void setPreTaxGrandTotal(String preTaxGrandTotal) {
		this.preTaxGrandTotal = preTaxGrandTotal;
	}

	/**
	 * @return the enrollmentOptions
	 */
	public EnrollmentOptions getEnrollmentOptions() {
		return enrollmentOptions;
	}

	/**
	 * @param enrollmentOptions the enrollmentOptions to set
	 */
	public void setEnrollmentOptions(EnrollmentOptions enrollmentOptions) {
		this.enrollmentOptions = enrollmentOptions;
	}

	/**
	 * @return the addressToken
	 */
	public String getAddressToken() {
		// Defaults to "" when no AddressToken is returned.
		return addressToken;
	}

	/**
	 * @param addressToken the addressToken to set
	 */
	public void setAddressToken(String addressToken) {
		this.addressToken = addressToken;
	}

}
