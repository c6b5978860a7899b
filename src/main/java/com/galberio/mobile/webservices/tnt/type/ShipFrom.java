/*
 * Wraps one origin address and writes it as an element named by the caller, with an Address child
 * built by ShipFromAddress.
 */
package com.galberio.mobile.webservices.tnt.type;

import java.io.Serializable;

public class ShipFrom implements Serializable {
	private static final long serialVersionUID = -3325810321215313288L;
	private ShipFromAddress address;

	/**
	 * Creating the address here lets getAddress, isEmpty and the XML builder work without calling
	 * a setter first.
	 */
	public ShipFrom() {
		address = new ShipFromAddress();
	}

	public ShipFromAddress getAddress() {
		return address;
	}

	public void setAddress(ShipFromAddress address) {
		this.address = address;
	}
	
	/**
	 * Delegates to the address, so it is true only when all five address fields are empty.
	 */
	public boolean isEmpty() {
		return address.isEmpty();
	}

	public String buildShipFromRequestXML(String elementName, String tag) {
		String fullTag;
		StringBuilder strBld = new StringBuilder();
		fullTag = "<" + tag + ":"  + elementName + ">";
		strBld.append(fullTag);
		strBld.append(address.buildShipFromAddressRequestXML("Address", tag));
		strBld.append("</" + tag + ":"  + elementName + ">");
		
		return strBld.toString();
	}
}
