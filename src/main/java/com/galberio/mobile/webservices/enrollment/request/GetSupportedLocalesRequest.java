/*
 * Holds the inputs for a supported-locales query and turns them into one SOAP envelope string.
 * Callers set the request header, locale and country code through the accessors, then call
 * buildXML. buildXML reads those fields in a fixed order: Request, then Locale, then CountryCode.
 * Each of these parts is written only when it holds data, so a newly built object yields a body
 * with only the empty wrapper element.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetSupportedLocalesRequest implements WebServiceRequest
{
    /**
     * The fields start as non-null instances or "" so that buildXML can call isEmpty and equals on
     * them directly; passing null to a setter makes buildXML throw NullPointerException.
     */
    private Request request = new Request();
    private MCELocale locale = new MCELocale();
    private String countryCode = "";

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

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    @Override
    public String buildXML()
    {
        // The builder is also named request and hides the field, so below the field is reached
        // only as this.request.
        StringBuilder request = new StringBuilder();

        // The header is built with the enrollment namespace and the prefix "mce", which every
        // element below uses. This method writes the closing Body and Envelope tags itself, so it
        // relies on the header leaving the Envelope element open.
        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");

        request.append("<mce:GetSupportedLocalesRequest>");

        // Child elements come out in the order they are appended, so moving these blocks changes
        // the element order in the message.
        if (!this.request.isEmpty())
            request.append(this.request.buildRequestXML());

        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));

        // An empty country code leaves the element out entirely. A null code throws here because
        // equals is called on the field.
        if (!this.countryCode.equals(""))
        {
            request.append("<mce:CountryCode>");
            // The value is escaped before it is appended, so "A<B" is sent as "A&lt;B".
            request.append(escapeXml(this.countryCode));
            request.append("</mce:CountryCode>");
        }

        request.append("</mce:GetSupportedLocalesRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }

    /**
     * Replaces the five XML special characters with entities so user text cannot break the markup,
     * e.g. "A&B" becomes "A&amp;B". Null stays null, which the caller would append as "null".
     */
    private static String escapeXml(String value)
    {
        if (value == null)
            return null;
        StringBuilder escaped = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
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
