/*
 * Wraps one set of pickup details in a caller-named element and hands the emptiness check entirely
 * to those details.
 */
package com.galberio.mobile.webservices.ship.type;

public class OnCall {
	private PickupDetails pickupDetails = new PickupDetails();

	public PickupDetails getPickupDetails() {
		return pickupDetails;
	}

	public void setPickupDetails(PickupDetails pickupDetails) {
		this.pickupDetails = pickupDetails;
	}
	
	public boolean isEmpty() {
		return pickupDetails.isEmpty();
	}
	
	/**
	 * The PickupDetails child is always written. An empty OnCall still produces a full
	 * PickupDetails element with blank mandatory fields.
	 */
	public String buildOnCallRequestXML(String elementName, String namespace) {
		String str = "<" + namespace + ":" + elementName + ">" + 
			pickupDetails.buildPickupDetailsRequestXML("PickupDetails", namespace) +
		"</" + namespace + ":" + elementName + ">";
		
		return str;
	}	 
}
