/*
 * Builds the SOAP text for an mnm-prefixed MNMRequest, and also exposes the same data to Jackson
 * for JSON. String fields default to empty, and buildXML drops optional elements whose value is
 * empty. The three boolean indicators are presence flags: in XML the element appears only when the
 * flag is true, and in JSON each is exposed only through a string getter that returns "" when true
 * and null when false. The boolean getters carry @JsonIgnore so each flag appears once in JSON.
 */
package com.galberio.mobile.webservices.MNM.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class MNMRequest implements WebServiceRequest {
    /**
     * Starts non-null so buildXML can test isEmpty without a null check.
     */
    private Request request = new Request();
    /**
     * Always written by buildXML, even when empty.
     */
    private String serviceType = "";
    private String phoneNumber = "";
    /**
     * buildXML omits this element while it is empty; setting null instead makes the equals check
     * in buildXML throw NullPointerException.
     */
    private String preferredLanguage = "";
    private String preferredCountryCode = "";
	//The PendingForceOptInIndicator is weird in that if it exists it's true, otherwise, it's null
    private boolean pendingForceOptInIndicator = false;
	//The TermsAndConditionsAgreementIndicator is weird in that if it exists it's true, otherwise, it's null
    private boolean termsAndConditionsAgreementIndicator = false;
    /**
     * Like preferredLanguage, this is omitted while empty and makes buildXML throw if set to null.
     */
    private String termsAndConditionsDocID = "";
	//The AddPhoneToProfileIndicator is weird in that if it exists it's true, otherwise, it's null
	private boolean addPhoneToProfileIndicator = false;

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public String getPreferredCountryCode() {
        return preferredCountryCode;
    }

    public void setPreferredCountryCode(String preferredCountryCode) {
        this.preferredCountryCode = preferredCountryCode;
    }

    /**
     * Jackson uses the annotated name rather than the method name, so this string form is what
     * appears in JSON for the flag.
     */
    @JsonProperty("PendingForceOptInIndicator")
    public String getPendingForceOptInIndicatorJson() {
        return pendingForceOptInIndicator ? "" : null;
    }

	/**
	 * Kept out of JSON so the flag is not serialized a second time as a plain boolean.
	 */
	@JsonIgnore
    public boolean getPendingForceOptInIndicator() {
        return pendingForceOptInIndicator;
    }

    public void setPendingForceOptInIndicator(boolean pendingForceOptInIndicator) {
        this.pendingForceOptInIndicator = pendingForceOptInIndicator;
    }

	@JsonProperty("TermsAndConditionsAgreementIndicator")
	public String getTermsAndConditionsAgreementIndicatorJson() {
		return termsAndConditionsAgreementIndicator ? "" : null;
	}

	@JsonIgnore
	public boolean isTermsAndConditionsAgreementIndicator() {
        return termsAndConditionsAgreementIndicator;
    }

	public void setTermsAndConditionsAgreementIndicator(boolean termsAndConditionsAgreementIndicator) {
        this.termsAndConditionsAgreementIndicator = termsAndConditionsAgreementIndicator;
    }

    public String getTermsAndConditionsDocID() {
        return termsAndConditionsDocID;
    }

    public void setTermsAndConditionsDocID(String termsAndConditionsDocID) {
        this.termsAndConditionsDocID = termsAndConditionsDocID;
    }

	@JsonProperty("AddPhoneToProfileIndicator")
	public String isAddPhoneToProfileIndicatorJson() {
		return addPhoneToProfileIndicator ? "" : null;
	}

	@JsonIgnore
	public boolean isAddPhoneToProfileIndicator() {
		return addPhoneToProfileIndicator;
	}

	public void setAddPhoneToProfileIndicator(boolean isAddPhoneToProfileIndicator) {
		addPhoneToProfileIndicator = isAddPhoneToProfileIndicator;
	}

	/**
	 * Elements are written in a fixed order: the common request block if it has content, then
	 * ServiceType and PhoneNumber, which are always present, then each optional element that is
	 * set.
	 */
	@Override
	public String buildXML()
    {

        final StringBuilder xml = new StringBuilder();

        final String addPrefix = "mnm";

        xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MNM/v1.0", "mnm"));
        xml.append("<soapenv:Body>");

        xml.append("<" + addPrefix + ":MNMRequest>");

        // only append the common request element when it has content
        if (!request.isEmpty())
        {
            xml.append(request.buildRequestXML());
        }

        xml.append("<" + addPrefix + ":ServiceType>");
        xml.append(serviceType);
        xml.append("</" + addPrefix + ":ServiceType>");

        xml.append("<" + addPrefix + ":PhoneNumber>");
        xml.append(phoneNumber);
        xml.append("</" + addPrefix + ":PhoneNumber>");

        if (!preferredLanguage.equals(""))
        {
            xml.append("<" + addPrefix + ":PreferredLanguage>");
            xml.append(preferredLanguage);
            xml.append("</" + addPrefix + ":PreferredLanguage>");
        }

        if (!preferredCountryCode.equals(""))
        {
            xml.append("<" + addPrefix + ":PreferredCountryCode>");
            xml.append(preferredCountryCode);
            xml.append("</" + addPrefix + ":PreferredCountryCode>");
        }

        // StringBuilder.append(boolean) writes "true", so a set flag produces an element whose
        // text is true, and a clear flag produces no element at all.
        if (pendingForceOptInIndicator)
        {
            xml.append("<" + addPrefix + ":PendingForceOptInIndicator>");
            xml.append(pendingForceOptInIndicator);
            xml.append("</" + addPrefix + ":PendingForceOptInIndicator>");
        }

		// Example: with serviceType "A", phoneNumber "1" and only this flag set, the body holds
		// ServiceType A, PhoneNumber 1 and this element with text true, and nothing else.
		if (termsAndConditionsAgreementIndicator) {
            xml.append("<" + addPrefix + ":TermsAndConditionsAgreementIndicator>");
            xml.append(termsAndConditionsAgreementIndicator);
            xml.append("</" + addPrefix + ":TermsAndConditionsAgreementIndicator>");
        }

        if (!termsAndConditionsDocID.equals(""))
        {
            xml.append("<" + addPrefix + ":TermsAndConditionsDocID>");
            xml.append(termsAndConditionsDocID);
            xml.append("</" + addPrefix + ":TermsAndConditionsDocID>");
        }

		// Reads the same field as the direct checks above, only through its getter.
		if (isAddPhoneToProfileIndicator()) {
			xml.append("<" + addPrefix + ":AddPhoneToProfileIndicator>");
			xml.append(addPhoneToProfileIndicator);
			xml.append("</" + addPrefix + ":AddPhoneToProfileIndicator>");
		}

        xml.append("</" + addPrefix + ":MNMRequest>");
        xml.append("</soapenv:Body>");
        xml.append("</soapenv:Envelope>");
        return xml.toString();
    }
}
