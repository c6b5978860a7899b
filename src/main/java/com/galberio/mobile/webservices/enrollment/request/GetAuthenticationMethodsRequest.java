/*
 * Builds the SOAP envelope for a GetAuthenticationMethodsRequest call from a request block, a
 * locale and a delivery address. The constructor gives all three non-null defaults. buildXML
 * appends the request and the locale only when their isEmpty checks report content, and appends
 * the address whenever the reference is non-null.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetAuthenticationMethodsRequest implements WebServiceRequest {

    private Request request;
    private MCELocale locale;
    private Address deliveryAddress;

    public GetAuthenticationMethodsRequest() {
        request = new Request();
        locale = new MCELocale();
        deliveryAddress = new Address();
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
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
        String rootTagName = "GetAuthenticationMethodsRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        // Request is appended before Locale and DeliveryAddress; this append order fixes the child
        // order under the root element.
        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty())
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));

        // Only a null check guards the address, so the default Address from the constructor is
        // always serialized; setting the address to null is the way to leave DeliveryAddress out.
        if (deliveryAddress != null)
            xmlBuilder.append(deliveryAddress.buildXml("DeliveryAddress", nameSpace));

        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }
}
