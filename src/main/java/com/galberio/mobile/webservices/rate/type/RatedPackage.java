/*
 * Holds one package's rated result: six Charge values, a weight string and a BillingWeight,
 * reached only through getters and setters. Unlike the request types beside it, it has no isEmpty
 * check and no XML builder.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class RatedPackage implements Serializable {
	private static final long serialVersionUID = 5819242490947857642L;
	/**
	 * Every field starts as a new empty object or an empty string, so a fresh instance can be read
	 * without null checks. The setters store whatever reference they are given, including null,
	 * and the getters return the stored reference rather than a copy.
	 */
	private Charge transportationCharges = new Charge();
	private Charge serviceOptionCharges  = new Charge();
	private Charge nonMachineableCharge = new Charge();
	private Charge nonDDUCharge = new Charge();
	private Charge surePostDasCharges = new Charge();
	private Charge totalCharge = new Charge();
	private String weight = "";
	private BillingWeight billingWeight = new BillingWeight();

	public Charge getTransportationCharges() {
		return transportationCharges;
	}

	public void setTransportationCharges(Charge transportationCharges) {
		this.transportationCharges = transportationCharges;
	}

	public Charge getServiceOptionCharges() {
		return serviceOptionCharges;
	}

	public void setServiceOptionCharges(Charge serviceOptionCharges) {
		this.serviceOptionCharges = serviceOptionCharges;
	}

	public Charge getNonMachineableCharge() {
		return nonMachineableCharge;
	}

	public void setNonMachineableCharge(Charge nonMachineableCharge) {
		this.nonMachineableCharge = nonMachineableCharge;
	}

	public Charge getNonDDUCharge() {
		return nonDDUCharge;
	}

	public void setNonDDUCharge(Charge nonDDUCharge) {
		this.nonDDUCharge = nonDDUCharge;
	}

	public Charge getSurePostDasCharges() {
		return surePostDasCharges;
	}

	public void setSurePostDasCharges(Charge surePostDasCharges) {
		this.surePostDasCharges = surePostDasCharges;
	}

	public Charge getTotalCharge() {
		return totalCharge;
	}

	public void setTotalCharge(Charge totalCharge) {
		this.totalCharge = totalCharge;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public BillingWeight getBillingWeight() {
		return billingWeight;
	}

	public void setBillingWeight(BillingWeight billingWeight) {
		this.billingWeight = billingWeight;
	}
}
