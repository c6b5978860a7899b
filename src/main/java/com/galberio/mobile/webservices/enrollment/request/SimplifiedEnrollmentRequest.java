/*
 * Builds the SOAP envelope for a simplified enrollment call from a mutable bean. The setters fill
 * the fields, and buildXML then appends, under the mce prefix: Request, Locale, a run of optional
 * text elements and flags, the EnrollmentInformation block that is written on every call, further
 * optional elements, and finally the media types. Strings left at "" and flags left false are
 * omitted, and every text value goes through escapeXml. A default instance builds because every
 * field starts non-null.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class SimplifiedEnrollmentRequest implements WebServiceRequest {
	private Request request = new Request();
	/**
	 * Each String field defaults to "" because buildXML tests it with equals(""), which needs a
	 * non-null value, and treats "" as not set.
	 */
	private String deviceId = "";
	private String endUserIPAddress = "";
	/**
	 * Every boolean here becomes an empty marker element when true and is left out when false;
	 * none of them writes a text value.
	 */
	private boolean acceptUPSMyChoiceTermsIndicator = false;
	private String enrollmentTypeCode = "";
	private boolean simplifiedEnrollmentIndicator = false;
	private String userID = "";
	/**
	 * Unlike the other nested parts, this one is never tested for emptiness, so its builder runs
	 * on every call.
	 */
	private EnrollmentInfo enrollmentInformation = new EnrollmentInfo();
	private MCELocale locale = new MCELocale();
	private String requestType = "";
	private String enrollmentToken = "";
	private boolean disableRegionalAddrValIndicator = false;
	private boolean useOriginalDelAddressIndicator = false;
	private String trackingNumber = "";
	/**
	 * This is the only field that buildXML tolerates as null; both null and an empty list omit it.
	 */
	private MediaTypeList supportedMediaTypes = new MediaTypeList();

	
	/**
	 * @return the supportedMediaTypes
	 */
	public MediaTypeList getSupportedMediaTypes() {
		return supportedMediaTypes;
	}
	/**
	 * @param supportedMediaTypes the supportedMediaTypes to set
	 */
	public void setSupportedMediaTypes(MediaTypeList supportedMediaTypes) {
		this.supportedMediaTypes = supportedMediaTypes;
	}
	/**
	 * @return the requestType
	 */
	public String getRequestType() {
		return requestType;
	}
	/**
	 * @param requestType the requestType to set
	 */
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	/**
	 * @return the enrollmentToken
	 */
	public String getEnrollmentToken() {
		return enrollmentToken;
	}
	/**
	 * @param enrollmentToken the enrollmentToken to set
	 */
	public void setEnrollmentToken(String enrollmentToken) {
		this.enrollmentToken = enrollmentToken;
	}
	/**
	 * @return the disableRegionalAddrValIndicator
	 */
	public boolean isDisableRegionalAddrValIndicator() {
		return disableRegionalAddrValIndicator;
	}
	/**
	 * @param disableRegionalAddrValIndicator the disableRegionalAddrValIndicator to set
	 */
	public void setDisableRegionalAddrValIndicator(boolean disableRegionalAddrValIndicator) {
		this.disableRegionalAddrValIndicator = disableRegionalAddrValIndicator;
	}
	/**
	 * @return the useOriginalDelAddressIndicator
	 */
	public boolean isUseOriginalDelAddressIndicator() {
		return useOriginalDelAddressIndicator;
	}
	/**
	 * @param useOriginalDelAddressIndicator the useOriginalDelAddressIndicator to set
	 */
	public void setUseOriginalDelAddressIndicator(boolean useOriginalDelAddressIndicator) {
		this.useOriginalDelAddressIndicator = useOriginalDelAddressIndicator;
	}
	public Request getRequest() {
		return request;
	}
	public void setRequest(Request request) {
		this.request = request;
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
	public EnrollmentInfo getEnrollmentInformation() {
		return enrollmentInformation;
	}
	public void setEnrollmentInformation(EnrollmentInfo info) {
		this.enrollmentInformation = info;
	}
	public boolean getAcceptUPSMyChoiceTermsIndicator() {
		return acceptUPSMyChoiceTermsIndicator;
	}
	public void setAcceptUPSMyChoiceTermsIndicator(boolean acceptUPSMyChoiceTermsIndicator) {
		this.acceptUPSMyChoiceTermsIndicator = acceptUPSMyChoiceTermsIndicator;
	}
	public String getEnrollmentTypeCode() {
		return enrollmentTypeCode;
	}
	public void setEnrollmentTypeCode(String enrollmentTypeCode) {
		this.enrollmentTypeCode = enrollmentTypeCode;
	}	
	public MCELocale getLocale() {
		return locale;
	}
	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}		
	public boolean isSimplifiedEnrollmentIndicator() {
		return simplifiedEnrollmentIndicator;
	}
	public void setSimplifiedEnrollmentIndicator(boolean simplifiedEnrollmentIndicator) {
		this.simplifiedEnrollmentIndicator = simplifiedEnrollmentIndicator;
	}
	public String getUserID() {
		return this.userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}
	
	@Override
	public String buildXML() {
		StringBuilder builder = new StringBuilder();
		// The same prefix is passed to the header call and to each nested builder.
		String prefix = "mce";
		
		builder.append(
			SoapHelper.buildSoapHeader(
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", 
				prefix
			)
		);
		
		// This method writes no opening Envelope tag, so the header string must provide it for the
		// closing tag at the end to match.
		builder.append("<soapenv:Body>");		
			
		String header = new StringBuilder().append("<").append(prefix).append(":SimplifiedEnrollmentRequest>").toString();
		String trailer = new StringBuilder().append("</").append(prefix).append(":SimplifiedEnrollmentRequest>").toString();
		
		builder.append(header);
		
		// Child order follows the order of these blocks. The terms flag sits between DeviceId and
		// EndUserIPAddress, and EnrollmentInformation sits between UserID and RequestType.
		if (!this.request.isEmpty()) {
			builder.append(this.request.buildRequestXML());
		}		
		
		if (!this.locale.isEmpty()) {
			builder.append(this.locale.buildMCLocaleXML("Locale", prefix));
		}		
		
		if (!this.deviceId.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":DeviceId>").toString());
			builder.append(escapeXml(this.deviceId));
			builder.append(new StringBuilder().append("</").append(prefix).append(":DeviceId>").toString());
		}
		// When the flag is true this writes the empty element named here; nothing is written when
		// it is false.
		if(this.acceptUPSMyChoiceTermsIndicator) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":AcceptUPSMyChoiceTermsIndicator>").toString());			
			builder.append(new StringBuilder().append("</").append(prefix).append(":AcceptUPSMyChoiceTermsIndicator>").toString());
		}
		if (!this.endUserIPAddress.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":EndUserIPAddress>").toString());
			builder.append(escapeXml(this.endUserIPAddress));
			builder.append(new StringBuilder().append("</").append(prefix).append(":EndUserIPAddress>").toString());
		}

		// Worked case: an enrollmentTypeCode of "A&B" is written as
		// <mce:EnrollmentTypeCode>A&amp;B</mce:EnrollmentTypeCode>, while "" writes nothing.
		if (!this.enrollmentTypeCode.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":EnrollmentTypeCode>").toString());
			builder.append(escapeXml(this.enrollmentTypeCode));
			builder.append(new StringBuilder().append("</").append(prefix).append(":EnrollmentTypeCode>").toString());
		}
		if (!this.trackingNumber.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":TrackingNumber>").toString());
			builder.append(escapeXml(this.trackingNumber));
			builder.append(new StringBuilder().append("</").append(prefix).append(":TrackingNumber>").toString());
		}
		if (!this.userID.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":UserID>").toString());
			builder.append(escapeXml(this.userID));
			builder.append(new StringBuilder().append("</").append(prefix).append(":UserID>").toString());
		}
		
		// This call has no guard, so the output always contains whatever the EnrollmentInformation
		// builder returns, whether the object is the default one or a set one.
		builder.append(this.enrollmentInformation.buildEnrollmentInformationXML("EnrollmentInformation", prefix));
		
		if (!this.requestType.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":RequestType>").toString());
			builder.append(escapeXml(this.requestType));
			builder.append(new StringBuilder().append("</").append(prefix).append(":RequestType>").toString());
		}		
		// This block reads the flag through its getter, unlike the neighbouring blocks, but the
		// result is the same empty marker element when true.
		if(this.isSimplifiedEnrollmentIndicator()) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":SimplifiedEnrollmentIndicator>").toString());
			builder.append(new StringBuilder().append("</").append(prefix).append(":SimplifiedEnrollmentIndicator>").toString());
		}
		if (!this.enrollmentToken.equals("")) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":EnrollmentToken>").toString());
			builder.append(escapeXml(this.enrollmentToken));
			builder.append(new StringBuilder().append("</").append(prefix).append(":EnrollmentToken>").toString());
		}
		// These two flags follow the same rule: an empty element when true, nothing when false.
		if (this.disableRegionalAddrValIndicator) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":DisableRegionalAddrValIndicator>").toString());
			builder.append(new StringBuilder().append("</").append(prefix).append(":DisableRegionalAddrValIndicator>").toString());
		}
		if (this.useOriginalDelAddressIndicator) {
			builder.append(new StringBuilder().append("<").append(prefix).append(":UseOriginalDelAddressIndicator>").toString());
			builder.append(new StringBuilder().append("</").append(prefix).append(":UseOriginalDelAddressIndicator>").toString());
		}
		// The null test runs before isEmpty, so a null list is skipped rather than dereferenced.
		if (this.supportedMediaTypes != null && !this.supportedMediaTypes.isEmpty()) {
			builder.append(this.supportedMediaTypes.buildXml(prefix));
		}
		// Closes the wrapper element, then Body and Envelope, reversing the opening order.
		builder.append(trailer);
		
		builder.append("</soapenv:Body>");
		builder.append("</soapenv:Envelope>");
		
		return builder.toString();
	}

	/**
	 * Replaces each of & < > " ' with its predefined XML entity and copies every other character
	 * unchanged, so "it's <x>" becomes "it&apos;s &lt;x&gt;". Null returns null. In this class
	 * every call sits inside an equals("") guard, so the argument is never null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// Capacity starts at the input length and grows whenever an entity makes the text longer.
		StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
