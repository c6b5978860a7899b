/*
 * Wraps a single Address for a reroute. The constructor creates it, so getReRouteAddress on a new
 * instance is non-null, and the setter swaps in another Address by reference.
 */
package com.galberio.mobile.webservices.BCDN.type;

import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

public class BCDNRerouteInfo implements Serializable{

	private static final long serialVersionUID = 6444376571248453619L;
	
	public BCDNRerouteInfo(){
		this.reRouteAddress = new Address();
	}
	
	private Address reRouteAddress;

	public Address getReRouteAddress() {
		return reRouteAddress;
	}

	public void setReRouteAddress(Address reRouteAddress) {
		this.reRouteAddress = reRouteAddress;
	}

}
