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

import unnamed.DisplayUtils;

/**
 * The Class UpgradeEnrollmentRequest.
 * 
 */
public class UpgradeEnrollmentRequest implements WebServiceRequest {

	/** The request. */
	private Request request;

	/** The locale. */
	private MCELocale locale;

	/** The device id. */
	private String deviceId;

	/** The end user ip address. */
	private String endUserIPAddress;

	/** The request type. */
	private String requestType;

	/** The enrollment number. */
	private String enrollmentNumber;

	/** The payment method. */
	private String paymentMethod;

	/** The payment information. */
	private PaymentInfo paymentInformation;

	/** The account information. */
	private AccountInfo accountInformation;

	/** The promo code. */
	private String promoCode;

	/** The customer authorize driver release ind. */
	private boolean customerAuthorizeDriverReleaseInd;

	/** The security code. */
	private String securityCode;

	/** The leave at code. */
	private String leaveAtCode;

	/** The delivery alerts. */
	private ArrayList<SyleRix> syleRix;

	/**
	 * Empty by default; the PaypalToken element is written only when this is neither null nor
	 * empty, checked with DisplayUtils rather than equals("").
	 */
	private String paypalToken;
	/** Media Types. */
	private MediaTypeList supportedMediaTypes;

	/**
	 * Whether this is an update Terms and conditions request.
	 */
	private boolean updateTermsAndConditionsRequest;

	/**
	 * Gets the payment method.
	 * 
	 * @return the payment method
	 */
	public String getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * Sets the payment method.
	 * 
	 * @param paymentMethod
	 *            the new payment method
	 */
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	/**
	 * Gets the account information.
	 * 
	 * @return the account information
	 */
	public AccountInfo getAccountInformation() {
		return accountInformation;
	}

	/**
	 * Sets the account information.
	 * 
	 * @param accountInformation
	 *            the new account information
	 */
	public void setAccountInformation(AccountInfo accountInformation) {
		this.accountInformation = accountInformation;
	}

	/**
	 * Instantiates a new upgrade enrollment request.
	 */
	public UpgradeEnrollmentRequest() {
		// Every String field starts as "" and every object field as a fresh instance, so buildXML
		// can call equals, isEmpty and size on them without null checks. Passing null to a setter
		// other than the PaypalToken and media type ones makes buildXML throw a
		// NullPointerException.
		super();
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		requestType = "";
		enrollmentNumber = "";
		paymentMethod = "";
		paymentInformation = new PaymentInfo();
		accountInformation = new AccountInfo();
		promoCode = "";
		customerAuthorizeDriverReleaseInd = false;
		securityCode = "";
		leaveAtCode = "";
		syleRix = new ArrayList<SyleRix>();
		updateTermsAndConditionsRequest = false;
		paypalToken = "";
		supportedMediaTypes = new MediaTypeList();
	}

	/**
	 * Gets the request.
	 * 
	 * @return the request
	 */
	public Request getRequest() {
		return request;
	}

	/**
	 * Sets the request.
	 * 
	 * @param request
	 *            the new request
	 */
	public void setRequest(Request request) {
		this.request = request;
	}

	/**
	 * Gets the locale.
	 * 
	 * @return the locale
	 */
	public MCELocale getLocale() {
		return locale;
	}

	/**
	 * Sets the locale.
	 * 
	 * @param locale
	 *            the new locale
	 */
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	/**
	 * Gets the device id.
	 * 
	 * @return the device id
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * Sets the device id.
	 * 
	 * @param deviceId
	 *            the new device id
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * Gets the end user ip address.
	 * 
	 * @return the end user ip address
	 */
	public String getEndUserIPAddress() {
		return endUserIPAddress;
	}

	/**
	 * Sets the end user ip address.
	 * 
	 * @param endUserIPAddress
	 *            the new end user ip address
	 */
	public void setEndUserIPAddress(String endUserIPAddress) {
		this.endUserIPAddress = endUserIPAddress;
	}

	/**
	 * Gets the request type.
	 * 
	 * @return the request type
	 */
	public String getRequestType() {
		return requestType;
	}

	/**
	 * Sets the request type.
	 * 
	 * @param requestType
	 *            the new request type
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	/**
	 * Gets the enrollment number.
	 * 
	 * @return the enrollment number
	 */
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	/**
	 * Sets the enrollment number.
	 * 
	 * @param enrollmentNumber
	 *            the new enrollment number
	 */
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	/**
	 * Gets the payment information.
	 * 
	 * @return the payment information
	 */
	public PaymentInfo getPaymentInformation() {
		return paymentInformation;
	}

	/**
	 * Sets the payment information.
	 * 
	 * @param paymentInformation
	 *            the new payment information
	 */
	public void setPaymentInformation(PaymentInfo paymentInformation) {
		this.paymentInformation = paymentInformation;
	}

	/**
	 * Gets the promo code.
	 * 
	 * @return the promo code
	 */
	public String getPromoCode() {
		return promoCode;
	}

	/**
	 * Sets the promo code.
	 * 
	 * @param promoCode
	 *            the new promo code
	 */
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	/**
	 * Checks if is customer authorize driver release ind.
	 * 
	 * @return true, if is customer authorize driver release ind
	 */
	public boolean isCustomerAuthorizeDriverReleaseInd() {
		return customerAuthorizeDriverReleaseInd;
	}

	/**
	 * Sets the customer authorize driver release ind.
	 * 
	 * @param customerAuthorizeDriverReleaseInd
	 *            the new customer authorize driver release ind
	 */
	public void setCustomerAuthorizeDriverReleaseInd(boolean customerAuthorizeDriverReleaseInd) {
		this.customerAuthorizeDriverReleaseInd = customerAuthorizeDriverReleaseInd;
	}

	/**
	 * Gets the security code.
	 * 
	 * @return the security code
	 */
	public String getSecurityCode() {
		return securityCode;
	}

	/**
	 * Sets the security code.
	 * 
	 * @param securityCode
	 *            the new security code
	 */
	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	/**
	 * Gets the leave at code.
	 * 
	 * @return the leave at code
	 */
	public String getLeaveAtCode() {
		return leaveAtCode;
	}

	/**
	 * Sets the leave at code.
	 * 
	 * @param leaveAtCode
	 *            the new leave at code
	 */
	public void setLeaveAtCode(String leaveAtCode) {
		this.leaveAtCode = leaveAtCode;
	}

	/**
	 * Gets the delivery alerts.
	 * 
	 * @return the delivery alerts
	 */
	public ArrayList<SyleRix> getSyleRix() {
		return syleRix;
	}

	/**
	 * Sets the delivery alerts.
	 * 
	 * @param syleRix
	 *            the new delivery alerts
	 */
	public void setSyleRix(ArrayList<SyleRix> syleRix) {
		this.syleRix = syleRix;
	}

	/**
	 * Gets Supported Media Types
	 * 
	 * @return MediaTypeList
	 */
	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	/**
	 * Sets Supported Media Types
	 * 
	 * @param supportedMediaTypes
	 *            - MediaTypeList
	 */
	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}

	public boolean isUpdateTermsAndConditionsRequest() {
		return updateTermsAndConditionsRequest;
	}

	public void setUpdateTermsAndConditionsRequest(boolean updateTermsAndConditionsRequest) {
		this.updateTermsAndConditionsRequest = updateTermsAndConditionsRequest;
	}

	/**
	 * Builds the xml.
	 * 
	 * @return the string
	 */
	@Override
    public String buildXML() {
		// Builds the whole SOAP envelope in one pass. Elements are appended in a fixed order, so
		// moving a block changes the element order in the document the service receives.
		StringBuilder buf = new StringBuilder();

		// Namespace prefix used for every body element and passed to each nested builder, so all
		// child elements share it.
		String localString = "mce";

		// The header is expected to open soapenv:Envelope, since this method closes it at the end
		// without opening it.
		buf.append(SoapHelper.buildSoapHeader("http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", localString));

		buf.append("<soapenv:Body>"); //$NON-NLS-1$
		buf.append("<" + localString + ":" + "UpgradeEnrollmentRequest" + ">"); //$NON-NLS-1$

		// Optional parts are skipped when empty, so a request with only defaults sends just
		// RequestType and EnrollmentNumber.
		if (!request.isEmpty()) {
			buf.append(request.buildRequestXML());
		}

		if (!locale.isEmpty()) {
			buf.append(locale.buildMCLocaleXML("Locale", localString));
		}

		if (!deviceId.equals("")) {
			buf.append("<" + localString + ":" + "DeviceId" + ">"); //$NON-NLS-1$
			// Field values are appended as given, without XML escaping, so a value containing "<"
			// or "&" ends up in the markup as is.
			buf.append(deviceId);
			buf.append("</" + localString + ":" + "DeviceId" + ">"); //$NON-NLS-1$
		}

		if (!endUserIPAddress.equals("")) {
			buf.append("<" + localString + ":" + "EndUserIPAddress" + ">");
			buf.append(endUserIPAddress);
			buf.append("</" + localString + ":" + "EndUserIPAddress" + ">");
		}

		// RequestType and EnrollmentNumber are always written, even when empty, giving an empty
		// element such as <mce:RequestType></mce:RequestType>.
		buf.append("<" + localString + ":" + "RequestType" + ">");
		buf.append(requestType);
		buf.append("</" + localString + ":" + "RequestType" + ">");

		buf.append("<" + localString + ":" + "EnrollmentNumber" + ">");
		buf.append(enrollmentNumber);
		buf.append("</" + localString + ":" + "EnrollmentNumber" + ">");

		if (!paymentMethod.equals("")) {
			buf.append("<" + localString + ":" + "PaymentMethod" + ">");
			buf.append(paymentMethod);
			buf.append("</" + localString + ":" + "PaymentMethod" + ">");
		}

		if (!paymentInformation.isEmpty()) {
			buf.append(paymentInformation.buildPaymentInfo("PaymentInformation", localString));
		}

		if (!accountInformation.isEmpty()) {
			buf.append(accountInformation.buildAccountInfo("AccountInformation", localString));
		}

		if (!promoCode.equals("")) {
			buf.append("<" + localString + ":" + "PromoCode" + ">");
			buf.append(promoCode);
			buf.append("</" + localString + ":" + "PromoCode" + ">");
		}

		// A false value is expressed by leaving the element out, never by writing false.
		if (customerAuthorizeDriverReleaseInd) {
			buf.append("<" + localString + ":" + "CustomerAuthorizeDriverReleaseInd" + ">");
			buf.append(true);
			buf.append("</" + localString + ":" + "CustomerAuthorizeDriverReleaseInd" + ">");
		}

		if (!securityCode.equals("")) {
			buf.append("<" + localString + ":" + "SecurityCode" + ">");
			buf.append(securityCode);
			buf.append("</" + localString + ":" + "SecurityCode" + ">");
		}

		if (!leaveAtCode.equals("")) {
			buf.append("<" + localString + ":" + "LeaveAtCode" + ">");
			buf.append(leaveAtCode);
			buf.append("</" + localString + ":" + "LeaveAtCode" + ">");
		}

		// One SyleRix element is written per list entry, in list order; an empty list
		// writes nothing.
		if (!syleRix.isEmpty()) {
			for (SyleRix alerts : syleRix) {
				buf.append(alerts.buildSyleRixXML("SyleRix", localString));
			}
		}

		// This is the only field checked for null, because it has a setter that may be given null.
		if ((supportedMediaTypes != null) && supportedMediaTypes.size() > 0) {
			buf.append(supportedMediaTypes.buildXml(localString));
		}

		// Written as an empty element; its presence alone carries the flag.
		if (updateTermsAndConditionsRequest) {
			buf.append("<" + localString + ":" + "AcceptTermsOfUseIndicator" + ">");
			buf.append("</" + localString + ":" + "AcceptTermsOfUseIndicator" + ">");
		}

		if (!DisplayUtils.isNullOrEmpty(paypalToken)) {
            buf.append(new StringBuilder().append("<").append(localString).append(":").append("PaypalToken").append(">").toString());
            buf.append(paypalToken);
            buf.append(new StringBuilder().append("</").append(localString).append(":").append("PaypalToken").append(">").toString());
        }

		// Closing tags must mirror the opening order: the request element, then Body, then
		// Envelope.
		buf.append("</" + localString + ":" + "UpgradeEnrollmentRequest" + ">");

		/* Closing elements */
		buf.append("</soapenv:Body>");
		buf.append("</soapenv:Envelope>");

		return buf.toString();
	}

    public String getPaypalToken() {
        return paypalToken;
    }

    public void setPaypalToken(String paypalToken) {
        this.paypalToken = paypalToken;
    }
}
