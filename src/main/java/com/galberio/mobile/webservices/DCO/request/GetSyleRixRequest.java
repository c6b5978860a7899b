/*
 * Renders a request that carries a list of SyleRix entries for one tracking number as a SOAP
 * envelope, and Jackson annotations expose the same fields as JSON. There is no setter for the
 * list, so entries are added through the list that getSyleRix returns. buildXML writes each entry
 * through its own buildSyleRixXML in list order. ApplyToShipmentIndicator becomes an empty element
 * when true, and RetrieveAlert is written only when DisplayUtils.isEmpty reports it non-empty.
 */
package com.galberio.mobile.webservices.DCO.request;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

import unnamed.DisplayUtils;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class GetSyleRixRequest implements WebServiceRequest {
    
    @JsonProperty("Request")
    private Request request = new Request();
    @JsonProperty("Locale")
    private String locale = "";
    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";
    @JsonProperty("SyleRix")
    private ArrayList<SyleRix> syleRix = new ArrayList<SyleRix>();
    /**
     * JSON gets a boolean; XML gets an empty ApplyToShipmentIndicator element when true and
     * nothing when false.
     */
    @JsonProperty("ApplyToShipmentIndicator")
    private boolean applyToShipmentIndicator = false;
    @JsonProperty("RetrieveAlert")
    private String retrieveAlert = "";
    
    /**
     * Leaves every field at its initializer: empty strings, a fresh Request, an empty list and
     * false.
     */
    public GetSyleRixRequest() {
    }
    
    public boolean isApplyToShipmentIndicator() {
        return applyToShipmentIndicator;
    }
    
    public void setApplyToShipmentIndicator(boolean applyToShipmentIndicator) {
        this.applyToShipmentIndicator = applyToShipmentIndicator;
    }
    
    public String getRetrieveAlert() {
        return retrieveAlert;
    }
    
    public void setRetrieveAlert(String retrieveAlert) {
        this.retrieveAlert = retrieveAlert;
    }
    
    public ArrayList<SyleRix> getSyleRix() {
        return syleRix;
    }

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

    @Override
    public String buildXML() {
        StringBuilder sb = new StringBuilder();
        // The header comes first and the Body is opened here; both Body and Envelope are closed at
        // the end of the method.
        sb.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/DCO/v1.0", "dco"));
        sb.append("<soapenv:Body>");
        
        // OpenElement
        sb.append("<" + "dco" + ":GetSyleRixRequest>");
        
        // Request
        sb.append(this.request.buildRequestXML());
        
        // Locale
        if (!this.locale.equals("")) {
            // Only an exact "" is skipped; a null locale throws NullPointerException at the equals
            // test.
            sb.append("<" + "dco" + ":Locale>");
            sb.append(escapeXml(this.locale));
            sb.append("</" + "dco" + ":Locale>");
        }
        
        // TrackingNumber
        sb.append("<" + "dco" + ":TrackingNumber>");
        // Always written, so an empty tracking number gives an empty element.
        sb.append(escapeXml(this.trackingNumber));
        sb.append("</" + "dco" + ":TrackingNumber>");
        
        // SyleRix
        if(syleRix != null && syleRix.size() > 0) {
            // The guard covers both null and empty lists; entries are written in list order, each
            // receiving the element name SyleRix and the dco prefix, and a null entry would throw.
            for(SyleRix da : syleRix) {
                sb.append(da.buildSyleRixXML("SyleRix", "dco"));
            }
        }
        
        // ApplyToShipmentIndicator
        if(applyToShipmentIndicator) {
            sb.append("<" + "dco" + ":ApplyToShipmentIndicator/>");
        }
        
        // RetrieveAlert
        if(!DisplayUtils.isEmpty(retrieveAlert)) {
            // This test uses DisplayUtils.isEmpty, while Locale uses equals("").
            sb.append("<" + "dco" + ":RetrieveAlert>");
            sb.append(escapeXml(retrieveAlert));
            sb.append("</" + "dco" + ":RetrieveAlert>");
        }
        
        // CloseElement
        sb.append("</" + "dco" + ":GetSyleRixRequest>");
        sb.append("</soapenv:Body>");
        sb.append("</soapenv:Envelope>");
        
        return sb.toString();
    }

    /**
     * Replaces & < > " ' with entities, for example "<a>" becomes "&lt;a&gt;". Null returns null.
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
