/*
 * Holds four rating-option flags, all off by default, and turns them into a request XML fragment.
 * buildShipmentRatingOptionsRequestXML writes the wrapper element even when no flag is set, so
 * callers can check isEmpty first. Each flag that is set becomes a self-closing child under the
 * caller's namespace prefix, in a fixed order.
 */
package com.galberio.mobile.webservices.ship.type;

/**
 * Class to hold rate information on the request
 * 
 * 
 */
public class RateInfo {

	/**
	 * Indicates whether or not to check for negotiated rates
	 */
	private boolean negotiatedRatesIndicator = false;
	
	private boolean frsShipmentIndicator = false;
	
	/**
	 * Indicates whether customer wants an estimate quote using a rate chart
	 */
	private boolean rateChartIndicator = false;

	private boolean tpfcNegotiatedRatesIndicator = false;
	
	public boolean isNegotiatedRatesIndicator() {
		return negotiatedRatesIndicator;
	}

	public void setNegotiatedRatesIndicator(boolean negotiatedRatesIndicator) {
		this.negotiatedRatesIndicator = negotiatedRatesIndicator;
	}

	public boolean isFrsShipmentIndicator() {
		return frsShipmentIndicator;
	}

	public void setFrsShipmentIndicator(boolean frsShipmentIndicator) {
		this.frsShipmentIndicator = frsShipmentIndicator;
	}

	public boolean isRateChartIndicator() {
		return rateChartIndicator;
	}

	public void setRateChartIndicator(boolean rateChartIndicator) {
		this.rateChartIndicator = rateChartIndicator;
	}

	public boolean isTpfcNegotiatedRatesIndicator() {
		return tpfcNegotiatedRatesIndicator;
	}

	public void setTpfcNegotiatedRatesIndicator(boolean tpfcNegotiatedRatesIndicator) {
		this.tpfcNegotiatedRatesIndicator = tpfcNegotiatedRatesIndicator;
	}

	/**
	 * True only when all four flags are false, which is exactly the case where the builder below
	 * would emit a wrapper with no children.
	 */
	public boolean isEmpty() {
		return (!negotiatedRatesIndicator
				&& !frsShipmentIndicator
				&& !rateChartIndicator
				&& !tpfcNegotiatedRatesIndicator);
	}

	// build XML for request
	public String buildShipmentRatingOptionsRequestXML(String elementName, String prefix) {
		// Example: with prefix "ship", element name "ShipmentRatingOptions" and only
		// rateChartIndicator set, the result is
		// <ship:ShipmentRatingOptions><ship:RateChartIndicator /></ship:ShipmentRatingOptions>.
		// Children always come out in the order of the checks below, whatever order the setters
		// were called in.
		StringBuilder builder = new StringBuilder();
		builder.append("<" + prefix + ":" + elementName + ">");
		if (negotiatedRatesIndicator)
			builder.append("<" + prefix + ":NegotiatedRatesIndicator />");
		if (frsShipmentIndicator)
			builder.append("<" + prefix + ":FRSShipmentIndicator />");
		if (rateChartIndicator)
			builder.append("<" + prefix + ":RateChartIndicator />");
		if (tpfcNegotiatedRatesIndicator)
			builder.append("<" + prefix + ":TPFCNegotiatedRatesIndicator />");
		builder.append("</" + prefix + ":" + elementName + ">");
		return builder.toString();
	}
}
