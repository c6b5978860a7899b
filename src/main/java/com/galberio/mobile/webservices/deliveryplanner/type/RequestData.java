/*
 * Holds the service-specific part of a delivery planner request and writes it as one XML element.
 * The request kind and client id are always written, even when empty. The date range, locale,
 * shipment limit and address token are written only when set, with the empty string as the unset
 * mark, so none of the fields may be null.
 */
package com.galberio.mobile.webservices.deliveryplanner.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only the annotated fields feed JSON, under their capitalized keys, because getter detection is
 * off.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
public class RequestData {

    @JsonProperty("ClientId")
    private String clientId = "";

    @JsonProperty("DeliveryPlannerRequest")
    private String deliveryPlannerRequest = "";

	@JsonProperty("DateRange")
	private Dates dateRange = new Dates();

	@JsonProperty("Locale")
	private String locale = "";

	@JsonProperty("MaxNumberShipments")
	private String maxNumberShipments = "";

	@JsonProperty("AddressToken")
	private String addressToken = "";
	
	public String getDeliveryPlannerRequest() {
		return deliveryPlannerRequest;
	}

	public void setDeliveryPlannerRequest(String deliveryPlannerRequest) {
		this.deliveryPlannerRequest = deliveryPlannerRequest;
	}

	public Dates getDateRange() {
		return dateRange;
	}

	public void setDateRange(Dates dateRange) {
		this.dateRange = dateRange;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getMaxNumberShipments() {
		return maxNumberShipments;
	}

	public void setMaxNumberShipments(String maxNumberShipments) {
		this.maxNumberShipments = maxNumberShipments;
	}

	public String getAddressToken() {
		return addressToken;
	}

	public void setAddressToken(String addressToken) {
		this.addressToken = addressToken;
	}

    public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	/**
	 * Element order is fixed: DeliveryPlannerRequest, then ClientId, then each optional part, so
	 * moving a block changes the XML sent. Example: request "R" and client "C" with nothing else,
	 * prefix dp and element RequestData give
	 * <dp:RequestData><dp:DeliveryPlannerRequest>R</dp:DeliveryPlannerRequest><dp:ClientId>C</dp:ClientId></dp:RequestData>.
	 */
	public String buildRequestDataXML(String elementName, String prefix) {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + prefix + ":" + elementName + ">");
		sb.append("<" + prefix + ":DeliveryPlannerRequest>");
		sb.append(this.deliveryPlannerRequest);
		sb.append("</" + prefix + ":DeliveryPlannerRequest>");
		sb.append("<" + prefix + ":ClientId>");
		sb.append(this.clientId);
		sb.append("</" + prefix + ":ClientId>");
		// A range with both dates empty is left out. A range with either date set is written
		// through Dates using the same prefix.
		if (!this.dateRange.isEmpty()) {
			sb.append(this.dateRange.buildDateRangeXML("DateRange", prefix));
		}
		if (!this.locale.equals("")) {
			sb.append("<" + prefix + ":Locale>");
			sb.append(this.locale);
			sb.append("</" + prefix + ":Locale>");
		}
		// The limit is a string and is written as given, with no check that it is a number.
		if (!this.maxNumberShipments.equals("")) {
			sb.append("<" + prefix + ":MaxNumberShipments>");
			sb.append(this.maxNumberShipments);
			sb.append("</" + prefix + ":MaxNumberShipments>");
		}		
		if (!this.addressToken.equals("")) {
			sb.append("<" + prefix + ":AddressToken>");
			sb.append(this.addressToken);
			sb.append("</" + prefix + ":AddressToken>");
		}		
		sb.append("</" + prefix + ":" + elementName + ">");
		return sb.toString();
	}
}
