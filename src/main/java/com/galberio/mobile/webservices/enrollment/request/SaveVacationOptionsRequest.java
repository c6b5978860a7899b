/*
 * Builds the SOAP envelope text for a save-vacation-options call from a mutable bean. Callers fill
 * the fields through the setters and then call buildXML. It emits each child element in a fixed
 * order under the mce prefix. It skips optional parts whose string is "", whose flag is false or
 * whose nested object reports isEmpty. Every field starts non-null, with strings set to "" and
 * nested parts set to fresh objects, so a bare instance still builds, and text values pass through
 * escapeXml before they are written.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;
import com.galberio.mobile.webservices.enrollment.type.SaveVacationInfo;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class SaveVacationOptionsRequest implements WebServiceRequest {
	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	/**
	 * String fields default to "" because buildXML treats "" as not set and calls equals on them,
	 * so they must be non-null when it runs.
	 */
	private String deviceId = "";
	private String endUserIPAddress = "";
	private String enrollmentNumber = "";
	private SaveVacationInfo vacationInformation = new SaveVacationInfo();
	private String paymentMethod = "";
	private PaymentInfo paymentInformation = new PaymentInfo();
	private AccountInfo accountInformation = new AccountInfo();
	private Address retailLocationSearchAddress = new Address();
	/**
	 * A false flag leaves its element out entirely; true writes an empty marker element, not the
	 * text true.
	 */
	private boolean acceptTermsOfUseIndicator = false;
	/**
	 * This is the only nested field that buildXML checks for null, so setting it to null simply
	 * omits the media types.
	 */
	private MediaTypeList supportedMediaTypes = new MediaTypeList();
	
	public String getPaymentMethod() {
		return paymentMethod;
	}
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	public AccountInfo getAccountInformation() {
		return accountInformation;
	}
	public void setAccountInformation(AccountInfo accountInfo) {
		this.accountInformation = accountInfo;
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
	public String getEnrollmentNumber() {
		return enrollmentNumber;
	}
	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}
	public SaveVacationInfo getVacationInformation() {
		return vacationInformation;
	}
	public void setVacationInformation(SaveVacationInfo vacationInfo) {
		this.vacationInformation = vacationInfo;
	}
	public PaymentInfo getPaymentInformation() {
		return paymentInformation;
	}
	public void setPaymentInformation(PaymentInfo paymentInfo) {
		this.paymentInformation = paymentInfo;
	}
	public Address getRetailLocationSearchAddress() {
		return retailLocationSearchAddress;
	}
	public void setRetailLocationSearchAddress(Address retailLocationSearchAddress) {
		this.retailLocationSearchAddress = retailLocationSearchAddress;
	}
	
	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}
	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}
	/**
	 * @return the acceptTermsOfUseIndicator
	 */
	public boolean isAcceptTermsOfUseIndicator() {
		return acceptTermsOfUseIndicator;
	}
	/**
	 * @param acceptTermsOfUseIndicator the acceptTermsOfUseIndicator to set
	 */
	public void setAcceptTermsOfUseIndicator(boolean acceptTermsOfUseIndicator) {
		this.acceptTermsOfUseIndicator = acceptTermsOfUseIndicator;
	}
	@Override
	public String buildXML() {
		StringBuilder builder = new StringBuilder();
		// The same prefix goes to the header call and to every nested builder, so all elements use
		// the one namespace prefix.
		String prefix = "mce";
		
		builder.append(
			SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", 
				prefix
			)
		);
		
		// This method writes no opening soapenv:Envelope tag, so the header string must supply it
		// for the closing tag written at the end to match.
		builder.append("<soapenv:Body>");		
			
		// The wrapper's open and close tags are built once here and appended around all the
		// children.
		String header = new StringBuilder().append("<").append(prefix).append(":SaveVacationOptionsRequest>").toString();
		String trailer = new StringBuilder().append("</").append(prefix).append(":SaveVacationOptionsRequest>").toString();
		
		builder.append(header);
		
		// Children appear in the output in the order of these blocks, so moving a block reorders
		// the XML.
		if (!this.request.isEmpty()) {
			builder.append(this.request.buildRequestXML());
		}
			
		if (!this.locale.isEmpty()) {
			builder.append(this.locale.buildMCLocaleXML("Locale",prefix));
		}		
		
		if (!this.deviceId.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":DeviceId>").toString());
			builder.append(escapeXml(this.deviceId));
			builder.append(new StringBuilder().append("</").append(prefix).append(":DeviceId>").toString());
		}
		
		if (!this.endUserIPAddress.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":EndUserIPAddress>").toString());
			builder.append(escapeXml(this.endUserIPAddress));
			builder.append(new StringBuilder().append("</").append(prefix).append(":EndUserIPAddress>").toString());
		}
		
		// EnrollmentNumber has no guard, so if it is left at "" it still appears as
		// <mce:EnrollmentNumber></mce:EnrollmentNumber>.
		builder.append(new StringBuilder().append("<").append(prefix).append(":EnrollmentNumber>").toString());
		builder.append(escapeXml(this.enrollmentNumber));
		builder.append(new StringBuilder().append("</").append(prefix).append(":EnrollmentNumber>").toString());
		
		// VacationInformation is also written on every call, even from the default
		// SaveVacationInfo, and its content depends entirely on that class's builder.
		builder.append(this.vacationInformation.buildSaveVacationInfo("VacationInformation", prefix));
		
		if (!this.paymentMethod.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":PaymentMethod>").toString());
			builder.append(escapeXml(this.paymentMethod));
			builder.append(new StringBuilder().append("</").append(prefix).append(":PaymentMethod>").toString());
			
		}
		
		if (!this.paymentInformation.isEmpty()) {
			builder.append(this.paymentInformation.buildPaymentInfo("PaymentInformation", prefix));
		}
		
		if (!this.accountInformation.isEmpty()) {
			builder.append(this.accountInformation.buildAccountInfo("AccountInformation", prefix));
		}
		
		if (!this.retailLocationSearchAddress.isEmpty()) {
			builder.append(this.retailLocationSearchAddress.buildXml("RetailLocationSearchAddress", prefix));
		}
		
		// The null test comes first, so isEmpty is only called on a real list.
		if (this.supportedMediaTypes != null && !this.supportedMediaTypes.isEmpty()) {
			builder.append(this.supportedMediaTypes.buildXml(prefix));
		}
		
		// The element's presence alone carries the meaning: when the flag is true the output is
		// <mce:AcceptTermsOfUseIndicator></mce:AcceptTermsOfUseIndicator> with no text.
		if(this.acceptTermsOfUseIndicator) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":AcceptTermsOfUseIndicator>").toString());
			builder.append(new StringBuilder().append("</").append(prefix).append(":AcceptTermsOfUseIndicator>").toString());
		}
		
		// Closes the wrapper, then Body, then Envelope, in reverse of the order they were opened.
		builder.append(trailer);
		
		builder.append("</soapenv:Body>");
		builder.append("</soapenv:Envelope>");
		
		return builder.toString();
	}

	/**
	 * Escapes the five XML special characters so text values cannot break the markup, e.g. "A&B<1"
	 * becomes "A&amp;B&lt;1". Null in gives null out, and StringBuilder.append(null) writes the
	 * text "null".
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// Capacity starts at the input length. Each escape makes the output longer than that, for
		// example "&" becomes five characters, and StringBuilder grows as needed.
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			// All other characters, including non-ASCII ones, are copied unchanged.
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
