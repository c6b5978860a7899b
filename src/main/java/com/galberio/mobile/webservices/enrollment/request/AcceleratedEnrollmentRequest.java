package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Name;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.login.type.Address;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

/**
 * Builds the SOAP body for an accelerated enrollment. Every String field defaults to empty, and an
 * empty field is left out of the XML entirely.
 */
public class AcceleratedEnrollmentRequest implements WebServiceRequest {

	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	private Name userName = new Name();
	private Address address = new Address();
	private MCELocale communicationLocale = new MCELocale();
	private String upsUserID = "";
	private String password = "";
	private String emailAddress = "";
	private String phoneNumber = "";
	private String phoneExtn = "";
	private String title = "";
	private String companyName = "";
	private String enrollmentType = "";
	private String inCompleteStatusCode = "";
	private String trackingNumber = "";
	private String accessPointId = "";
	private String businessName = "";
	/**
	 * Each entry becomes its own CommunicationOption element. An empty list emits none.
	 */
	private ArrayList<String> communicationOptionList = new ArrayList<String>();
	/**
	 * Defaults to true, so the AlertsConsentedIndicator element is sent unless a caller clears it.
	 */
	private boolean alertsConsentedIndicator = true;
	/**
	 * Sent as an empty flag element only when true. False is expressed by omitting it.
	 */
	private boolean isBusinessIndicator = false;

	/**
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}
	
	/**
	 * @param request
	 *            the request to set
	 */
	public void setRequest(Request request) {
		this.request = request;
	}
	
	/**
	 * @return the locale
	 */
	public MCELocale getLocale() {
		return locale;
	}

	/**
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	/**
	 * @return the userName
	 */
	public Name getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(Name userName) {
		this.userName = userName;
	}

	/**
	 * @return the upsUserID
	 */
	public String getUpsUserID() {
		return upsUserID;
	}

	/**
	 * @param upsUserID
	 *            the upsUserID to set
	 */
	public void setUpsUserID(String upsUserID) {
		this.upsUserID = upsUserID;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @return the address
	 */
	public Address getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * @return the isBusinessIndicator
	 */
	public boolean isBusinessIndicator() {
		return isBusinessIndicator;
	}

	/**
	 * @param isBusinessIndicator
	 *            the isBusinessIndicator to set
	 */
	public void setBusinessIndicator(boolean isBusinessIndicator) {
		this.isBusinessIndicator = isBusinessIndicator;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @return the phoneExtn
	 */
	public String getPhoneExtn() {
		return phoneExtn;
	}

	/**
	 * @param phoneExtn
	 *            the phoneExtn to set
	 */
	public void setPhoneExtn(String phoneExtn) {
		this.phoneExtn = phoneExtn;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the companyName
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName
	 *            the companyName to set
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return the enrollmentType
	 */
	public String getEnrollmentType() {
		return enrollmentType;
	}

	/**
	 * @param enrollmentType
	 *            the enrollmentType to set
	 */
	public void setEnrollmentType(String enrollmentType) {
		this.enrollmentType = enrollmentType;
	}

	/**
	 * @return the inCompleteStatusCode
	 */
	public String getInCompleteStatusCode() {
		return inCompleteStatusCode;
	}

	/**
	 * @param inCompleteStatusCode
	 *            the inCompleteStatusCode to set
	 */
	public void setInCompleteStatusCode(String inCompleteStatusCode) {
		this.inCompleteStatusCode = inCompleteStatusCode;
	}

	/**
	 * @return the trackingNumber
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 *            the trackingNumber to set
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * @return the accessPointId
	 */
	public String getAccessPointId() {
		return accessPointId;
	}

	/**
	 * @param accessPointId
	 *            the accessPointId to set
	 */
	public void setAccessPointId(String accessPointId) {
		this.accessPointId = accessPointId;
	}

	/**
	 * @return the businessName
	 */
	public String getBusinessName() {
		return businessName;
	}

	/**
	 * @param businessName
	 *            the businessName to set
	 */
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	/**
	 * @return the alertsConsentedIndicator
	 */
	public boolean isAlertsConsentedIndicator() {
		return alertsConsentedIndicator;
	}

	/**
	 * @param alertsConsentedIndicator
	 *            the alertsConsentedIndicator to set
	 */
	public void setAlertsConsentedIndicator(boolean alertsConsentedIndicator) {
		this.alertsConsentedIndicator = alertsConsentedIndicator;
	}

	/**
	 * @return the communicationOptionList
	 */
	public ArrayList<String> getCommunicationOptionList() {
		return communicationOptionList;
	}

	/**
	 * @param communicationOptionList
	 *            the communicationOptionList to set
	 */
	public void setCommunicationOptionList(
			ArrayList<String> communicationOptionList) {
		this.communicationOptionList = communicationOptionList;
	}

	/**
	 * Escapes the five XML special characters so user text cannot break or inject markup. "&" must
	 * be handled per character, as here, so already escaped output is not escaped again. For
	 * example, "A&B<" becomes "A&amp;B&lt;". The value must not be null.
	 */
	private static String escapeXml(String value) {
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/*
	 * Return the AcceleratedEnrollmentRequest XML
	 */
	@Override
	public String buildXML() {
		StringBuilder requestBuilder = new StringBuilder();
		requestBuilder.append(SoapHelper
				.buildSoapHeader(
						"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
						"mce"));
		requestBuilder.append("<soapenv:Body>");
		requestBuilder.append("<" + "mce" + ":" + "AcceleratedEnrollmentRequest"
				+ ">");
		if (!request.isEmpty()) {
			requestBuilder.append(request.buildRequestXML());
		}
		if(!locale.isEmpty())
			requestBuilder.append(locale.buildMCLocaleXML("Locale", "mce"));
		// UserName and Address are always emitted, with no emptiness check, unlike the optional
		// string fields.
		requestBuilder.append(userName.buildNameXML("UserName", "mce"));
		// An empty string means not set. A null field would throw here, so setters should be given
		// empty strings rather than null.
		if (!upsUserID.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "UPSUserID" + ">");
			requestBuilder.append(escapeXml(upsUserID));
			requestBuilder.append("</" + "mce" + ":" + "UPSUserID" + ">");
		}
		if (!password.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "Password" + ">");
			requestBuilder.append(escapeXml(password));
			requestBuilder.append("</" + "mce" + ":" + "Password" + ">");
		}
		if (!emailAddress.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "EmailAddress" + ">");
			requestBuilder.append(escapeXml(emailAddress));
			requestBuilder.append("</" + "mce" + ":" + "EmailAddress" + ">");
		}
		requestBuilder.append(address.buildXml(
				"Address", "mce"));
		if (isBusinessIndicator){
			// A self-closing element whose presence alone carries the true value.
			requestBuilder.append("<" + "mce" + ":" + "IsBusinessIndicator/>");
		}
		if (!phoneNumber.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "PhoneNumber" + ">");
			requestBuilder.append(escapeXml(phoneNumber));
			requestBuilder.append("</" + "mce" + ":" + "PhoneNumber" + ">");
		}
		if (!phoneExtn.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "PhoneExtension" + ">");
			requestBuilder.append(escapeXml(phoneExtn));
			requestBuilder.append("</" + "mce" + ":" + "PhoneExtension" + ">");
		}
		if (!title.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "Title" + ">");
			requestBuilder.append(escapeXml(title));
			requestBuilder.append("</" + "mce" + ":" + "Title" + ">");
		}
		if (!companyName.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "CompanyName" + ">");
			requestBuilder.append(escapeXml(companyName));
			requestBuilder.append("</" + "mce" + ":" + "CompanyName" + ">");
		}
		for (String communicationOption : communicationOptionList) {
			requestBuilder.append("<" + "mce" + ":" + "CommunicationOption" + ">");
			requestBuilder.append(escapeXml(communicationOption));
			requestBuilder.append("</" + "mce" + ":" + "CommunicationOption" + ">");
		}
		if (!enrollmentType.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "EnrollmentType" + ">");
			requestBuilder.append(escapeXml(enrollmentType));
			requestBuilder.append("</" + "mce" + ":" + "EnrollmentType" + ">");
		}
		if (!inCompleteStatusCode.equals("")) {
			requestBuilder
					.append("<" + "mce" + ":" + "IncompleteStatusCode" + ">");
			requestBuilder.append(escapeXml(inCompleteStatusCode));
			requestBuilder.append("</" + "mce" + ":" + "IncompleteStatusCode"
					+ ">");
		}
		if (!trackingNumber.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "TrackingNumber" + ">");
			requestBuilder.append(escapeXml(trackingNumber));
			requestBuilder.append("</" + "mce" + ":" + "TrackingNumber" + ">");
		}
		if (!accessPointId.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "AccessPointId" + ">");
			requestBuilder.append(escapeXml(accessPointId));
			requestBuilder.append("</" + "mce" + ":" + "AccessPointId" + ">");
		}
		if (!businessName.equals("")) {
			requestBuilder.append("<" + "mce" + ":" + "BusinessName" + ">");
			requestBuilder.append(escapeXml(businessName));
			requestBuilder.append("</" + "mce" + ":" + "BusinessName" + ">");
		}
		// Whether this block is written depends on communicationLocale, but its content is built
		// from locale.
		if (!communicationLocale.isEmpty()) {
			requestBuilder
					.append(locale.buildMCLocaleXML(
							"CommunicationLocale", "mce"));
		}
		// Same presence-only convention as IsBusinessIndicator.
		if (isAlertsConsentedIndicator()){
			requestBuilder.append("<" + "mce" + ":" + "AlertsConsentedIndicator/>");
		}
		requestBuilder.append("</" + "mce" + ":"
				+ "AcceleratedEnrollmentRequest" + ">");
		requestBuilder.append("</soapenv:Body>");
		requestBuilder.append("</soapenv:Envelope>");
		return requestBuilder.toString();
	}

}
