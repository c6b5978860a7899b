/*
 * Builds the SOAP envelope for a renewal that can carry payment details. Callers set fields
 * through the setters, then buildXML writes the body in a fixed order. The order is: the request
 * and locale blocks; the optional DeviceId, EndUserIPAddress and EnrollmentTypeCode; a required
 * EnrollmentNumber; the optional PromoCode and PaymentMethod; the payment and account blocks when
 * they report content; a PaypalToken when DisplayUtils finds it non-empty; and the media type
 * list. Every string except paypalToken is tested with equals, so those strings must not be null.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

import unnamed.DisplayUtils;

public class RenewRequest implements WebServiceRequest {
	private Request request;
	private MCELocale locale;
	private String deviceId;
	private String endUserIPAddress;
	private String enrollmentTypeCode;
	private String enrollmentNumber;
	private String promoCode ;
	private String paymentMethod;
	private PaymentInfo paymentInformation;
	private AccountInfo accountInformation;
	private MediaTypeList supportedMediaTypes;
	private String paypalToken;


	/**
	 * Every field starts non-null, with strings as "" and nested objects freshly built, so
	 * buildXML can run on a fresh instance.
	 */
	public RenewRequest() {
		request = new Request();
		locale = new MCELocale();
		deviceId = "";
		endUserIPAddress = "";
		enrollmentTypeCode = "";
		enrollmentNumber = "";
		promoCode = "";
		paymentMethod ="";
		paymentInformation = new PaymentInfo();
		accountInformation = new AccountInfo();
		paypalToken = "";
		supportedMediaTypes = new MediaTypeList();
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public AccountInfo getAccountInformation() {
		return accountInformation;
	}

	public void setAccountInformation(AccountInfo accountInformation) {
		this.accountInformation = accountInformation;
	}

	/**
	 * The payment and account objects must be non-null when buildXML runs, because it calls
	 * isEmpty on both without a null check.
	 */
	public void setPaymentInformation(PaymentInfo paymentInformation) {
		this.paymentInformation = paymentInformation;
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

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getEndUserIPAddress() {
		return endUserIPAddress;
	}

	public void setEndUserIPAddress(String endUserIPAddress) {
		this.endUserIPAddress = endUserIPAddress;
	}

	public String getEnrollmentTypeCode() {
		return enrollmentTypeCode;
	}

	public void setEnrollmentTypeCode(String enrollmentTypeCode) {
		this.enrollmentTypeCode = enrollmentTypeCode;
	}

	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public PaymentInfo getPaymentInformation() {
		return paymentInformation;
	}

	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}

	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}

	@Override
	public String buildXML() {
		StringBuilder input = new StringBuilder();

		input.append(SoapHelper.buildSoapHeader("http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", "mce"));
		input.append("<soapenv:Body>");

		input.append("<mce:RenewRequest>");

		if (!request.isEmpty())
			input.append(request.buildRequestXML());

		if (!locale.isEmpty())
			input.append(locale.buildMCLocaleXML("Locale", "mce"));

		if (!deviceId.equals("")) {
			input.append("<mce:DeviceId>");
			input.append(deviceId);
			input.append("</mce:DeviceId>");
		}

		if (!endUserIPAddress.equals("")) {
			input.append("<mce:EndUserIPAddress>");
			input.append(endUserIPAddress);
			input.append("</mce:EndUserIPAddress>");
		}

		// Here the type code is optional, and an empty string omits the element.
		if (!enrollmentTypeCode.equals("")) {
			input.append("<mce:EnrollmentTypeCode>");
			input.append(enrollmentTypeCode);
			input.append("</mce:EnrollmentTypeCode>");
		}

		// This is the only string element written unconditionally, so an unset number yields an
		// empty EnrollmentNumber element.
		input.append("<mce:EnrollmentNumber>");
		input.append(enrollmentNumber);
		input.append("</mce:EnrollmentNumber>");

		if (!promoCode.equals("")) {
			input.append("<mce:PromoCode>");
			input.append(promoCode);
			input.append("</mce:PromoCode>");
		}
		
		// PaymentMethod comes before the nested blocks. The body therefore lists the method, then
		// payment details, account details and the token.
		if (!paymentMethod.equals("")){
			input.append("<mce:PaymentMethod>");
			input.append(paymentMethod);
			input.append("</mce:PaymentMethod>");
		}			

		// Each nested block renders its own element, named PaymentInformation or
		// AccountInformation with the "mce" prefix. A block is skipped when its isEmpty reports no
		// content.
		if (!paymentInformation.isEmpty())
			input.append(paymentInformation.buildPaymentInfo("PaymentInformation", "mce"));
		
		if (!accountInformation.isEmpty()) {
			input.append(accountInformation.buildAccountInfo("AccountInformation", "mce"));
		}
		
		// The token is the one string checked through DisplayUtils.isEmpty rather than equals.
		// When that check reports it non-empty, the token is written exactly as set.
		if (!DisplayUtils.isEmpty(paypalToken)){
			input.append("<mce:PaypalToken>");
			input.append(paypalToken);
			input.append("</mce:PaypalToken>");
		}

		// Media types come last in the body, and a null or empty list omits them.
		if (supportedMediaTypes != null && !supportedMediaTypes.isEmpty())
			input.append(supportedMediaTypes.buildXml("mce"));

		input.append("</mce:RenewRequest>");

		input.append("</soapenv:Body>");
		input.append("</soapenv:Envelope>");

		return input.toString();
	}

	/**
	 * These accessors sit after buildXML but work on the same field it reads. A token set at any
	 * time before buildXML is called appears in the output.
	 */
	public String getPaypalToken() {
		return paypalToken;
	}

	public void setPaypalToken(String paypalToken) {
		this.paypalToken = paypalToken;
	}
	
}
