/*
 * Builds the SOAP envelope for a GetDOBRequiredRequest call. buildXML writes the request block and
 * the locale when their isEmpty checks report content, and always writes a RequestType element. It
 * writes DeliveryAddress only for a non-null address whose isEmpty check reports content. Callers
 * set the fields through the setters before calling buildXML, and the constructor's defaults keep
 * every dereference in buildXML valid.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetDOBRequiredRequest implements WebServiceRequest {

    private Request request;
    private MCELocale locale;
    private String requestType;
    private Address deliveryAddress;

    public GetDOBRequiredRequest() {
        request = new Request();
        locale = new MCELocale();
        requestType = "";
        deliveryAddress = new Address();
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

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String value) {
        requestType = value;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address value) {
        deliveryAddress = value;
    }

    @Override
    public String buildXML() {
        String nameSpace = "mce";
        String rootTagName = "GetDOBRequiredRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }
        // RequestType is written unconditionally, so the default empty string produces an element
        // with no text, and a value such as "x&y" is written as "x&amp;y".
        xmlBuilder.append("<" + nameSpace + ":" + "RequestType>");
        xmlBuilder.append(escapeXml(requestType));
        xmlBuilder.append("</" + nameSpace + ":" + "RequestType>");

        // Both a null address and one whose isEmpty returns true are left out; the null check must
        // come first so isEmpty is never called on null.
        if (deliveryAddress != null && !deliveryAddress.isEmpty())
            xmlBuilder.append(deliveryAddress.buildXml("DeliveryAddress", nameSpace));

        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }

    /**
     * Replaces '&' first so the ampersands added by the later replacements are not escaped again;
     * for example "<a>" becomes "&lt;a&gt;", and null comes back as null.
     */
    private static String escapeXml(String value) {
        if (value == null)
            return null;
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
