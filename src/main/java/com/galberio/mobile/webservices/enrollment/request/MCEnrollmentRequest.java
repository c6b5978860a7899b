/*
 * Turns the enrollment inputs into one SOAP envelope string. These are a header, a locale, a
 * token, an optional request type, any number of identity verification answers and a media type
 * list. buildXML writes them in a fixed order. The token element is always present. The other
 * parts appear only when they have content: Request and Locale when not empty, RequestType when
 * DisplayUtils.isEmpty reports false, one element per answer, and the media list when it is
 * non-null with at least one entry.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationAnswer;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;

import unnamed.DisplayUtils;

public class MCEnrollmentRequest implements WebServiceRequest
{
    private Request request = new Request();
    /**
     * The token defaults to "" and is written without any check, so an unset token still produces
     * an empty EnrollmentToken element.
     */
    private String enrollmentToken = "";
    private String requestType = "";
    private MCELocale locale = new MCELocale();
    /**
     * The list starts empty, so the answer loop writes nothing by default. A null list passed to
     * the setter makes the for-each in buildXML throw.
     */
    private ArrayList<IdVerificationAnswer> idVerificationAnswers = new ArrayList<IdVerificationAnswer>();
    /**
     * A null here is tolerated because buildXML checks for null before calling size.
     */
    private MediaTypeList supportedMediaTypes = new MediaTypeList();

    public String getRequestType()
    {
        return requestType;
    }

    public void setRequestType(String requestType)
    {
        this.requestType = requestType;
    }

    public Request getRequest()
    {
        return request;
    }

    public void setRequest(Request request)
    {
        this.request = request;
    }

    public String getEnrollmentToken()
    {
        return enrollmentToken;
    }

    public void setEnrollmentToken(String enrollmentToken)
    {
        this.enrollmentToken = enrollmentToken;
    }

    public MCELocale getLocale()
    {
        return locale;
    }

    public void setLocale(MCELocale locale)
    {
        this.locale = locale;
    }

    public ArrayList<IdVerificationAnswer> getIdVerificationAnswers()
    {
        return idVerificationAnswers;
    }

    public void setIdVerificationAnswers(ArrayList<IdVerificationAnswer> idVerificationAnswers)
    {
        this.idVerificationAnswers = idVerificationAnswers;
    }

    public MediaTypeList getSupportedMediaTypes()
    {
        return supportedMediaTypes;
    }

    public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
    {
        this.supportedMediaTypes = supportedMediaTypes;
    }

    @Override
    public String buildXML()
    {
        // This builder hides the request field, so the header object is written as this.request.
        StringBuilder request = new StringBuilder();

        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");

        request.append("<mce:MCEnrollmentRequest>");
        if (!this.request.isEmpty())
            request.append(this.request.buildRequestXML());

        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));

        request.append("<mce:EnrollmentToken>");
        request.append(escapeXml(this.enrollmentToken));
        request.append("</mce:EnrollmentToken>");

        // This is the only string in the file checked through DisplayUtils.isEmpty rather than
        // equals(""). RequestType is written when that call returns false.
        if (!DisplayUtils.isEmpty(this.requestType))
        {
            request.append("<mce:RequestType>");
            request.append(escapeXml(this.requestType));
            request.append("</mce:RequestType>");
        }


        // Each answer writes its own IdVerificationAnswers element, so three answers give three
        // sibling elements in list order.
        for (IdVerificationAnswer answer : this.idVerificationAnswers)
        {
            request.append(answer.buildIdVerificationAnswer("IdVerificationAnswers", "mce"));
        }


        // The block is skipped when the list is null or has size 0. MediaTypeList.buildXml
        // receives only the prefix, so it supplies its own element name.
        if (this.supportedMediaTypes != null && this.supportedMediaTypes.size() > 0)
        {
            request.append(this.supportedMediaTypes.buildXml("mce"));
        }

        request.append("</mce:MCEnrollmentRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }

    /**
     * Replaces the five XML special characters with entities, e.g. "a'b" becomes "a&apos;b"; null
     * passes through as null.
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
