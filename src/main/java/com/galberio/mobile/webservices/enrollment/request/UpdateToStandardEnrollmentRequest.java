/*
 * Holds the data for moving an enrollment to standard and renders it as one SOAP message string
 * through buildXML. The fields start as empty values and are changed through setters before the
 * build. buildXML writes the shared header and the mce-prefixed request element, adds each child
 * only when it has a value, and closes the body and envelope in reverse order.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateToStandardEnrollmentRequest implements WebServiceRequest {
	
	
	private Request request;
	private MCELocale locale;
	private String userId;
	private String enrollmentNumber;

	/**
	 * Starting the strings at "" instead of null lets buildXML test them with equals; a null set
	 * through setUserId or setEnrollmentNumber would throw there.
	 */
	public UpdateToStandardEnrollmentRequest() {
		request = new Request();
		locale = new MCELocale();
		userId = "";
		enrollmentNumber = "";
		
	}

	public Request getRequest() {
		return request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public MCELocale getLocale() {
		return locale;
	}

	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}


	@Override
	public String buildXML() {
		StringBuilder xmlString = new StringBuilder();
		final String OPENSOAPTAG = "<soapenv:Body>";
		final String msgElementPrefix = "mce";
		xmlString.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				msgElementPrefix));
		xmlString.append(OPENSOAPTAG);
		xmlString.append('<' + msgElementPrefix + ':' + "UpdateToStandardEnrollmentRequest" + '>');
		if (!request.isEmpty())
			xmlString.append(request.buildRequestXML());
		if (!locale.isEmpty())
			xmlString.append(locale.buildMCLocaleXML("Locale", msgElementPrefix));
		// An empty user ID is left out instead of being sent as a blank element.
		if (!userId.equals("")){
			xmlString.append('<' + msgElementPrefix + ':' + "UserId" + '>');
			xmlString.append(userId);
			xmlString.append("</" + msgElementPrefix + ':' + "UserId" + '>');
		}
		// Unlike the other requests in this package, EnrollmentNumber is optional here, so an
		// empty number produces no element at all.
		if (!enrollmentNumber.equals("")){
			xmlString.append('<' + msgElementPrefix + ':' + "EnrollmentNumber" + '>');
			xmlString.append(enrollmentNumber);
			xmlString.append("</" + msgElementPrefix + ':' + "EnrollmentNumber" + '>');
		}
		// When every field is empty, the message holds only
		// <mce:UpdateToStandardEnrollmentRequest></mce:UpdateToStandardEnrollmentRequest> inside
		// the body.
		xmlString.append("</" + msgElementPrefix + ':' + "UpdateToStandardEnrollmentRequest" + '>');
		// substring(1) strips the '<' from "<soapenv:Body>", so this appends "</soapenv:Body>".
		xmlString.append("</" + OPENSOAPTAG.substring(1));
		xmlString.append("</" + "soapenv:Envelope" + '>');

		return xmlString.toString();
	}

}
