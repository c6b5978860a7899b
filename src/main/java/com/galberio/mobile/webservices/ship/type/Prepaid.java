package com.galberio.mobile.webservices.ship.type;

/**
 * CLass to hold prepaid information
 * 
 */
public class Prepaid {

	/**
	 * Holds the shipper information
	 */
	private BillShipper billShipper = new BillShipper();
	
	/**
	 * Returns the live instance, not a copy, so callers edit the prepaid shipper in place.
	 */
	public BillShipper getBillShipper() {
		return billShipper;
	}
	
	public void setBillShipper(BillShipper billShipper) {
		this.billShipper = billShipper;
	}

}
