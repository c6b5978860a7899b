/*
 * Result holder for a ship-confirm call, adding a ShipmentResults to the base response. It starts
 * as an empty object rather than null.
 */
package com.galberio.mobile.webservices.ship.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.ship.type.ShipmentResults;

public class ShipConfirmResponse extends WebServiceResponse {
	private static final long serialVersionUID = -1821527833672521482L;
	
	private ShipmentResults shipmentResults = new ShipmentResults();

	public ShipmentResults getShipmentResults() {
		return shipmentResults;
	}

	public void setShipmentResults(ShipmentResults shipmentResults) {
		this.shipmentResults = shipmentResults;
	}

}
