/*
 * Holds the results for one package: a tracking number, four separate charge groups, a label, a
 * receipt and a USPSPICNumber string. It has no logic beyond getters and setters.
 */
package com.galberio.mobile.webservices.ship.type;

public class PackageResult {
	/**
	 * The String fields start as the empty string, not null, so equals checks against them are
	 * safe unless a setter stores null.
	 */
	private String trackingNumber = "";
	/**
	 * Each charge field gets its own ShipCharge at construction. The four share no state unless a
	 * setter assigns one object to more than one of them.
	 */
	private ShipCharge serviceOptionsCharges = new ShipCharge();
	private ShipCharge nonMachineableCharges = new ShipCharge();
	private ShipCharge nonDDUCharges = new ShipCharge();
	private ShipCharge surePostDasCharges = new ShipCharge();
	/**
	 * The label and receipt are also created up front, so their getters return an object even
	 * before anything is set.
	 */
	private Label shippingLabel = new Label();
	private Receipt shippingReceipt = new Receipt();
	private String USPSPICNumber = "";

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	public ShipCharge getServiceOptionsCharges() {
		return serviceOptionsCharges;
	}

	public void setServiceOptionsCharges(ShipCharge serviceOptionsCharges) {
		this.serviceOptionsCharges = serviceOptionsCharges;
	}

	public ShipCharge getNonMachineableCharges() {
		return nonMachineableCharges;
	}

	public void setNonMachineableCharges(ShipCharge nonMachineableCharges) {
		this.nonMachineableCharges = nonMachineableCharges;
	}

	public ShipCharge getNonDDUCharges() {
		return nonDDUCharges;
	}

	public void setNonDDUCharges(ShipCharge nonDDUCharges) {
		this.nonDDUCharges = nonDDUCharges;
	}

	public ShipCharge getSurePostDasCharges() {
		return surePostDasCharges;
	}

	public void setSurePostDasCharges(ShipCharge surePostDasCharges) {
		this.surePostDasCharges = surePostDasCharges;
	}

	public Label getShippingLabel() {
		return shippingLabel;
	}

	public void setShippingLabel(Label shippingLabel) {
		this.shippingLabel = shippingLabel;
	}

	public Receipt getShippingReceipt() {
		return shippingReceipt;
	}

	public void setShippingReceipt(Receipt shippingReceipt) {
		this.shippingReceipt = shippingReceipt;
	}

	public String getUSPSPICNumber() {
		return USPSPICNumber;
	}

	public void setUSPSPICNumber(String uSPSPICNumber) {
		USPSPICNumber = uSPSPICNumber;
	}
}
