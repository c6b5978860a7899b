/*
 * Pairs a unit-of-measurement code description with a weight string and renders both inside a
 * caller-named element.
 */
package com.galberio.mobile.webservices.ship.type;

import com.galberio.mobile.webservices.common.CodeDescription;

public class PackageWeight {
	private CodeDescription unitOfMeasurement = new CodeDescription();
	private String weight = "";
	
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
	 * Empty only when the unit description is empty and the weight equals the empty string.
	 */
	public boolean isEmpty() {
		return unitOfMeasurement.isEmpty() && weight.equals("");
	}	

	/**
	 * The unit child is always written, even when empty, with Weight after it. A blank weight
	 * produces <ns:Weight></ns:Weight> for prefix ns.
	 */
	public String buildPackageWeightRequestXML(String elementName, String namespace) {
		String str = "<" + namespace + ":" + elementName + ">" +
			unitOfMeasurement.buildCodeDescriptionType("UnitOfMeasurement", namespace) +
			"<" + namespace + ":Weight>" +
			weight +
			"</" + namespace + ":Weight>" +
		"</" + namespace + ":" + elementName + ">";
		
		return str;
	}
}
