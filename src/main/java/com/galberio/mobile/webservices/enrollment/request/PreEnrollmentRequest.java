/*
 * Holds the inputs for a pre-enrollment call and serializes them into one SOAP envelope. The
 * inputs are a header, a locale, several strings, an EnrollmentInfo block, four Boolean flags and
 * a media type list. The header Request is appended without an emptiness check. The string
 * elements are skipped when they equal "", the info block when it is null, and the media list when
 * its size is 0. Each flag that is true is written as an element with no content, so presence
 * alone carries the value. Elements follow the order of the appends in buildXML.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class PreEnrollmentRequest implements WebServiceRequest
{
    private Request request = new Request();
    private MCELocale locale = new MCELocale();
    /**
     * The string fields default to "", which buildXML treats as absent. A null value would make
     * their equals checks throw.
     */
    private String deviceId = "";
    /**
     * These Boolean flags default to false, so none of the flag elements appear unless a flag is
     * set to true. They are unboxed in the if tests in buildXML.
     */
    private Boolean acceptUPSMyChoiceTermsIndicator = false;
    private String endUserIPAddress = "";
    private String enrollmentTypeCode = "";
    /**
     * Starts as an empty EnrollmentInfo, so the null check in buildXML passes by default and the
     * EnrollmentInformation block is always built unless it is replaced with null.
     */
    private EnrollmentInfo enrollmentInformation = new EnrollmentInfo();
    private String requestType = "";
    private String enrollmentToken = "";
    private Boolean disableRegionalAddrValIndicator = false;
    private Boolean useOriginalDelAddressIndicator = false;
    private Boolean requestActivationCodeIndicator = false;
    /**
     * supportedMediaTypes starts as an empty list, which buildXML skips. buildXML calls size on it
     * without a null check, so it needs a non-null value.
     */
    private MediaTypeList supportedMediaTypes = new MediaTypeList();

    @Override
    public String buildXML()
    {
        // This builder hides the request field, which is why the header object is written as
        // this.request.
        StringBuilder request = new StringBuilder();

        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");
        request.append("<mce:PreEnrollmentRequest>");

        // Unlike Locale and unlike the other request classes, the header is appended even when it
        // is empty.
        request.append(this.request.buildRequestXML());

        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));

        if (!this.deviceId.equals(""))
        {
            request.append("<mce:DeviceId>");
            request.append(escapeXml(this.deviceId));
            request.append("</mce:DeviceId>");
        }

        // A true flag produces an empty element,
        // <mce:AcceptUPSMyChoiceTermsIndicator></mce:AcceptUPSMyChoiceTermsIndicator>. A false
        // flag leaves the element out.
        if (this.acceptUPSMyChoiceTermsIndicator)
        {
            request.append("<mce:AcceptUPSMyChoiceTermsIndicator>");
            request.append("</mce:AcceptUPSMyChoiceTermsIndicator>");
        }


        if (!this.endUserIPAddress.equals(""))
        {
            request.append("<mce:EndUserIPAddress>");
            request.append(escapeXml(this.endUserIPAddress));
            request.append("</mce:EndUserIPAddress>");
        }

        if (!this.enrollmentTypeCode.equals(""))
        {

            request.append("<mce:EnrollmentTypeCode>");
            request.append(escapeXml(this.enrollmentTypeCode));
            request.append("</mce:EnrollmentTypeCode>");
        }

        if (this.enrollmentInformation != null)
        {
            request.append(this.enrollmentInformation.buildEnrollmentInformationXML("EnrollmentInformation", "mce"));
        }

        if (!this.requestType.equals(""))
        {
            request.append("<mce:RequestType>");
            // requestType is read here without this., but it is still the field, because there is
            // no local variable with that name.
            request.append(escapeXml(requestType));
            request.append("</mce:RequestType>");
        }

        if (!this.enrollmentToken.equals(""))
        {
            request.append("<mce:EnrollmentToken>");
            request.append(escapeXml(this.enrollmentToken));
            request.append("</mce:EnrollmentToken>");
        }

        // This flag, like the one above, is written as an empty open and close pair when true.
        if (this.disableRegionalAddrValIndicator)
        {
            request.append("<mce:DisableRegionalAddrValIndicator>");
            request.append("</mce:DisableRegionalAddrValIndicator>");
        }

        if (this.useOriginalDelAddressIndicator)
        {
            request.append("<mce:UseOriginalDelAddressIndicator");
            request.append("</mce:UseOriginalDelAddressIndicator>");
        }

        if (this.requestActivationCodeIndicator)
        {
            request.append("<mce:RequestActivationCodeIndicator");
            request.append("</mce:RequestActivationCodeIndicator>");
        }

        // The media list is included only when it has at least one entry. MediaTypeList.buildXml
        // receives just the prefix and chooses its own element name.
        if (this.supportedMediaTypes.size() > 0)
        {
            request.append(this.supportedMediaTypes.buildXml("mce"));
        }

        request.append("</mce:PreEnrollmentRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }

    /**
     * Replaces the five XML special characters with entities, e.g. "x>y" becomes "x&gt;y"; null is
     * returned unchanged.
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
