/*
 * Builds the SOAP request that updates the delivery options of an existing enrollment, as one XML
 * string in the "mce" namespace. Callers fill the fields through the setters, then call buildXML,
 * which reads every field in one pass. buildXML writes the header from SoapHelper first and closes
 * soapenv:Body and soapenv:Envelope itself. Optional parts are left out when empty, while
 * EnrollmentNumber and the delivery options are always written. The private escapeXml is used for
 * plain string values only.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.enrollment.type.PackageDeliveryOptions;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateDeliveryOptionsRequest implements WebServiceRequest
{
	/**
	 * The constructor gives every field a non-null default, but the setters store whatever they
	 * are passed, including null, and buildXML reads these fields with no null checks except on
	 * supportedMediaTypes.
	 */
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentNumber;
	private String paymentMethod;
	private PaymentInfo paymentInformation;
	private AccountInfo accountInformation;
	/**
	 * Adds an AcceptUPSMyChoiceTermsIndicator element only when true; false leaves it out rather
	 * than writing "false".
	 */
	private boolean acceptUPSMyChoiceTermsIndicator;
	private MediaTypeList supportedMediaTypes;
	private PackageDeliveryOptions deliveryOptions;
	
	/**
	 * With these defaults, buildXML on a new instance writes an empty EnrollmentNumber element and
	 * whatever deliveryOptions.buildXML returns, plus any nested objects that do not report
	 * isEmpty.
	 */
	public UpdateDeliveryOptionsRequest()
	{
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentNumber = "";
		paymentMethod = "";
		paymentInformation = new PaymentInfo();
		accountInformation = new AccountInfo();
		acceptUPSMyChoiceTermsIndicator = false;
		supportedMediaTypes = new MediaTypeList();
		deliveryOptions = new PackageDeliveryOptions();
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

	public String getPaymentMethod()
	{
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod)
	{
		this.paymentMethod = paymentMethod;
	}

	public PaymentInfo getPaymentInformation()
	{
		return paymentInformation;
	}

	public void setPaymentInformation(PaymentInfo paymentInformation)
	{
		this.paymentInformation = paymentInformation;
	}

	public AccountInfo getAccountInformation()
	{
		return accountInformation;
	}

	public void setAccountInformation(AccountInfo accountInformation)
	{
		this.accountInformation = accountInformation;
	}

	public boolean isAcceptUPSMyChoiceTermsIndicator()
	{
		return acceptUPSMyChoiceTermsIndicator;
	}

	public void setAcceptUPSMyChoiceTermsIndicator(boolean acceptUPSMyChoiceTermsIndicator)
	{
		this.acceptUPSMyChoiceTermsIndicator = acceptUPSMyChoiceTermsIndicator;
	}

	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}

	public PackageDeliveryOptions getDeliveryOptions()
	{
		return deliveryOptions;
	}

	public void setDeliveryOptions(PackageDeliveryOptions deliveryOptions)
	{
		this.deliveryOptions = deliveryOptions;
	}

	/**
	 * The order of the appends is the element order in the output, so moving a block moves its
	 * element in the document. Nested objects write their own markup, and that markup is appended
	 * here without escaping.
	 */
	public String buildXML()
	{
		String prefix = "mce";
		
		StringBuilder xml = new StringBuilder();
		// The header string goes first, and the closing tags at the end of this method pair with
		// it.
		xml.append(SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));
		xml.append("<soapenv:Body>");
		
		// Add << prefix : UpdateDeliveryOptionsRequest>>
		xml.append("<" + prefix + ":" + "UpdateDeliveryOptionsRequest" + ">");
		
		if (!request.isEmpty())
			xml.append(request.buildRequestXML());
		
		if (!locale.isEmpty())
			xml.append(locale.buildMCLocaleXML("Locale", prefix));
		
		// An empty string leaves the element out. A null value throws NullPointerException here,
		// because equals is called on the field.
		if(!deviceId.equals(""))
		{
			xml.append("<" + prefix + ":" + "DeviceId" + ">");
			xml.append(escapeXml(deviceId));
			xml.append("</" + prefix + ":" + "DeviceId" + ">");
		}
		
		if(!endUserIPAddress.equals(""))
		{
			xml.append("<" + prefix + ":" + "EndUserIPAddress" + ">");
			xml.append(escapeXml(endUserIPAddress));
			xml.append("</" + prefix + ":" + "EndUserIPAddress" + ">");
		}
		
		// Enrollment Number
		xml.append("<" + prefix + ":" + "EnrollmentNumber" + ">");
		// Written even when empty, so the default "" gives
		// "<mce:EnrollmentNumber></mce:EnrollmentNumber>".
		xml.append(escapeXml(enrollmentNumber));
		xml.append("</" + prefix + ":" + "EnrollmentNumber" + ">");
		
		// Appended unconditionally with no isEmpty check, unlike the other nested objects.
		xml.append(deliveryOptions.buildXML(prefix));
		
		if(!paymentMethod.equals(""))
		{
			xml.append("<" + prefix + ":" + "PaymentMethod" + ">");
			xml.append(escapeXml(paymentMethod));
			xml.append("</" + prefix + ":" + "PaymentMethod" + ">");
		}
		
		if(!paymentInformation.isEmpty())
			xml.append(paymentInformation.buildPaymentInfo("PaymentInformation", prefix));
		
		if(!accountInformation.isEmpty())
			xml.append(accountInformation.buildAccountInfo("AccountInformation", prefix));
		
		// supportedMediaTypes is the only field checked for null, so setting it to null just omits
		// the media types.
		if ((supportedMediaTypes != null) && !supportedMediaTypes.isEmpty())
			xml.append(supportedMediaTypes.buildXml(prefix));
		
		if(isAcceptUPSMyChoiceTermsIndicator())
		{
			// Written as a self-closing empty element that holds no value; only its presence
			// carries the flag.
			xml.append("<" + prefix + ":" + "AcceptUPSMyChoiceTermsIndicator" + "/>");
		}
		
		// Add << /prefix : UpdateDeliveryOptionsRequest>>
		xml.append("</" + prefix + ":" + "UpdateDeliveryOptionsRequest" + ">");
		
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		
		return xml.toString();
	}

	/**
	 * Replaces the five XML special characters one char at a time, so "a<b & c" becomes "a&lt;b
	 * &amp; c". Other characters pass through unchanged.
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
