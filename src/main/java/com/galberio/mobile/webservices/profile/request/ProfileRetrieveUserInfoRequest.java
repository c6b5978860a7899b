/*
 * Builds the SOAP envelope for a profile user-info call whose body holds only the common Request
 * element. buildXML wraps the Request XML in a profile:ProfileRetrieveUserInfoRequest element,
 * placed between the SoapHelper header and the closing Body and Envelope tags.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * The type Profile retrieve user info request.
 */
public class ProfileRetrieveUserInfoRequest implements WebServiceRequest {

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

        // The namespace URI and the ns prefix go to SoapHelper together, and the wrapper tags
        // below reuse that same prefix.
        body = SoapHelper.buildSoapHeader(xmlns, ns);
        body += "<soapenv:Body>";
        body += "<" + ns + ":ProfileRetrieveUserInfoRequest>";
        body += request.buildRequestXML();
        body += "</" + ns + ":ProfileRetrieveUserInfoRequest>";

        body += "</soapenv:Body></soapenv:Envelope>";

        return body;
    }
}
