/*
 * Builds the smallest enrollment envelope in this group. The body holds the header Request and the
 * Locale inside an MCUserEligibilityRequest wrapper, each written only when its isEmpty returns
 * false.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class MCUserEligibilityRequest implements WebServiceRequest
{
    private Request request = new Request();
    private MCELocale locale = new MCELocale();

    public Request getRequest()
    {
        return request;
    }

    public void setRequest(Request request)
    {
        this.request = request;
    }

    public MCELocale getLocale()
    {
        return locale;
    }

    public void setLocale(MCELocale locale)
    {
        this.locale = locale;
    }

    @Override
    public String buildXML()
    {
        // This builder hides the request field, so the header object is reached as this.request.
        StringBuilder request = new StringBuilder();

        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");

        // With both parts empty, the body holds just the empty wrapper element.
        request.append("<mce:MCUserEligibilityRequest>");
        if (!this.request.isEmpty())
            request.append(this.request.buildRequestXML());

        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));
        request.append("</mce:MCUserEligibilityRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }
}
