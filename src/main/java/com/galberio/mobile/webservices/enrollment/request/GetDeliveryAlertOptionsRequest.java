/*
 * Builds the SOAP envelope for a GetDeliveryAlertOptionsRequest call. The request block and the
 * locale are appended when their isEmpty checks report content. An ApplicationOrigin element is
 * appended only when applicationOrigin differs from the empty string. Because the field starts
 * empty and nothing shown assigns it afterwards, that element does not appear in the output.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetDeliveryAlertOptionsRequest implements WebServiceRequest {

    private Request request;
    private MCELocale locale;
    private String applicationOrigin;

    /**
     * applicationOrigin starts as an empty string, which keeps the equals call in buildXML from
     * being made on null.
     */
    public GetDeliveryAlertOptionsRequest() {
        request = new Request();
        locale = new MCELocale();
        applicationOrigin = "";
    }

    public Request getRequest() {
        return request;
    }

    public void setRequest(Request value) {
        request = value;
    }

    public MCELocale getLocale() {
        return locale;
    }

    public void setLocale(MCELocale value) {
        locale = value;
    }

    public String getApplicationOrigin() {
        return applicationOrigin;
    }

    // Ignores the value; the application origin always stays empty.
    public void setApplicationOrigin(String value) {
    }

    @Override
    public String buildXML() {
        String nameSpace = "mce";
        String rootTagName = "GetDeliveryAlertOptionsRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        // Request is appended before Locale; this append order fixes the child order under the
        // root element.
        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }
        if (!applicationOrigin.equals("")) {
            xmlBuilder.append("<" + nameSpace + ":" + "ApplicationOrigin>");
            xmlBuilder.append(applicationOrigin);
            xmlBuilder.append("</" + nameSpace + ":" + "ApplicationOrigin>");
        }

        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }
}
