/*
 * Builds the SOAP envelope for a return-to-sender call, following the same pattern as the other
 * request classes here: Jackson fills the annotated fields, then buildXML writes them in a fixed
 * order under the "dco" prefix. TrackingNumber and ReturnReason are always written, while Locale,
 * SpecialInstructions, InterceptSource and InfoNotice appear only when non-empty. The request
 * header and contact info render their own fragments, and escapeXml encodes each plain text value
 * before it is appended.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * Getters are hidden from auto-detection, so JSON names come from the field annotations. This
 * matters for trkNumberInitiatedIndicator, whose JSON key is TrackingNumberInitiatedIndicator.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class ReturnToSenderRequest implements WebServiceRequest {
    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";

    @JsonProperty("Locale")
    private String locale = "";

    @JsonProperty("Request")
    private Request request = new Request();

    @JsonProperty("ReturnReason")
    private String returnReason = "";

    /**
     * Bound and written as the plural SpecialInstructions, whereas the reschedule request uses
     * SpecialInstruction.
     */
    @JsonProperty("SpecialInstructions")
    private String specialInstructions = "";

    @JsonProperty("RequesterContactInfo")
    private ContactInfo requesterContactInfo = new ContactInfo();

    
    /**
     * No JsonProperty name on this field; buildXML writes it as InterceptSource when non-empty.
     */
    private String interceptSource = "";

    /**
     * Bound from JSON as InfoNotice, the same name as the element it becomes.
     */
    @JsonProperty("InfoNotice")
    private String infoNotice = "";
    
    @JsonProperty("InquiryCode")
    private String inquiryCode = "";
    
    @JsonProperty("TrackingNumberInitiatedIndicator")
    private boolean trkNumberInitiatedIndicator = false;
    
    public boolean isTrkNumberInitiatedIndicator() {
		return trkNumberInitiatedIndicator;
	}

	public void setTrkNumberInitiatedIndicator(boolean trkNumberInitiatedIndicator) {
		this.trkNumberInitiatedIndicator = trkNumberInitiatedIndicator;
	}
	
    

    public String getInquiryCode() {
		return inquiryCode;
	}

	public void setInquiryCode(String inquiryCode) {
		this.inquiryCode = inquiryCode;
	}

	public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public ContactInfo getRequesterContactInfo() {
        return requesterContactInfo;
    }

    public void setRequesterContactInfo(ContactInfo requesterContactInfo) {
        this.requesterContactInfo = requesterContactInfo;
    }
    
    public String getInterceptSource() {
        return interceptSource;
    }

    public void setInterceptSource(String interceptSource) {
        this.interceptSource = interceptSource;
    }

    public String getInfoNotice() {
        return infoNotice;
    }

    public void setInfoNotice(String infoNotice) {
        this.infoNotice = infoNotice;
    }

    /**
     * Element order follows the statements below. A null locale, specialInstructions,
     * interceptSource or infoNotice throws NullPointerException on equals, as does a null request
     * or requesterContactInfo.
     */
    @Override
    public String buildXML() {
        StringBuilder builder = new StringBuilder();
        // The closing Body and Envelope tags are appended at the end of this method, so the
        // helper's output must leave the envelope open.
        builder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                "dco"));
        builder.append("<soapenv:Body>");

        builder.append("<" + "dco"
                + ":ReturnToSenderRequest>");
        builder.append(this.request.buildRequestXML());

        if (!this.locale.equals("")) {
            builder.append("<" + "dco" + ":Locale" + ">");
            builder.append(escapeXml(this.locale));
            builder.append("</" + "dco" + ":Locale" + ">");
        }

        // TrackingNumber is always present; an unset value gives an empty element.
        builder.append("<" + "dco" + ":TrackingNumber"
                + ">");
        builder.append(escapeXml(this.trackingNumber));
        builder.append("</" + "dco" + ":TrackingNumber"
                + ">");

        // ReturnReason is required in this builder: it is written even when empty, producing an
        // empty ReturnReason element.
        builder.append("<" + "dco" + ":ReturnReason" + ">");
        builder.append(escapeXml(this.returnReason));
        builder.append("</" + "dco" + ":ReturnReason"
                + ">");

        if (!this.specialInstructions.equals("")) {
            builder.append("<" + "dco"
                    + ":SpecialInstructions" + ">");
            builder.append(escapeXml(this.specialInstructions));
            builder.append("</" + "dco"
                    + ":SpecialInstructions" + ">");
        }

        // Contact info renders its own RequesterContactInfo element, placed after the optional
        // instructions and before the intercept fields.
        builder.append(this.requesterContactInfo.buildContactInfoXML(
                "RequesterContactInfo", "dco"));
        
        if (!interceptSource.equals("")) {
            builder.append("<"+"dco"+":InterceptSource"+">");
            builder.append(escapeXml(interceptSource));
            builder.append("</"+"dco"+":InterceptSource"+">");
        }
        
        if (!infoNotice.equals("")) {
            builder.append("<"+"dco"+":InfoNotice"+">");
            builder.append(escapeXml(infoNotice));
            builder.append("</"+"dco"+":InfoNotice"+">");
        }
        
        // Closes the request element before Body and Envelope, in reverse order of opening.
        builder.append("</" + "dco" + ":ReturnToSenderRequest>");
        builder.append("</soapenv:Body>");
        builder.append("</soapenv:Envelope>");

        return builder.toString();
    }

    /**
     * Same encoding as the other request classes: the five XML special characters become entity
     * references, so "it's" becomes "it&apos;s". Null returns null, which StringBuilder appends as
     * the text "null".
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

}
