/*
 * Builds the SOAP envelope for a GetEnrollmentsRequest call, whose body holds only the request
 * block and the locale. Both start as fresh objects from the constructor. buildXML appends them in
 * that order, each only when its isEmpty check reports content; when neither has content, the root
 * element is written empty.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetEnrollmentsRequest implements WebServiceRequest {

    private Request request;
    private MCELocale locale;

    public GetEnrollmentsRequest() {
        request = new Request();
        locale = new MCELocale();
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

    @Override
    public String buildXML() {
        String nameSpace = "mce";
        String rootTagName = "GetEnrollmentsRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        // Both fields are dereferenced here without a null check, so setRequest and setLocale must
        // not be given null before buildXML runs.
        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }

        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }
}
