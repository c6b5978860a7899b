/*
 * Builds the SOAP envelope for a GetLeaveAtListRequest call from a request block, a locale, a
 * driver-release flag and a request type. buildXML appends the request and the locale when their
 * isEmpty checks report content, and adds DriverReleaseIndicator only when the flag is true. It
 * adds an escaped RequestType only when DisplayUtils.isNullOrEmpty rejects the value. The
 * constructor leaves requestType unassigned, so it starts as null.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import unnamed.DisplayUtils;

public class GetLeaveAtListRequest implements WebServiceRequest {
    private Request request;
    private MCELocale locale;
    private boolean driverReleaseIndicator;
    /**
     * Stays null after construction; buildXML passes it to isNullOrEmpty instead of calling a
     * method on it, so the null default is never dereferenced here.
     */
    private String requestType;

    public GetLeaveAtListRequest() {
        request = new Request();
        locale = new MCELocale();
        driverReleaseIndicator = false;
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

    public boolean isDriverReleaseIndicator() {
        return driverReleaseIndicator;
    }

    public void setDriverReleaseIndicator(boolean value) {
        driverReleaseIndicator = value;
    }

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public String getRequestType() {
		return requestType;
	}

	@Override
	public String buildXML() {
        String nameSpace = "mce";
        String rootTagName = "GetLeaveAtListRequest";
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", nameSpace));
        xmlBuilder.append("<soapenv:Body>");
        xmlBuilder.append("<" + nameSpace + ":" + rootTagName + ">");

        if (!request.isEmpty())
            xmlBuilder.append(request.buildRequestXML());

        if (!locale.isEmpty()) {
            xmlBuilder.append(locale.buildMCLocaleXML("Locale", nameSpace));
        }
        // A false flag writes nothing rather than a false element; when the flag is true,
        // appending the boolean writes the text "true".
        if (driverReleaseIndicator) {
            xmlBuilder.append("<" + nameSpace + ":" + "DriverReleaseIndicator>");
            xmlBuilder.append(driverReleaseIndicator);
            xmlBuilder.append("</" + nameSpace + ":" + "DriverReleaseIndicator>");
        }
        // RequestType comes last inside the root element, and a requestType of "A<B" is written as
        // "A&lt;B".
        if (!DisplayUtils.isNullOrEmpty(requestType)) {
            xmlBuilder.append("<" + nameSpace + ":" + "RequestType>");
            xmlBuilder.append(escapeXml(requestType));
            xmlBuilder.append("</" + nameSpace + ":" + "RequestType>");
        }        
        xmlBuilder.append("</" + nameSpace + ":" + rootTagName + ">");
        xmlBuilder.append("</soapenv:Body>");
        xmlBuilder.append("</soapenv:Envelope>");
        return xmlBuilder.toString();
    }

    /**
     * '&' is replaced before the others so entities are not escaped twice. For example, "A&B"
     * becomes "A&amp;B".
     */
    private static String escapeXml(String value) {
        if (value == null)
            return null;
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
