/*
 * Builds the SOAP envelope for a GetAvailableMCCountriesRequest call, whose body carries at most a
 * Locale element. The locale starts as a new MCELocale and is written only when its isEmpty check
 * reports content; otherwise the root element is emitted with no children.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetAvailableMCCountriesRequest implements WebServiceRequest {

    private MCELocale locale;

    public GetAvailableMCCountriesRequest() {
        locale = new MCELocale();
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
        String rootTagName = "GetAvailableMCCountriesRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");
        // The locale is dereferenced without a null check, so setLocale must not be given null
        // before buildXML runs.
        if (!locale.isEmpty())
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }
}
