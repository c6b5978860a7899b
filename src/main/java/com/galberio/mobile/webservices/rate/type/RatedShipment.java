/*
 * Holds the rated result of a whole shipment: service code, charges, weights, guaranteed delivery
 * details, a list of alerts and a list of RatedPackage entries. It is a plain Serializable holder
 * with getters and setters and no logic. Its only extra state is the rateAdded flag.
 */
package com.galberio.mobile.webservices.rate.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;
import java.util.ArrayList;

public class RatedShipment implements Serializable {
	/**
	 * Fixed so that serialized instances still deserialize after compatible changes, and changing
	 * it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1021178663784784875L;
	private CodeDescription serviceCodeDescription = new CodeDescription();
	private String rateChart = "";
	/**
	 * Both lists start empty and their getters hand out the live list, so adding to a returned
	 * list changes this shipment. The list setters keep the caller's list reference instead of
	 * copying it.
	 */
	private ArrayList<RatedShipmentAlert> ratedShipementAlert = new ArrayList<RatedShipmentAlert>();
	private BillingWeight billingWeight = new BillingWeight();
	private Charge transportationCharges = new Charge();
	/**
	 * The field shares its type's name, and Java tells them apart by context, so the bare
	 * FRSShipment in setFRSShipment assigns this field.
	 */
	private FRSShipment FRSShipment = new FRSShipment();
	private Charge serviceOptionsCharges = new Charge();
	private Charge totalCharges = new Charge();
	private Charge negotiatedRateCharges = new Charge();
	private GuaranteedDelivery guaranteedDelivery = new GuaranteedDelivery();
	private ArrayList<RatedPackage> ratedPackage = new ArrayList<RatedPackage>();
	/**
	 * Starts false and changes only through setRateAdded; nothing in this class reads it, so what
	 * it marks depends on the code that sets it.
	 */
	private boolean rateAdded = false;

	public boolean isRateAdded() {
		return rateAdded;
	}

	public void setRateAdded(boolean rateAdded) {
		this.rateAdded = rateAdded;
	}
	public CodeDescription getServiceCodeDescription() {
		return serviceCodeDescription;
	}

	public void setServiceCodeDescription(CodeDescription serviceCodeDescription) {
		this.serviceCodeDescription = serviceCodeDescription;
	}

	public String getRateChart() {
		return rateChart;
	}

	public void setRateChart(String rateChart) {
		this.rateChart = rateChart;
	}

	public ArrayList<RatedShipmentAlert> getRatedShipementAlert() {
		return ratedShipementAlert;
	}

	public void setRatedShipementAlert(ArrayList<RatedShipmentAlert> ratedShipementAlert) {
		this.ratedShipementAlert = ratedShipementAlert;
	}

	public BillingWeight getBillingWeight() {
		return billingWeight;
	}

	public void setBillingWeight(BillingWeight billingWeight) {
		this.billingWeight = billingWeight;
	}

	public Charge getTransportationCharges() {
		return transportationCharges;
	}

	public void setTransportationCharges(Charge transportationCharges) {
		this.transportationCharges = transportationCharges;
	}

	public FRSShipment getFRSShipment() {
		return FRSShipment;
	}

	public void setFRSShipment(FRSShipment fRSShipment) {
		FRSShipment = fRSShipment;
	}

	public Charge getServiceOptionsCharges() {
		return serviceOptionsCharges;
	}

	public void setServiceOptionsCharges(Charge serviceOptionsCharges) {
		this.serviceOptionsCharges = serviceOptionsCharges;
	}

	public Charge getTotalCharges() {
		return totalCharges;
	}

	public void setTotalCharges(Charge totalCharges) {
		this.totalCharges = totalCharges;
	}

	public Charge getNegotiatedRateCharges() {
		return negotiatedRateCharges;
	}

	public void setNegotiatedRateCharges(Charge negotiatedRateCharges) {
		this.negotiatedRateCharges = negotiatedRateCharges;
	}

	public GuaranteedDelivery getGuaranteedDelivery() {
		return guaranteedDelivery;
	}

	public void setGuaranteedDelivery(GuaranteedDelivery guaranteedDelivery) {
		this.guaranteedDelivery = guaranteedDelivery;
	}

	public ArrayList<RatedPackage> getRatedPackage() {
		return ratedPackage;
	}

	public void setRatedPackage(ArrayList<RatedPackage> ratedPackage) {
		this.ratedPackage = ratedPackage;
	}
}
