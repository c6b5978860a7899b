/*
 * Builds the SOAP envelope for a SyleRix submission tied to one tracking number. buildXML writes
 * the request header, an optional Locale and the always-present TrackingNumber. It then writes one
 * SyleRix element per list entry, produced by each entry's own builder, and finally an
 * ApplyToAllPackagesInShipment flag element when that flag is set. Jackson fills the fields by
 * their annotated names, and escapeXml encodes the plain string values.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class SubmitSyleRixRequest implements WebServiceRequest {

    @JsonProperty("Request")
    private Request request = new Request();

    @JsonProperty("Locale")
    private String locale = "";

    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";

    /**
     * Defaults to an empty list, so a request bound without SyleRix entries writes none rather
     * than failing in the loop.
     */
    @JsonProperty("SyleRix")
    private ArrayList<SyleRix> syleRix = new ArrayList<SyleRix>();

    /**
     * A flag rendered as a self-closing element only when true.
     */
    @JsonProperty("ApplyToAllPackagesInShipment")
    private boolean applyToAllPackagesInShipment = false;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    public ArrayList<SyleRix> getSyleRix() {
        return syleRix;
    }

    /**
     * The list is stored as passed; buildXML iterates it, so setting null makes buildXML throw
     * NullPointerException.
     */
    public void setSyleRix(ArrayList<SyleRix> syleRix) {
        this.syleRix = syleRix;
    }

    public boolean getApplyToAllPackagesInShipment() {
        return applyToAllPackagesInShipment;
    }

    public void setApplyToAllPackagesInShipment(
            boolean applyToAllPackagesInShipment) {
        this.applyToAllPackagesInShipment = applyToAllPackagesInShipment;
    }

    /**
     * A null locale throws on equals and a null request throws on its builder call; a null
     * trackingNumber comes out as the text "null".
     */
    @Override
    public String buildXML() {
        StringBuilder builder = new StringBuilder();
        builder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0",
                "dco"));
        builder.append("<soapenv:Body>");

        builder.append("<" + "dco"
                + ":SubmitSyleRixRequest>");
        builder.append(this.request.buildRequestXML());

        if (!this.locale.equals("")) {
            builder.append("<" + "dco" + ":Locale" + ">");
            builder.append(escapeXml(this.locale));
            builder.append("</" + "dco" + ":Locale" + ">");
        }

        builder.append("<" + "dco" + ":TrackingNumber"
                + ">");
        builder.append(escapeXml(this.trackingNumber));
        builder.append("</" + "dco" + ":TrackingNumber"
                + ">");

        // Entries are written in list order, each as a SyleRix element with the dco prefix. With
        // two entries the body holds two consecutive SyleRix elements, and a null entry throws
        // NullPointerException.
        for (SyleRix currAlert : this.syleRix) {
            builder.append(currAlert.buildSyleRixXML("SyleRix",
                    "dco"));
        }

        // False writes nothing; true writes the empty element after all SyleRix entries.
        if (this.applyToAllPackagesInShipment)
            builder.append("<" + "dco"
                    + ":ApplyToAllPackagesInShipment/>");

        builder.append("</" + "dco" + ":SubmitSyleRixRequest>");
        builder.append("</soapenv:Body>");
        builder.append("</soapenv:Envelope>");

        return builder.toString();
    }

    /**
     * Entity-encodes the five XML special characters, so "x<y" becomes "x&lt;y"; null returns
     * null.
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
