/*
 * Builds the SOAP envelope for a GetDeliverAllUAPChargeRequest call from a request block, a locale
 * and an optional delivery address. buildXML emits the request and the locale when their isEmpty
 * checks report content. It emits DeliveryAddress only after setDeliveryAddress has supplied a
 * non-null address.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetDeliverAllUAPChargeRequest implements WebServiceRequest {

    private Request request;
    private MCELocale locale;
    private Address deliveryAddress;

    public GetDeliverAllUAPChargeRequest() {
        request = new Request();
        locale = new MCELocale();
        // The address starts as null rather than an empty Address, so DeliveryAddress is absent
        // from the message until a caller sets one.
        deliveryAddress = null;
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
        String rootTagName = "GetDeliverAllUAPChargeRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }
        // A non-null address is passed to its buildXml whatever its contents, with no emptiness
        // check, and it follows Locale in the output.
        if (deliveryAddress != null)
            xmlBuilder.append(deliveryAddress.buildXml("DeliveryAddress", nameSpace));
        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }
}
