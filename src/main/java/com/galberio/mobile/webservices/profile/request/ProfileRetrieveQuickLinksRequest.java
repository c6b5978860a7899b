/*
 * Holds the payload of a profile quick-links call and renders it as one SOAP envelope string.
 * Jackson maps the two parts to the JSON names Request and UserInformation. buildXML appends, in
 * order, the SOAP header from SoapHelper, the Request XML and the user-information XML, all inside
 * a profile:ProfileRetrieveQuickLinksRequest element, then closes the body and envelope.
 */
package com.galberio.mobile.webservices.profile.request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.profile.type.QuickLinksEntry;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

/**
 * The type Profile retrieve quick links request.
 */
public class ProfileRetrieveQuickLinksRequest implements WebServiceRequest {


    /**
     * Both fields start as new objects, so buildXML works even if no setter is called. If a setter
     * is given null, buildXML throws a NullPointerException when it calls into that field.
     */
    private Request request = new Request();
    private QuickLinksEntry userInformation = new QuickLinksEntry();


    /**
     * Gets user information.
     *
     * @return the user information
     */
    @JsonProperty("UserInformation")
    public QuickLinksEntry getUserInformation() {
        return userInformation;
    }


    /**
     * Sets user information.
     *
     * @param userInformation the user information
     */
    public void setUserInformation(QuickLinksEntry userInformation) {
        this.userInformation = userInformation;
    }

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

        // The same ns value is given to SoapHelper here and used as the prefix on the element tags
        // below.
        body = SoapHelper.buildSoapHeader(xmlns, ns);
        body += "<soapenv:Body>";
        body += "<" + ns + ":ProfileRetrieveQuickLinksRequest>";
        // The Request XML is appended before UserInformation, and this order sets the order of the
        // children in the body.
        body += request.buildRequestXML();
        body += userInformation.buildQuickLinksEntryXML("UserInformation", ns);
        body += "</" + ns + ":ProfileRetrieveQuickLinksRequest>";
        body += "</soapenv:Body></soapenv:Envelope>";
        return body;
    }
}
