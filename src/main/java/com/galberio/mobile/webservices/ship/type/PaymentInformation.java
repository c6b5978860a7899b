/*
 * Holds three payment arrangement objects (prepaid, third-party billing and freight collect) and a
 * consignee-billed flag. It only stores this state and renders no XML itself.
 */
package com.galberio.mobile.webservices.ship.type;

public class PaymentInformation {
	/**
	 * Each arrangement is created up front, so its getter returns an object unless a setter stored
	 * null.
	 */
	private Prepaid prepaid = new Prepaid();
	private BillThirdParty billThirdParty = new BillThirdParty();
	private FreightCollect freightCollect = new FreightCollect();
	/**
	 * Defaults to false, and nothing in this class reads it beyond its getter.
	 */
	private boolean consigneeBilledIndicator = false;
	
	public Prepaid getPrepaid() {
		return prepaid;
	}

	public void setPrepaid(Prepaid prepaid) {
		this.prepaid = prepaid;
	}

	public BillThirdParty getBillThirdParty() {
		return billThirdParty;
	}

	public void setBillThirdParty(BillThirdParty billThirdParty) {
		this.billThirdParty = billThirdParty;
	}

	public FreightCollect getFreightCollect() {
		return freightCollect;
	}

	public void setFreightCollect(FreightCollect freightCollect) {
		this.freightCollect = freightCollect;
	}

	public boolean isConsigneeBilledIndicator() {
		return consigneeBilledIndicator;
	}

	public void setConsigneeBilledIndicator(boolean consigneeBilledIndicator) {
		this.consigneeBilledIndicator = consigneeBilledIndicator;
	}	
}
