/*
 * Builds the SOAP envelope for a vacation reschedule charge query. The envelope carries the header
 * Request, an optional Locale and an optional DeliveryAddress. The address defaults to null and is
 * written only once a non-null value has been set.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetVacationRescheduleChargeRequest implements WebServiceRequest
{
    private Request request = new Request();
    private MCELocale locale = new MCELocale();
    /**
     * Because this starts as null, a new object produces no DeliveryAddress element; the null
     * check in buildXML is what allows that.
     */
    private Address deliveryAddress = null;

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
        StringBuilder request = new StringBuilder();

        request.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
        request.append("<soapenv:Body>");
        request.append("<mce:GetVacationRescheduleChargeRequest>");

        if (!this.request.isEmpty())
            request.append(this.request.buildRequestXML());

        if (!this.locale.isEmpty())
            request.append(this.locale.buildMCLocaleXML("Locale", "mce"));

        // Only null is filtered out here. A non-null Address is always serialized under the
        // element name DeliveryAddress with the "mce" prefix.
        if (this.deliveryAddress != null)
        {
            request.append(this.deliveryAddress.buildXml("DeliveryAddress", "mce"));
        }

        request.append("</mce:GetVacationRescheduleChargeRequest>");

        request.append("</soapenv:Body>");
        request.append("</soapenv:Envelope>");

        return request.toString();
    }

    public Address getDeliveryAddress()
    {
        return deliveryAddress;
    }

    /**
     * The setter keeps the caller's reference, so the Address can still be changed after it is set
     * and before buildXML runs.
     */
    public void setDeliveryAddress(Address deliveryAddress)
    {
        this.deliveryAddress = deliveryAddress;
    }
}
