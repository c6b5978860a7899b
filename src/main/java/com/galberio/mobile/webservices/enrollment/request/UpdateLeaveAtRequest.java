/*
 * Builds the SOAP request that sets the leave-at choice for an enrollment, serialized by buildXML
 * into one XML string in the "mce" namespace. Setters fill the fields, then buildXML appends the
 * header and the request body in a fixed order and closes the envelope. EnrollmentNumber and
 * LeaveAtCode are always written, and two indicators add elements only when true.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateLeaveAtRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	private String enrollmentNumber;
	/**
	 * A primitive, so it is never null; when false, its element is left out entirely.
	 */
	private boolean customerAuthorizeDriverReleaseIndicator;
	private String leaveAtCode;
	/**
	 * A boxed Boolean that starts as false. Passing null to the setter makes buildXML throw
	 * NullPointerException when it unboxes the value in its if test.
	 */
	private Boolean acceptTermsOfUseIndicator;
	private MediaTypeList supportedMediaTypes;
	
	public UpdateLeaveAtRequest()
	{
		request = new Request();
		locale = new MCELocale();
		enrollmentNumber = "";
		customerAuthorizeDriverReleaseIndicator = false;
		leaveAtCode = "";
		acceptTermsOfUseIndicator = false;
		supportedMediaTypes = new MediaTypeList();
	}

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

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
	}

	public boolean isCustomerAuthorizeDriverReleaseIndicator()
	{
		return customerAuthorizeDriverReleaseIndicator;
	}

	public void setCustomerAuthorizeDriverReleaseIndicator(boolean customerAuthorizeDriverReleaseIndicator)
	{
		this.customerAuthorizeDriverReleaseIndicator = customerAuthorizeDriverReleaseIndicator;
	}

	public String getLeaveAtCode()
	{
		return leaveAtCode;
	}

	public void setLeaveAtCode(String leaveAtCode)
	{
		this.leaveAtCode = leaveAtCode;
	}

	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}
	
	public Boolean getAcceptTermsOfUseIndicator() {
		return acceptTermsOfUseIndicator;
	}

	public void setAcceptTermsOfUseIndicator(Boolean acceptTermsOfUseIndicator) {
		this.acceptTermsOfUseIndicator = acceptTermsOfUseIndicator;
	}
	
	/**
	 * The appends run in a fixed order that sets the element order in the output. Nested objects
	 * supply their own XML, which is appended without escaping.
	 */
	public String buildXML()
	{
		String prefix = "mce";
		
		StringBuilder xml = new StringBuilder();
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		xml.append("<soapenv:Body>");
		
		// Add << prefix : UpdateLeaveAtRequest>>
		xml.append("<" + prefix + ":" + "UpdateLeaveAtRequest" + ">");
		
		if (!request.isEmpty())
			xml.append(request.buildRequestXML());
		
		if (!locale.isEmpty())
			xml.append(locale.buildMCLocaleXML("Locale", prefix));
		
		// Enrollment Number
		xml.append("<" + prefix + ":" + "EnrollmentNumber" + ">");
		// Written even when empty, so the default gives
		// "<mce:EnrollmentNumber></mce:EnrollmentNumber>".
		xml.append(escapeXml(enrollmentNumber));
		xml.append("</" + prefix + ":" + "EnrollmentNumber" + ">");
		
		// This block runs only when the flag is true, so the appended boolean always renders as
		// the text "true".
		if(customerAuthorizeDriverReleaseIndicator == true)
		{
			xml.append("<" + prefix + ":" + "CustomerAuthorizeDriverReleaseInd" + ">");
			xml.append(customerAuthorizeDriverReleaseIndicator);
			xml.append("</" + prefix + ":" + "CustomerAuthorizeDriverReleaseInd" + ">");
		}
		
		// Unlike the optional strings in the other requests, LeaveAtCode has no emptiness check,
		// so an empty code still writes an empty element.
		xml.append("<" + prefix + ":" + "LeaveAtCode" + ">");
		xml.append(escapeXml(leaveAtCode));
		xml.append("</" + prefix + ":" + "LeaveAtCode" + ">");
		
		if ((supportedMediaTypes != null) && !supportedMediaTypes.isEmpty())
			xml.append(supportedMediaTypes.buildXml(prefix));
		
		// Auto-unboxing of the Boolean happens here.
		if(getAcceptTermsOfUseIndicator())
		{
			// An open/close pair with nothing between it is an empty element, the same in XML as
			// the self-closing form.
			xml.append("<" + prefix + ":" + "AcceptTermsOfUseIndicator" + ">");
			xml.append("</" + prefix + ":" + "AcceptTermsOfUseIndicator" + ">");
		}
		
		// Add << /prefix : UpdateLeaveAtRequest>>
		xml.append("</" + prefix + ":" + "UpdateLeaveAtRequest" + ">");
		
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		
		return xml.toString();
	}

	/**
	 * Maps the five XML special characters to entities, so "\"x\"" becomes "&quot;x&quot;".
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
