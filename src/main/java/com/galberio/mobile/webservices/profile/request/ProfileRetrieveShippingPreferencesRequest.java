/*
 * Builds the SOAP envelope for a shipping-preferences profile call whose body holds only the
 * common Request element. buildXML appends the SoapHelper header, then the Request XML inside a
 * profile:ProfileRetrieveShippingPreferencesRequest element, then the closing tags.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * The type Profile retrieve shipping preferences request.
 */
public class ProfileRetrieveShippingPreferencesRequest implements WebServiceRequest {

    /**
     * Starts as a new Request, so buildXML works before setRequest is called. If setRequest is
     * given null, buildXML throws a NullPointerException.
     */
    private Request request = new Request();

    /**
     * Gets request.
     *
     * @return the request
     */
    @JsonProperty("Request")
    public Request getRequest() {
        return request;
    }

    /**
     * Sets request.
     *
     * @param request the request
     */
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public String buildXML() {
        String ns = "profile";
        String xmlns = "http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0";
        String body;

        body = SoapHelper.buildSoapHeader(xmlns, ns);
        body += "<soapenv:Body>";
        body += "<" + ns + ":ProfileRetrieveShippingPreferencesRequest>";
        body += request.buildRequestXML();
        body += "</" + ns + ":ProfileRetrieveShippingPreferencesRequest>";

        // Closes the Body opened above and the Envelope that is closed only here.
        body += "</soapenv:Body></soapenv:Envelope>";

        return body;
    }
}
