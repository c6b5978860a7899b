/*
 * Builds the SOAP envelope for a GetEnrollmentInformationRequest call. buildXML appends the
 * request block and the locale when their isEmpty checks report content, and always appends an
 * escaped EnrollmentNumber. It appends the supported media types only when that list exists and
 * holds at least one entry. The constructor's defaults make every field non-null, so buildXML can
 * run on a fresh instance.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class GetEnrollmentInformationRequest implements WebServiceRequest {

    private Request request;
    private MCELocale locale;
    private String enrollmentNumber;
    private MediaTypeList supportedMediaTypes;

    public GetEnrollmentInformationRequest() {
        request = new Request();
        locale = new MCELocale();
        enrollmentNumber = "";
        supportedMediaTypes = new MediaTypeList();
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

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(String value) {
        enrollmentNumber = value;
    }

    public MediaTypeList getSupportedMediaTypes() {
        return supportedMediaTypes;
    }

    public void setSupportedMediaTypes(MediaTypeList value) {
        supportedMediaTypes = value;
    }

    @Override
    public String buildXML() {
        String nameSpace = "mce";
        String rootTagName = "GetEnrollmentInformationRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }
        // EnrollmentNumber has no guard, so the default empty string gives an empty element, and a
        // value like "12<3" is written as "12&lt;3".
        xmlBuilder.append("<" + nameSpace + ":" + "EnrollmentNumber>");
        xmlBuilder.append(escapeXml(enrollmentNumber));
        xmlBuilder.append("</" + nameSpace + ":" + "EnrollmentNumber>");

        // The size check keeps an empty list out of the message, and the null check lets callers
        // drop it with setSupportedMediaTypes(null); only the prefix is passed to this builder,
        // with no element name.
        if (supportedMediaTypes != null && supportedMediaTypes.size() > 0)
            xmlBuilder.append(supportedMediaTypes.buildXml(nameSpace));

        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }

    /**
     * '&' is replaced first so later entities keep a single ampersand; null is returned unchanged.
     */
    private static String escapeXml(String value) {
        if (value == null)
            return null;
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
