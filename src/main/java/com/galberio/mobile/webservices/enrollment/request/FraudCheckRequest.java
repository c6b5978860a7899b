/*
 * Collects the values for a fraud-check call and turns them into one SOAP envelope string in
 * buildXML. The constructor gives every field a non-null default, and setters replace them.
 * buildXML writes the request block and locale when they are not empty, then the device, address
 * and enrollment-number strings only when non-empty, each escaped by the class's own escapeXml,
 * and finally the media-type list when it has entries.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class FraudCheckRequest implements WebServiceRequest
{
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	/**
	 * The only string whose test in buildXML also accepts null, so setEnrollmentNumber(null) just
	 * omits EnrollmentNumber.
	 */
	private String enrollmentNumber;
	private MediaTypeList supportedMediaTypes;

	public FraudCheckRequest()
	{
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentNumber = "";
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

	public String getEnrollmentNumber()
	{
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber)
	{
		this.enrollmentNumber = enrollmentNumber;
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
		xml.append("<" + "mce" + ":FraudCheckRequest>");

		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}
		if (!locale.isEmpty())
		{
			xml.append(locale.buildMCLocaleXML("Locale", "mce"));
		}

		// Escaping keeps text from breaking the markup: a deviceId of "a<b" becomes "a&lt;b".
		if (!deviceId.equals(""))
		{
			xml.append("<" + "mce" + ":DeviceId>");
			xml.append(escapeXml(deviceId));
			xml.append("</" + "mce" + ":DeviceId>");
		}

		if (!endUserIPAddress.equals(""))
		{
			xml.append("<" + "mce" + ":EndUserIPAddress>");
			xml.append(escapeXml(endUserIPAddress));
			xml.append("</" + "mce" + ":EndUserIPAddress>");
		}

		// The null test runs first, so the equals call never sees null.
		if (enrollmentNumber != null && !enrollmentNumber.equals(""))
		{
			xml.append("<" + "mce" + ":EnrollmentNumber>");
			xml.append(escapeXml(enrollmentNumber));
			xml.append("</" + "mce" + ":EnrollmentNumber>");
		}

		// The test uses size() > 0 with no null check, so a null set through
		// setSupportedMediaTypes throws here.
		if (supportedMediaTypes.size() > 0)
		{
			xml.append(supportedMediaTypes.buildXml("mce"));
		}

		xml.append("</" + "mce" + ":FraudCheckRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}

	/**
	 * Maps each of the five XML special characters to its entity and copies all others, so "x'y"
	 * becomes "x&apos;y". value.length() is read first, so the argument must be non-null. Every
	 * call in buildXML comes after a test on the same string that throws or skips on null.
	 */
	private static String escapeXml(String value)
	{
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&apos;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}
}
