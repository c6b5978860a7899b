/*
 * Builds the SOAP envelope text for a request that adds an authorized account to a profile. The
 * two annotated getter/setter pairs let Jackson carry the same payload as JSON under the keys
 * "Request" and "AccountInformation". buildXML reads both fields when it runs, so any setter calls
 * must come before it.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.profile.type.AccountInformationEntry;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class ProfileAddAuthorizedAccountRequest implements WebServiceRequest {

	/**
	 * Starts as a new Request rather than null; buildXML calls buildRequestXML on it with no
	 * check, so setting null here makes buildXML throw NullPointerException.
	 */
	private Request request = new Request();
	private AccountInformationEntry accountInformation = new AccountInformationEntry();

	@JsonProperty("AccountInformation")
	public AccountInformationEntry getAccountInformation() {
		return accountInformation;
	}

	public void setAccountInformation(AccountInformationEntry accountInformation) {
		this.accountInformation = accountInformation;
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
		// One prefix is handed to both the header builder and the entry builder, so the prefix
		// bound in the header matches the literal tags written here and the entry's tags.
		String PREFIX_PROFILE = "profile";
		StringBuilder xml = new StringBuilder(0);
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0",
				PREFIX_PROFILE));
		xml.append("<soapenv:Body>");
		xml.append("<" + PREFIX_PROFILE + ":ProfileAddAuthorizedAccountRequest>");

		// The Request block is written before AccountInformation, and the result is the plain
		// concatenation in this order, e.g. <profile:ProfileAddAuthorizedAccountRequest> then the
		// Request XML, then the entry, then the closing tag.
		xml.append(request.buildRequestXML());
		xml.append(accountInformation.buildAccountInformationEntryXML("AccountInformation", PREFIX_PROFILE));
		xml.append("</" + PREFIX_PROFILE + ":ProfileAddAuthorizedAccountRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

}
