/*
 * Collects the header, locale, delivery address, enrollment number and user id for an
 * upgrade-charge query and writes them as one SOAP envelope. buildXML adds each part only when it
 * is present. The order in the message is Request, Locale, DeliveryAddress, EnrollmentNumber,
 * UserId, which differs from the order the fields are declared in. The two string values go
 * through escapeXml before they are appended, so any markup characters in them become entities.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetSurePostUpgradeChargeRequest implements WebServiceRequest
{
    private Request request = new Request();
    private MCELocale locale = new MCELocale();
    /**
     * The delivery address starts as an empty Address rather than null, so the null check in
     * buildXML passes by default and Address.buildXml is called even when no address was set.
     */
    private Address deliveryAddress = new Address();
    /**
     * Both string fields default to "", which buildXML treats as absent. A null set through a
     * setter makes the equals checks throw.
     */
    private String userId = "";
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
    public Address getDeliveryAddress()
    {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress)
    {
        this.deliveryAddress = deliveryAddress;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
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
        // This builder hides the request field, which is why the header object is written as
        // this.request.
        StringBuilder request = new StringBuilder();
        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");
        request.append("<mce:GetSurePostUpgradeChargeRequest>");

        if (!this.request.isEmpty())
            request.append(this.request.buildRequestXML());
        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));
        // Only a null check guards this block. An address that is present but empty is still
        // handed to buildXml under the element name DeliveryAddress.
        if (this.deliveryAddress != null)
            request.append(this.deliveryAddress.buildXml("DeliveryAddress", "mce"));

        // EnrollmentNumber is written before UserId. Changing this order changes the element order
        // the service receives.
        if (!this.enrollmentNumber.equals(""))
        {
            request.append("<mce:EnrollmentNumber>");
            request.append(escapeXml(this.enrollmentNumber));
            request.append("</mce:EnrollmentNumber>");
        }

        if (!this.userId.equals(""))
        {
            request.append("<mce:UserId>");
            request.append(escapeXml(this.userId));
            request.append("</mce:UserId>");
        }

        request.append("</mce:GetSurePostUpgradeChargeRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }

    /**
     * Applies the same five-entity escaping to EnrollmentNumber and UserId; for example a"b
     * becomes a&quot;b. A null input returns null, which StringBuilder.append would write as the
     * text "null", but the equals checks in buildXML throw before a null value can reach this
     * method.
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
