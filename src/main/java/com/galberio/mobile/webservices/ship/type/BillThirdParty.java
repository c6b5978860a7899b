/*
 * A holder for one BillThirdPartyShipper, created empty; it has no isEmpty method or XML builder
 * of its own.
 */
package com.galberio.mobile.webservices.ship.type;

public class BillThirdParty {
	private BillThirdPartyShipper billThirdPartyShipper = new BillThirdPartyShipper();

	public BillThirdPartyShipper getBillThirdPartyShipper() {
		return billThirdPartyShipper;
	}

	public void setBillThirdPartyShipper(BillThirdPartyShipper billThirdPartyShipper) {
		this.billThirdPartyShipper = billThirdPartyShipper;
	}
}
