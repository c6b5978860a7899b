/*
 * Holds a shipment weight and its unit of measurement, and renders both as a namespaced XML
 * fragment with the unit element first, then Weight.
 */
package com.galberio.mobile.webservices.tnt.type;

import com.galberio.mobile.webservices.common.CodeDescription;

import java.io.Serializable;

public class ShipmentWeight implements Serializable {
	private static final long serialVersionUID = -3409015604750788642L;
	private CodeDescription unitOfMeasurement;
	private String weight;
	
	public ShipmentWeight() {
		super();
		// A fresh unit object lets isEmpty and the builder call its methods on a newly built
		// instance.
		unitOfMeasurement = new CodeDescription();
		this.weight = "";
	}
	public CodeDescription getUnitOfMeasurement() {
		return unitOfMeasurement;
	}
	public void setUnitOfMeasurement(CodeDescription unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	/**
	 * Counts as empty only when the weight string is empty and the unit also reports empty.
	 */
	public boolean isEmpty(){
		return (this.weight.equals("") &&
				this.unitOfMeasurement.isEmpty());
	}
	public String buildShipmentWeightRequestXML(String attributeName, String namespace) {
		StringBuilder sb = new StringBuilder();

		sb.append("<" + namespace + ":" + attributeName + ">");

		sb.append(this.unitOfMeasurement.buildCodeDescriptionType("UnitOfMeasurement", namespace));
		
		// Weight is always written, even when it is empty.
		sb.append("<" + namespace + ":" + "Weight" + ">");
		sb.append(this.weight);
		sb.append("</" + namespace + ":" + "Weight" + ">");

		sb.append("</" + namespace + ":" + attributeName + ">");

		return sb.toString();
	}
	
}
