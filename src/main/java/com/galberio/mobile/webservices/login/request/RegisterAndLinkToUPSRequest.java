package com.galberio.mobile.webservices.login.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Name;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.login.type.Address;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class RegisterAndLinkToUPSRequest implements WebServiceRequest {
	private static final long serialVersionUID = 1L;

	@JsonProperty("LoginSessionToken")
	private String loginSessionToken = "";
	@JsonProperty("Request")
	private Request request = new Request();
	@JsonProperty("UserName")
	private Name userName = new Name();
	@JsonProperty("UPSUserID")
	private String upsUserID = "";
	@JsonProperty("EmailAddress")
	private String emailAddress = "";
	@JsonProperty("PhoneNumber")
	private String phoneNumber = "";
	@JsonProperty("Address")
	private Address address = new Address();
	@JsonProperty("BusinessIndicator")
	private boolean businessIndicator = false;
	@JsonProperty("AddressValidationIndicator")
	private boolean addressValidationIndicator = false;
	@JsonProperty("CommunicationOption")
	private ArrayList<String> communicationOptions = new ArrayList<String>();

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public Name getUserName() {
		return userName;
	}

	public void setUserName(Name userName) {
		this.userName = userName;
	}

	public String getUpsUserID() {
		return upsUserID;
	}

	public void setUpsUserID(String upsUserID) {
		this.upsUserID = upsUserID;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public boolean isBusinessIndicator() {
		return businessIndicator;
	}

	public void setBusinessIndicator(boolean businessIndicator) {
		this.businessIndicator = businessIndicator;
	}

	public boolean isAddressValidationIndicator() {
		return addressValidationIndicator;
	}

	public void setAddressValidationIndicator(boolean addressValidationIndicator) {
		this.addressValidationIndicator = addressValidationIndicator;
	}

	public ArrayList<String> getCommunicationOptions() {
		return communicationOptions;
	}

	public void setCommunicationOptions(ArrayList<String> communicationOptions) {
		this.communicationOptions = communicationOptions;
	}

	/**
	 * The SOAP envelope: the common Request block, then each set value in the order of the fields.
	 */
	@Override
	public String buildXML() {
		String prefix = "login";
		StringBuilder xml = new StringBuilder(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/Login/v1.1", prefix));
		xml.append("<soapenv:Body><" + prefix + ":RegisterAndLinkToUPSRequest>");
		xml.append(request.buildRequestXML());
		if (!userName.isEmpty()) {
			xml.append(userName.buildNameXML("UserName", prefix));
		}
		xml.append(SoapHelper.element(prefix, "UPSUserID", upsUserID));
		xml.append(SoapHelper.element(prefix, "EmailAddress", emailAddress));
		xml.append(SoapHelper.element(prefix, "PhoneNumber", phoneNumber));
		if (!address.isEmpty()) {
			xml.append(address.buildXml("Address", prefix));
		}
		if (businessIndicator) {
			xml.append("<" + prefix + ":BusinessIndicator/>");
		}
		if (addressValidationIndicator) {
			xml.append("<" + prefix + ":AddressValidationIndicator/>");
		}
		for (String value : communicationOptions) {
			xml.append(SoapHelper.element(prefix, "CommunicationOption", value));
		}
		xml.append("</" + prefix + ":RegisterAndLinkToUPSRequest></soapenv:Body></soapenv:Envelope>");
		return xml.toString();
	}

	public String getLoginSessionToken() {
		return loginSessionToken;
	}

	public void setLoginSessionToken(String loginSessionToken) {
		this.loginSessionToken = loginSessionToken;
	}
}
