/*
 * Collects the values for a household-members update completion call and turns them into one SOAP
 * envelope string in buildXML. The constructor sets every string to "" and every nested object to
 * a fresh instance, and setters replace them. buildXML reads the fields in a fixed order, omits
 * optional strings that are empty, and writes one element per identity-verification answer, each
 * rendered by the answer object itself.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.IdVerificationAnswer;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class CompleteHouseHoldMembersUpdateRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentToken;
	/**
	 * Each entry yields one IdVerificationAnswers element in list order, and an empty list writes
	 * none.
	 */
	private ArrayList<IdVerificationAnswer> idVerificationAnswers;
	private String requestType;
	private MediaTypeList supportedMediaTypes;

	public CompleteHouseHoldMembersUpdateRequest()
	{
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentToken = "";
		idVerificationAnswers = new ArrayList<IdVerificationAnswer>();
		requestType = "";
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

	public String getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getEndUserIPAddress()
	{
		return endUserIPAddress;
	}

	public void setEndUserIPAddress(String endUserIPAddress)
	{
		this.endUserIPAddress = endUserIPAddress;
	}

	public String getEnrollmentToken()
	{
		return enrollmentToken;
	}

	public void setEnrollmentToken(String enrollmentToken)
	{
		this.enrollmentToken = enrollmentToken;
	}

	public ArrayList<IdVerificationAnswer> getIdVerificationAnswers()
	{
		return idVerificationAnswers;
	}

	/**
	 * Keeps a reference to the caller's list, so later additions to it are serialized too.
	 */
	public void setIdVerificationAnswers(
			ArrayList<IdVerificationAnswer> idVerificationAnswers)
	{
		this.idVerificationAnswers = idVerificationAnswers;
	}

	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}

	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		xml.append(
				SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		xml.append("<soapenv:Body>");
		xml.append(
				"<" + "mce" + ":CompleteHouseHoldMembersUpdateRequest>");

		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}
		if (!locale.isEmpty())
		{
			xml.append(locale.buildMCLocaleXML("Locale", "mce"));
		}

		if (!deviceId.equals(""))
		{
			xml.append("<" + "mce" + ":DeviceId>");
			xml.append(deviceId);
			xml.append("</" + "mce" + ":DeviceId>");
		}
		// The test trims first, so a value of only spaces is omitted, but a non-blank value such
		// as " x " is written untrimmed. Here RequestType comes before EndUserIPAddress.
		if (!requestType.trim().equals(""))
		{
			xml.append("<" + "mce" + ":RequestType>");
			xml.append(requestType);
			xml.append("</" + "mce" + ":RequestType>");
		}

		if (!endUserIPAddress.equals(""))
		{
			xml.append("<" + "mce" + ":EndUserIPAddress>");
			xml.append(endUserIPAddress);
			xml.append("</" + "mce" + ":EndUserIPAddress>");
		}

		// Written even when the token is "", producing an empty EnrollmentToken element.
		xml.append("<" + "mce" + ":EnrollmentToken>");
		xml.append(enrollmentToken);
		xml.append("</" + "mce" + ":EnrollmentToken>");

		// The stored list is iterated directly, so a null set through setIdVerificationAnswers
		// throws here.
		Iterator<IdVerificationAnswer> answerIterator = idVerificationAnswers
				.iterator();

		while (answerIterator.hasNext())
		{
			xml.append(answerIterator.next()
					.buildIdVerificationAnswer("IdVerificationAnswers", "mce"));
		}

		// The null check lets setSupportedMediaTypes(null) omit the media types instead of
		// failing.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty())
		{
			xml.append(supportedMediaTypes.buildXml("mce"));
		}

		xml.append(
				"</" + "mce" + ":CompleteHouseHoldMembersUpdateRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

}
