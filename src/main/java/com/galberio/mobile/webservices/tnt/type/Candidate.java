/*
 * Wraps one candidate address held in a ShipList. The address starts as a new, empty
 * ShipListAddress.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class Candidate implements Serializable {

	private static final long serialVersionUID = -6540663819152085723L;
	private ShipListAddress address = new ShipListAddress();

	public ShipListAddress getAddress() {
		return address;
	}

	public void setAddress(ShipListAddress address) {
		this.address = address;
	}

}
