/*
 * Carries the result of a ship-accept call: the base response data plus one ShipmentResults. That
 * object starts empty, so a getter returns null only if a setter stored null.
 */
package com.galberio.mobile.webservices.ship.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.ship.type.ShipmentResults;

public class ShipAcceptResponse extends WebServiceResponse {
	private static final long serialVersionUID = 2804338226993243854L;
	
	private ShipmentResults shipmentResults = new ShipmentResults();

	public ShipmentResults getShipmentResults() {
		return shipmentResults;
	}

	public void setShipmentResults(ShipmentResults shipmentResults) {
		this.shipmentResults = shipmentResults;
	}

}
