/*
 * Builds the SOAP envelope for a vacation delivery options query from a header, a locale, an
 * enrollment number and a vacation start and end date. Request and Locale are written only when
 * they hold data. The three string elements are written every time, even when empty. The dates are
 * plain strings with no parsing or format check here; they are escaped and sent exactly as given.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetVacationDeliveryOptionsRequest implements WebServiceRequest
{
    private Request request = new Request();
    private MCELocale locale = new MCELocale();
    /**
     * The date strings default to "", so an object without dates set still produces
     * VacationStartDate and VacationEndDate elements, just empty ones.
     */
    private String vacationStartDate = "";
    private String vacationEndDate = "";
    private String enrollmentNumber = "";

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

    public String getVacationStartDate()
    {
        return vacationStartDate;
    }

    public void setVacationStartDate(String vacationStartDate)
    {
        this.vacationStartDate = vacationStartDate;
    }

    public String getVacationEndDate()
    {
        return vacationEndDate;
    }

    public void setVacationEndDate(String vacationEndDate)
    {
        this.vacationEndDate = vacationEndDate;
    }

    public String getEnrollmentNumber()
    {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(String enrollmentNumber)
    {
        this.enrollmentNumber = enrollmentNumber;
    }

    @Override
    public String buildXML()
    {
        // This builder hides the request field, so the header object is reached as this.request.
        StringBuilder request = new StringBuilder();
        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");
        request.append("<mce:GetVacationDeliveryOptionsRequest>");

        if (!this.request.isEmpty())
            request.append(this.request.buildRequestXML());
        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));

        // None of the three string elements has an emptiness check. With the defaults the output
        // holds <mce:EnrollmentNumber></mce:EnrollmentNumber>. A null field passes through
        // escapeXml unchanged and is appended as the text "null".
        request.append("<mce:EnrollmentNumber>");
        request.append(escapeXml(this.enrollmentNumber));
        request.append("</mce:EnrollmentNumber>");


        // The elements go out as EnrollmentNumber, VacationStartDate, VacationEndDate, which is a
        // different order from the field declarations.
        request.append("<mce:VacationStartDate>");
        request.append(escapeXml(this.vacationStartDate));
        request.append("</mce:VacationStartDate>");

        request.append("<mce:VacationEndDate>");
        request.append(escapeXml(this.vacationEndDate));
        request.append("</mce:VacationEndDate>");

        request.append("</mce:GetVacationDeliveryOptionsRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }

    /**
     * Escapes the five XML special characters, e.g. "<1>" becomes "&lt;1&gt;"; null is returned
     * unchanged.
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
