/*
 * Builds the SOAP envelope text for a request that adds a billing summary account to a profile.
 * Jackson maps the same two fields as JSON under "Request" and "BillingSummaryAccount". buildXML
 * reads both fields at call time, so setters must run first.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.profile.type.BillingSummaryAccountEntry;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ProfileAddBillingAccountRequest implements WebServiceRequest {

	private Request request = new Request();
	/**
	 * Starts as an empty entry rather than null, because buildXML calls its XML builder with no
	 * null check and would otherwise throw NullPointerException.
	 */
	private BillingSummaryAccountEntry billingSummaryAccount = new BillingSummaryAccountEntry();

	@JsonProperty("BillingSummaryAccount")
	public BillingSummaryAccountEntry getBillingSummaryAccount() {
		return billingSummaryAccount;
	}

	public void setBillingSummaryAccount(BillingSummaryAccountEntry billingSummaryAccount) {
		this.billingSummaryAccount = billingSummaryAccount;
	}

	@JsonProperty("Request")
	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	@Override
	public String buildXML() {
		// The same "profile" prefix goes to the header, the wrapper tags and the entry builder, so
		// all of them use the one prefix.
		String PREFIX_PROFILE = "profile";
		StringBuilder xml = new StringBuilder(0);
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0",
				PREFIX_PROFILE));
		xml.append("<soapenv:Body>");
		xml.append("<" + PREFIX_PROFILE + ":ProfileAddBillingAccountRequest>");

		// Output order is fixed: the Request block, then the BillingSummaryAccount entry, both
		// inside the ProfileAddBillingAccountRequest element.
		xml.append(request.buildRequestXML());
		xml.append(billingSummaryAccount.buildBillingSummaryAccountEntryXML("BillingSummaryAccount", PREFIX_PROFILE));
		xml.append("</" + PREFIX_PROFILE + ":ProfileAddBillingAccountRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

}
