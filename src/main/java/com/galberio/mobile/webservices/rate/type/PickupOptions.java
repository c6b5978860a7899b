/*
 * Carries two pickup flags and writes them as an XML element in which each flag appears only when
 * it is true.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class PickupOptions implements Serializable {
	private static final long serialVersionUID = 6640139957907424931L;
	private boolean liftGateAtPickupIndicator = false;
	private boolean holdForPickupIndicator = false;

	public boolean getLiftGateAtPickupIndicator() {
		return liftGateAtPickupIndicator;
	}

	public void setLiftGateAtPickupIndicator(boolean liftGateAtPickupIndicator) {
		this.liftGateAtPickupIndicator = liftGateAtPickupIndicator;
	}

	public boolean getHoldForPickupIndicator() {
		return holdForPickupIndicator;
	}

	public void setHoldForPickupIndicator(boolean holdForPickupIndicator) {
		this.holdForPickupIndicator = holdForPickupIndicator;
	}
	
	/**
	 * Empty means both flags are false, since these two booleans are the only state to check.
	 */
	public boolean isEmpty() {
		return (!liftGateAtPickupIndicator && !holdForPickupIndicator);
	}
	
	/**
	 * Each true flag becomes an element whose text is "true". With both flags false the result is
	 * only the open and close tags, e.g. <rate:PickupOptions></rate:PickupOptions>, so callers can
	 * check isEmpty first to avoid that.
	 */
	public String buildPickupOptionsRequestXML(String tagName, String prefix) {
		StringBuilder pickupOptionsStr = new StringBuilder();
		pickupOptionsStr.append("<" + prefix + ":" + tagName + ">");
		if(this.liftGateAtPickupIndicator){
			pickupOptionsStr.append("<" + prefix + ":LiftGateAtPickupIndicator>");
			pickupOptionsStr.append(liftGateAtPickupIndicator);
			pickupOptionsStr.append("</" + prefix + ":LiftGateAtPickupIndicator>");
		}
		if(this.holdForPickupIndicator){
			pickupOptionsStr.append("<" + prefix + ":HoldForPickupIndicator>");
			pickupOptionsStr.append(holdForPickupIndicator);
			pickupOptionsStr.append("</" + prefix + ":HoldForPickupIndicator>");
		}
		pickupOptionsStr.append("</" + prefix + ":" + tagName + ">");
		return pickupOptionsStr.toString();
	}
}
