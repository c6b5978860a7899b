/*
 * Wraps one destination address and writes it as an element named by the caller, with an Address
 * child built by ShipToAddress.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class ShipTo implements Serializable {
	private static final long serialVersionUID = -3325810321215313288L;

	private ShipToAddress address = new ShipToAddress();

	public ShipToAddress getAddress() {
		return address;
	}

	public void setAddress(ShipToAddress address) {
		this.address = address;
	}
	
	/**
	 * Delegates the emptiness check to the address.
	 */
	public boolean isEmpty() {
		return address.isEmpty();
	}

    public String buildShipToRequestXML(String elementName, String tag) {
		String fullTag;
		StringBuilder strBld = new StringBuilder();
		fullTag = "<" + tag + ":"  + elementName + ">";
		strBld.append(fullTag);
		strBld.append(address.buildShipToAddressRequestXML("Address", tag));
		strBld.append("</" + tag + ":"  + elementName + ">");
		
		return strBld.toString();
	}
}
