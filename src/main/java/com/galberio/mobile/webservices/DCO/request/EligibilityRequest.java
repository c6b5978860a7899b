/*
 * Renders an eligibility request for a list of tracking numbers as a SOAP envelope, and Jackson
 * annotations expose the same fields as JSON. buildXML writes the request header, then Locale,
 * InterceptSource and InfoNotice when they are non-empty, then one element per tracking number.
 * Each optional check is an exact equals(""), so a null string makes buildXML throw.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class EligibilityRequest implements WebServiceRequest {

    /**
     * Each entry becomes its own repeated TrackingNumberList element: ["A", "B"] yields two
     * elements in list order, an empty list yields none, and a null list throws in buildXML's
     * loop.
     */
    @JsonProperty("TrackingNumberList")
    private ArrayList<String> trackingNumberList = new ArrayList<String>();
    @JsonProperty("Locale")
    private String locale = "";
    @JsonProperty("Request")
    private Request request = new Request();
    /**
     * Has no JSON name; it is tested with equals("") rather than DisplayUtils.isEmpty, so a null
     * value throws NullPointerException in buildXML.
     */
    private String interceptSource = "";
    /**
     * The JSON key is InfoNoticeNumber, while the XML element is InfoNotice.
     */
    @JsonProperty("InfoNoticeNumber")
    private String infoNotice = "";
    @JsonProperty("InquiryCode")
    private String inquiryCode = "";
    @JsonProperty("EligibilityPackageNumber")
    private String eligiblityPackageNumber = "";
    @JsonProperty("D2rR2rCode")
    private String d2rR2rCode = "";

    public ArrayList<String> getTrackingNumberList() {
        return trackingNumberList;
    }

    public void setTrackingNumberList(ArrayList<String> trackingNumberList) {
        this.trackingNumberList = trackingNumberList;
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

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public String getEligiblityPackageNumber() {
        return eligiblityPackageNumber;
    }

    public void setEligiblityPackageNumber(String eligiblityPackageNumber) {
        this.eligiblityPackageNumber = eligiblityPackageNumber;
    }

    public String getD2rR2rCode() {
        return d2rR2rCode;
    }

    public void setD2rR2rCode(String d2rR2rCode) {
        this.d2rR2rCode = d2rR2rCode;
    }

    @Override
    public String buildXML() {

        StringBuilder sb = new StringBuilder();
        // The header comes first and the Body is opened here; the Body and the Envelope are both
        // closed at the end.
        sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
        sb.append("<soapenv:Body>");

        /* OpenElement */
        sb.append("<" + "dco" + ":EligibilityRequest>");

        /* Request */
        sb.append(this.request.buildRequestXML());

        /* Locale */
        if (!this.locale.equals("")) {
            sb.append("<" + "dco" + ":Locale>");
            sb.append(escapeXml(this.locale));
            sb.append("</" + "dco" + ":Locale>");
        }

        /* InterceptSource */
        if (!this.interceptSource.equals("")) {
            sb.append("<" + "dco" + ":InterceptSource>");
            sb.append(escapeXml(this.interceptSource));
            sb.append("</" + "dco" + ":InterceptSource>");
        }

        /* InfoNotice */
        if (!this.infoNotice.equals("")) {
            // In this request InfoNotice comes before the tracking numbers, and a value of " " is
            // still written because only "" is skipped.
            sb.append("<" + "dco" + ":InfoNotice>");
            sb.append(escapeXml(this.infoNotice));
            sb.append("</" + "dco" + ":InfoNotice>");
        }

        /* TrackingNumberList */
        for (String trackingNumber : this.trackingNumberList) {
            // A null entry is not skipped: escapeXml returns null, and StringBuilder then appends
            // the text null inside the element.
            sb.append("<" + "dco" + ":TrackingNumberList>");
            sb.append(escapeXml(trackingNumber));
            sb.append("</" + "dco" + ":TrackingNumberList>");
        }

        /* CloseElement */
        sb.append("</" + "dco" + ":EligibilityRequest>");
        sb.append("</soapenv:Body>");
        sb.append("</soapenv:Envelope>");

        return sb.toString();
    }

    /**
     * Replaces & < > " and ' with their entities, so "a<b" becomes "a&lt;b"; null passes through
     * unchanged and is later appended as the text null.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // Starts at the input length; each entity adds up to five characters, and the builder
        // grows as needed.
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
