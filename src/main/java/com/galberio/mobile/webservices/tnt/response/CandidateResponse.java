/*
 * Holds two lists of candidate addresses, one for the ship-from side and one for the ship-to side.
 * Both start as empty lists, so the getters return a list rather than null unless a setter passes
 * null.
 */
package com.galberio.mobile.webservices.tnt.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.tnt.type.ShipList;

	public class CandidateResponse extends WebServiceResponse {
		private static final long serialVersionUID = -8365548207318196785L;
		private ShipList shipFromList = new ShipList();
		private ShipList shipToList = new ShipList();

		public ShipList getShipFromList() {
			return shipFromList;
		}

		public void setShipFromList(ShipList shipFromList) {
			this.shipFromList = shipFromList;
		}

		public ShipList getShipToList() {
			return shipToList;
		}

		public void setShipToList(ShipList shipToList) {
			this.shipToList = shipToList;
		}

	}
