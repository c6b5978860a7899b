/*
 * Holds a rate request's fields: tracking number, intercept option, redirect address, two
 * indicator flags and an info notice number. Jackson maps them to JSON, and buildRateRequestXML
 * writes the same data as a namespaced element under a root name chosen by the caller. Each
 * boolean travels as a presence flag: when true, it is an empty element in XML and an empty string
 * in JSON.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class RateRequest {

	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";

	@JsonProperty("InterceptOption")
	private String interceptOption = "";

	@JsonProperty("RedirectAddress")
	private AddressBookEntry redirectAddress = null;

	@JsonProperty("CDWIndicator")
	private boolean CDWIndicator = false;

	@JsonProperty("UpgradeToGroundChargeIndicator")
	private boolean upgradeToGroundChargeIndicator = false;

	@JsonProperty("InfoNoticeNumber")
	private String infoNoticeNumber = "";

	public RateRequest() {
		super();
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	@JsonIgnore
	public boolean getCDWIndicator() {
		return CDWIndicator;
	}

	@JsonIgnore
	public void setCDWIndicator(boolean CDWIndicator) {
		this.CDWIndicator = CDWIndicator;
	}

	public String getInterceptOption() {
		return interceptOption;
	}

	public void setInterceptOption(String interceptOption) {
		this.interceptOption = interceptOption;
	}

	public AddressBookEntry getRedirectAddress() {
		return redirectAddress;
	}

	public void setRedirectAddress(AddressBookEntry redirectAddress) {
		this.redirectAddress = redirectAddress;
	}

	@JsonIgnore
	public boolean isUpgradeToGroundChargeIndicator() {
		return upgradeToGroundChargeIndicator;
	}

	@JsonIgnore
	public void setUpgradeToGroundChargeIndicator(
			boolean upgradeToGroundChargeIndicator) {
		this.upgradeToGroundChargeIndicator = upgradeToGroundChargeIndicator;
	}

	public String getInfoNoticeNumber() {
		return infoNoticeNumber;
	}

	public void setInfoNoticeNumber(String infoNoticeNumber) {
		this.infoNoticeNumber = infoNoticeNumber;
	}

	/**
	 * Supplies the JSON value for CDWIndicator: an empty string when the flag is set and null when
	 * it is not.
	 */
	@JsonProperty("CDWIndicator")
	public String isCDWIndicatorJson() {
		if (CDWIndicator) {
			return "";
		}
		return null;
	}

	/**
	 * Uses the same presence encoding as isCDWIndicatorJson, applied to the ground upgrade flag.
	 */
	@JsonProperty("UpgradeToGroundChargeIndicator")
	public String upgradeToGroundChargeIndicatorJson() {
		if (upgradeToGroundChargeIndicator) {
			return "";
		}
		return null;
	}

	/**
	 * Children are written in a fixed order: TrackingNumber, CDWIndicator, InterceptOption,
	 * RedirectAddress, UpgradeToGroundChargeIndicator, InfoNoticeNumber. For example, root
	 * RateRequest, namespace ns, tracking number AB&1 and CDWIndicator true give
	 * <ns:RateRequest><ns:TrackingNumber>AB&amp;1</ns:TrackingNumber><ns:CDWIndicator></ns:CDWIndicator></ns:RateRequest>.
	 */
	public String buildRateRequestXML(String root, String namespace) {

		StringBuilder xml = new StringBuilder();

		xml.append("<" + namespace + ":" + root + ">");
		// This element is always written, so an empty tracking number still yields an empty
		// TrackingNumber element.
		xml.append("<" + namespace + ":TrackingNumber>");
		xml.append(escapeXml(trackingNumber));
		xml.append("</" + namespace + ":TrackingNumber>");

		if (CDWIndicator) {
			xml.append("<" + namespace + ":CDWIndicator>");
			xml.append("</" + namespace + ":CDWIndicator>");
		}
		// This test uses equals(""), so the field must be non-null here or a NullPointerException
		// is thrown. The same holds for infoNoticeNumber below.
		if (!interceptOption.equals("")) {
			xml.append("<" + namespace + ":InterceptOption>");
			xml.append(escapeXml(interceptOption));
			xml.append("</" + namespace + ":InterceptOption>");
		}
		// Skipped when no address is set or the entry reports itself empty. Otherwise the entry
		// writes its own RedirectAddress element under the same namespace.
		if (redirectAddress != null && !redirectAddress.isEmpty()) {
			xml.append(redirectAddress.buildAddressBookEntryXML(
					"RedirectAddress", namespace));
		}
		if (upgradeToGroundChargeIndicator) {
			xml.append("<" + namespace + ":UpgradeToGroundChargeIndicator>");
			xml.append("</" + namespace + ":UpgradeToGroundChargeIndicator>");
		}
		if (!infoNoticeNumber.equals("")) {
			xml.append("<" + namespace + ":InfoNoticeNumber>");
			xml.append(escapeXml(infoNoticeNumber));
			xml.append("</" + namespace + ":InfoNoticeNumber>");
		}

		xml.append("</" + namespace + ":" + root + ">");

		return xml.toString();
	}

	/**
	 * Replaces &, <, >, double quotes and single quotes with entity references and leaves every
	 * other character unchanged. A null value returns null.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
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
