/*
 * Collects the values for an enrollment-completion call and turns them into one SOAP envelope
 * string in buildXML. The constructor gives every field a non-null default: strings start as "",
 * flags start as false, and nested objects start as fresh instances. Callers change these through
 * the setters, then call buildXML. buildXML writes the body elements in a fixed order and leaves
 * out optional strings that are empty and flags that are false. Every string field it writes
 * passes through escapeXml, while nested types such as locale, payment and account information
 * render their own fragments under the "mce" prefix.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DisplayUtils;

public class CompleteEnrollmentRequest implements WebServiceRequest
{
	/**
	 * Common request block, written first inside the body whenever its isEmpty reports false.
	 */
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentToken;
	private String paymentMethod;
	private PaymentInfo paymentInformation;
	private AccountInfo accountInformation;
	private String promoCode;
	private boolean customerAuthorizeDriverReleaseInd;
	private String securityCode;
	private String leaveAtCode;
	/**
	 * Ordered list, so duplicates are written twice.
	 */
	private ArrayList<SyleRix> syleRix;
	private boolean acceptTermsOfUse;
	private String paypalToken;
	private String requestType;
	private boolean NoDefaultAlertsIndicator;
	/**
	 * The only nested object that buildXML null-checks before use, so setSupportedMediaTypes(null)
	 * simply omits the media types.
	 */
	private MediaTypeList supportedMediaTypes;

	/**
	 * Defaults exist so buildXML can call equals and isEmpty directly. A field later set to null
	 * through its setter (other than supportedMediaTypes) makes buildXML throw a
	 * NullPointerException at its test.
	 */
	public CompleteEnrollmentRequest()
	{
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentToken = "";
		paymentMethod = "";
		paymentInformation = new PaymentInfo();
		accountInformation = new AccountInfo();
		promoCode = "";
		customerAuthorizeDriverReleaseInd = false;
		securityCode = "";
		leaveAtCode = "";
		syleRix = new ArrayList<SyleRix>();
		acceptTermsOfUse = false;
		paypalToken = "";
		requestType = "";
		NoDefaultAlertsIndicator = false;
		supportedMediaTypes = new MediaTypeList();
	}

	public String getPaymentMethod()
	{
		return paymentMethod;
	}

	/**
	 * Pass "" rather than null to leave PaymentMethod out; buildXML calls equals on this value.
	 */
	public void setPaymentMethod(String paymentMethod)
	{
		this.paymentMethod = paymentMethod;
	}

	public AccountInfo getAccountInformation()
	{
		return accountInformation;
	}

	public void setAccountInformation(AccountInfo accountInformation)
	{
		this.accountInformation = accountInformation;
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

	public PaymentInfo getPaymentInformation()
	{
		return paymentInformation;
	}

	public void setPaymentInformation(PaymentInfo paymentInformation)
	{
		this.paymentInformation = paymentInformation;
	}

	public String getPromoCode()
	{
		return promoCode;
	}

	public void setPromoCode(String promoCode)
	{
		this.promoCode = promoCode;
	}

	public boolean isCustomerAuthorizeDriverReleaseInd()
	{
		return customerAuthorizeDriverReleaseInd;
	}

	public void setCustomerAuthorizeDriverReleaseInd(
			boolean customerAuthorizeDriverReleaseInd)
	{
		this.customerAuthorizeDriverReleaseInd = customerAuthorizeDriverReleaseInd;
	}

	public String getSecurityCode()
	{
		return securityCode;
	}

	public void setSecurityCode(String securityCode)
	{
		this.securityCode = securityCode;
	}

	public String getLeaveAtCode()
	{
		return leaveAtCode;
	}

	public void setLeaveAtCode(String leaveAtCode)
	{
		this.leaveAtCode = leaveAtCode;
	}

	public ArrayList<SyleRix> getSyleRix()
	{
		return syleRix;
	}

	/**
	 * Stores the caller's list itself, so changes made to that list later still appear in the next
	 * buildXML output.
	 */
	public void setSyleRix(ArrayList<SyleRix> syleRix)
	{
		this.syleRix = syleRix;
	}

	public MediaTypeList getSupportedMediaTypes()
	{
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes)
	{
		this.supportedMediaTypes = supportedMediaTypes;
	}

	public boolean isAcceptTermsOfUse()
	{
		return acceptTermsOfUse;
	}

	public void setAcceptTermsOfUse(boolean acceptTermsOfUse)
	{
		this.acceptTermsOfUse = acceptTermsOfUse;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public String getPaypalToken()
	{
		return paypalToken;
	}

	public void setPaypalToken(String paypalToken)
	{
		this.paypalToken = paypalToken;
	}

	// accepts the NoDefaultAlertsIndicator; it is appended to the request xml when the value is TRUE
	public boolean isNoDefaultAlertsIndicator()
	{
		return NoDefaultAlertsIndicator;
	}

	public void setNoDefaultAlertsIndicator(boolean noDefaultAlertsIndicator)
	{
		NoDefaultAlertsIndicator = noDefaultAlertsIndicator;
	}

	/**
	 * Replaces the five XML special characters with entity references so text values cannot break
	 * the element structure. A null input is returned as null. Example: "a<b&c" becomes
	 * "a&lt;b&amp;c".
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
		{
			return value;
		}
		// The builder starts at the input length; each entity replaces one character with several,
		// so the builder grows as needed.
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&':
					out.append("&amp;");
					break;
				case '<':
					out.append("&lt;");
					break;
				case '>':
					out.append("&gt;");
					break;
				case '"':
					out.append("&quot;");
					break;
				case '\'':
					out.append("&apos;");
					break;
				default:
					out.append(c);
			}
		}
		return out.toString();
	}

	@Override
	public String buildXML()
	{
		StringBuilder xml = new StringBuilder();
		// SoapHelper is given the schema namespace and the "mce" prefix used by every element
		// below. The closing Body and Envelope tags at the end must pair with what it opens.
		xml.append(
				SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		xml.append("<soapenv:Body>");
		xml.append("<" + "mce" + ":CompleteEnrollmentRequest>");

		// The blocks below append in message order, so moving one changes the element sequence the
		// receiver gets.
		if (!request.isEmpty())
		{
			xml.append(request.buildRequestXML());
		}
		if (!locale.isEmpty())
		{
			xml.append(locale.buildMCLocaleXML("Locale", "mce"));
		}

		// Optional text elements appear only when non-empty, and the value is escaped: a deviceId
		// of "a&b" is written as "a&amp;b".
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

		// EnrollmentToken has no emptiness test: with the default "" it still appears as an empty
		// element.
		xml.append("<" + "mce" + ":EnrollmentToken>");
		xml.append(escapeXml(enrollmentToken));
		xml.append("</" + "mce" + ":EnrollmentToken>");

		if (!paymentMethod.equals(""))
		{
			xml.append("<" + "mce" + ":PaymentMethod>");
			xml.append(escapeXml(paymentMethod));
			xml.append("</" + "mce" + ":PaymentMethod>");
		}

		if (!paymentInformation.isEmpty())
		{
			xml.append(
					paymentInformation.buildPaymentInfo("PaymentInformation",
							"mce"));
		}
		if (!accountInformation.isEmpty())
		{
			xml.append(accountInformation.buildAccountInfo("AccountInformation",
					"mce"));

		}

		if (!promoCode.equals(""))
		{
			xml.append("<" + "mce" + ":PromoCode>");
			xml.append(escapeXml(promoCode));
			xml.append("</" + "mce" + ":PromoCode>");
		}

		// Indicator elements carry no text. Their presence means true, and false omits them
		// entirely.
		if (customerAuthorizeDriverReleaseInd)
		{
			xml.append(
					"<" + "mce" + ":CustomerAuthorizeDriverReleaseInd>");

			xml.append(
					"</" + "mce" + ":CustomerAuthorizeDriverReleaseInd>");
		}

		if (!securityCode.equals(""))
		{
			xml.append("<" + "mce" + ":SecurityCode>");
			xml.append(escapeXml(securityCode));
			xml.append("</" + "mce" + ":SecurityCode>");
		}

		if (!leaveAtCode.equals(""))
		{
			xml.append("<" + "mce" + ":LeaveAtCode>");
			xml.append(escapeXml(leaveAtCode));
			xml.append("</" + "mce" + ":LeaveAtCode>");
		}

		// Each alert becomes its own SyleRix element, in list order; an empty list writes
		// nothing.
		if (!syleRix.isEmpty())
		{
			Iterator<SyleRix> alertsIterator = syleRix.iterator();
			while (alertsIterator.hasNext())
			{
				String nodeName = "SyleRix";
				SyleRix deliveryAlert = alertsIterator.next();
				xml.append(deliveryAlert.buildSyleRixXML(nodeName,
						"mce"));
			}
		}

		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty())
		{
			xml.append(supportedMediaTypes.buildXml("mce"));
		}
		if (acceptTermsOfUse)
		{
			xml.append("<" + "mce" + ":AcceptTermsOfUseIndicator>");
			xml.append("</" + "mce" + ":AcceptTermsOfUseIndicator>");
		}
		// PaypalToken is tested with DisplayUtils.isEmpty instead of equals("") like the other
		// strings.
		if (!DisplayUtils.isEmpty(paypalToken))
		{
			xml.append("<" + "mce" + ":PaypalToken>");
			xml.append(escapeXml(paypalToken));
			xml.append("</" + "mce" + ":PaypalToken>");
		}
		// appends NoDefaultAlertsIndicator when it is TRUE
		if (NoDefaultAlertsIndicator)
		{
			xml.append("<" + "mce" + ":NoDefaultAlertsIndicator>");
			xml.append("</" + "mce" + ":NoDefaultAlertsIndicator>");
		}
		// RequestType is the last child of the wrapper, after all indicator elements.
		if (!requestType.equals(""))
		{
			xml.append("<" + "mce" + ":RequestType>");
			xml.append(escapeXml(requestType));
			xml.append("</" + "mce" + ":RequestType>");
		}
		xml.append("</" + "mce" + ":CompleteEnrollmentRequest>");
		xml.append("</soapenv:Body>");
		xml.append("</soapenv:Envelope>");
		return xml.toString();
	}
}
