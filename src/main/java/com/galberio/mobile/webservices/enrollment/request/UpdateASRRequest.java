/*
 * Builds the SOAP envelope for an update-ASR call from a mutable bean. After the setters run,
 * buildXML writes Request and Locale when they are non-empty and an EnrollmentNumber element on
 * every call. It then writes the optional driver-release flag, the media types and the terms flag,
 * all under the mce prefix. Text passes through escapeXml, and strings and nested parts start
 * non-null, so a default instance builds.
 */
package com.galberio.mobile.webservices.enrollment.request;

import com.galberio.mobile.webservices.base.WebServiceRequest;
import com.galberio.mobile.webservices.common.Request;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.MediaTypeList;
import com.galberio.mobile.webservices.soapbuilder.SoapHelper;

public class UpdateASRRequest implements WebServiceRequest {
	private Request request = new Request();
	private MCELocale locale = new MCELocale();
	/**
	 * This defaults to "" and is written without a guard, so an unset number still yields
	 * <mce:EnrollmentNumber></mce:EnrollmentNumber>.
	 */
	private String enrollmentNumber = "";
	/**
	 * When set, this is written as an element holding text, under the shorter name
	 * CustomerAuthorizeDriverReleaseInd; when false it is omitted.
	 */
	private boolean customerAuthorizeDriverReleaseIndicator = false;
	private boolean acceptTermsOfUseIndicator = false;
	/**
	 * buildXML tests this field for null before calling isEmpty, so null omits the media types.
	 */
	private MediaTypeList supportedMediaTypes = new MediaTypeList();

	public Request getRequest() {
		return this.request;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public MCELocale getLocale() {
		return this.locale;
	}

	public void setLocale(MCELocale locale) {
		this.locale = locale;
	}

	public String getEnrollmentNumber() {
		return this.enrollmentNumber;
	}

	public void setEnrollmentNumber(String enrollmentNumber) {
		this.enrollmentNumber = enrollmentNumber;
	}

	public boolean isCustomerAuthorizeDriverReleaseIndicator() {
		return this.customerAuthorizeDriverReleaseIndicator;
	}

	public void setCustomerAuthorizeDriverReleaseIndicator(boolean customerAuthorizeDriverReleaseIndicator) {
		this.customerAuthorizeDriverReleaseIndicator = customerAuthorizeDriverReleaseIndicator;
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
	 * @param acceptTermsOfUseIndicator
	 *            the acceptTermsOfUseIndicator to set
	 */
	public void setAcceptTermsOfUseIndicator(boolean acceptTermsOfUseIndicator) {
		this.acceptTermsOfUseIndicator = acceptTermsOfUseIndicator;
	}

	@Override
	public String buildXML() {
		StringBuilder builder = new StringBuilder();
		String prefix = "mce";

		// The same prefix goes to the header call and to the Locale and media-type builders, so
		// all elements share one namespace prefix.
		builder.append(
				SoapHelper.buildSoapHeader("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", prefix));

		builder.append("<soapenv:Body>");

		String header = new StringBuilder().append("<").append(prefix).append(":UpdateASRRequest>").toString();
		String trailer = new StringBuilder().append("</").append(prefix).append(":UpdateASRRequest>").toString();

		builder.append(header);

		if (!this.request.isEmpty()) {
			builder.append(this.request.buildRequestXML());
		}

		if (!this.locale.isEmpty()) {
			builder.append(this.locale.buildMCLocaleXML("Locale", prefix));
		}

		builder.append(new StringBuilder().append("<").append(prefix).append(":EnrollmentNumber>").toString());
		builder.append(escapeXml(this.enrollmentNumber));
		builder.append(new StringBuilder().append("</").append(prefix).append(":EnrollmentNumber>").toString());

		if (this.customerAuthorizeDriverReleaseIndicator) {
			builder.append(
					new StringBuilder().append("<").append(prefix).append(":CustomerAuthorizeDriverReleaseInd>")
							.toString());
			// Appending the boolean writes its text. This branch runs only when the flag is true,
			// so the element always reads true, unlike the empty AcceptTermsOfUseIndicator marker
			// below.
			builder.append(this.customerAuthorizeDriverReleaseIndicator);
			builder.append(
					new StringBuilder().append("</").append(prefix).append(":CustomerAuthorizeDriverReleaseInd>")
							.toString());
		}

		if (this.supportedMediaTypes != null && !this.supportedMediaTypes.isEmpty()) {
			builder.append(this.supportedMediaTypes.buildXml(prefix));
		}

		if (this.acceptTermsOfUseIndicator) {
			builder.append(
					new StringBuilder().append("<").append(prefix).append(":AcceptTermsOfUseIndicator>").toString());
			builder.append(
					new StringBuilder().append("</").append(prefix).append(":AcceptTermsOfUseIndicator>").toString());
		}
		// Closes the wrapper, then Body and Envelope. The opening Envelope tag is not written in
		// this method and must come from the header string.
		builder.append(trailer);

		builder.append("</soapenv:Body>");
		builder.append("</soapenv:Envelope>");

		return builder.toString();
	}

	/**
	 * Escapes & < > " ' for element text, e.g. "a'b" becomes "a&apos;b"; null returns null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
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
