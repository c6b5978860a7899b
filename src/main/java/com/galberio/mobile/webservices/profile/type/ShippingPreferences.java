/*
 * Carries a user's shipping preferences: the ship-from defaults, the default package service, and
 * the range, header and sort settings of the shipping history view. Jackson binds the annotated
 * fields. Each of the two boolean indicators has a String setter, which Jackson uses when reading
 * JSON, and a boolean setter for code, which is hidden from Jackson. An incoming indicator counts
 * as true whenever its key is present with a non-null value.
 */
package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ShippingPreferences {

	@JsonProperty("PreferredShipFromAddressId")
	private String preferredShipFromAddressId = "";

	@JsonProperty("ShipFromCountry")
	private String shipFromCountry = "";

	@JsonProperty("DisplayPreviewShipmentPageIndicator")
	private boolean displayPreviewShipmentPageIndicator = false;

	@JsonProperty("DefaultPackageService")
	private String defaultPackageService = "";

	@JsonProperty("ShippingHistoryRange")
	private String shippingHistoryRange = "";

	@JsonProperty("ShippingHistoryCustomizedIndicator")
	private boolean shippingHistoryCustomizedIndicator = false;

	/**
	 * Starts as an empty header, so its list can be filled without a null check.
	 */
	@JsonProperty("ShippingHistoryHeader")
	private ShippingHistoryHeaderEntry shippingHistoryHeader = new ShippingHistoryHeaderEntry();

	@JsonProperty("ShippingHistorySortColumn")
	private String shippingHistorySortColumn = "";

	@JsonProperty("ShippingHistorySortOrder")
	private String shippingHistorySortOrder = "";

	public ShippingPreferences() {

	}

	public String getPreferredShipFromAddressId() {
		return preferredShipFromAddressId;
	}

	public void setPreferredShipFromAddressId(String preferredShipFromAddressId) {
		this.preferredShipFromAddressId = preferredShipFromAddressId;
	}

	public String getShipFromCountry() {
		return shipFromCountry;
	}

	public void setShipFromCountry(String shipFromCountry) {
		this.shipFromCountry = shipFromCountry;
	}

	public boolean isDisplayPreviewShipmentPageIndicator() {
		return displayPreviewShipmentPageIndicator;
	}

	/**
	 * Hidden from Jackson so that it does not compete with the String overload below, which
	 * Jackson uses when reading DisplayPreviewShipmentPageIndicator. Code uses this overload to
	 * set either value directly.
	 */
	@JsonIgnore
	public void setDisplayPreviewShipmentPageIndicator(boolean displayPreviewShipmentPageIndicator) {
		this.displayPreviewShipmentPageIndicator = displayPreviewShipmentPageIndicator;
	}

	/**
	 * Any non-null value, even "false", turns the flag on, and null leaves it unchanged; only the
	 * boolean overload can clear it.
	 */
	@JsonProperty("DisplayPreviewShipmentPageIndicator")
	public void setDisplayPreviewShipmentPageIndicator(String displayPreviewShipmentPageIndicator) {
		if (displayPreviewShipmentPageIndicator != null) {
			this.displayPreviewShipmentPageIndicator = true;
		}
	}

	public String getDefaultPackageService() {
		return defaultPackageService;
	}

	public void setDefaultPackageService(String defaultPackageService) {
		this.defaultPackageService = defaultPackageService;
	}

	public String getShippingHistoryRange() {
		return shippingHistoryRange;
	}

	public void setShippingHistoryRange(String shippingHistoryRange) {
		this.shippingHistoryRange = shippingHistoryRange;
	}

	public boolean isShippingHistoryCustomizedIndicator() {
		return shippingHistoryCustomizedIndicator;
	}

	/**
	 * Follows the same split as the display-preview indicator: this boolean overload is for code,
	 * and Jackson uses the String overload below.
	 */
	@JsonIgnore
	public void setShippingHistoryCustomizedIndicator(boolean shippingHistoryCustomizedIndicator) {
		this.shippingHistoryCustomizedIndicator = shippingHistoryCustomizedIndicator;
	}

	@JsonProperty("ShippingHistoryCustomizedIndicator")
	public void setShippingHistoryCustomizedIndicator(String shippingHistoryCustomizedIndicator) {
		if (shippingHistoryCustomizedIndicator != null) {
			this.shippingHistoryCustomizedIndicator = true;
		}
	}

	public ShippingHistoryHeaderEntry getShippingHistoryHeader() {
		return shippingHistoryHeader;
	}

	public void setShippingHistoryHeader(ShippingHistoryHeaderEntry shippingHistoryHeader) {
		this.shippingHistoryHeader = shippingHistoryHeader;
	}

	public String getShippingHistorySortColumn() {
		return shippingHistorySortColumn;
	}

	public void setShippingHistorySortColumn(String shippingHistorySortColumn) {
		this.shippingHistorySortColumn = shippingHistorySortColumn;
	}

	public String getShippingHistorySortOrder() {
		return shippingHistorySortOrder;
	}

	public void setShippingHistorySortOrder(String shippingHistorySortOrder) {
		this.shippingHistorySortOrder = shippingHistorySortOrder;
	}

}
