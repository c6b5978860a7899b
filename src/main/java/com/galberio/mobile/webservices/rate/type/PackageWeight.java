package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

/**
 * A weight is empty only when both the text and the unit are empty. Any one of them being set
 * causes both elements to be written.
 */
public class PackageWeight implements Serializable {
	private static final long serialVersionUID = -4069361666642522978L;
	private UnitOfMeasurement unitOfMeasurement = new UnitOfMeasurement();
	private String weight = "";

	public UnitOfMeasurement getUnitOfMeasurement() {
		return unitOfMeasurement;
	}

	public void setUnitOfMeasurement(UnitOfMeasurement unitOfMeasurement) {
		this.unitOfMeasurement = unitOfMeasurement;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
	
	public boolean isEmpty() {
		return (weight.equals("") && this.unitOfMeasurement.isEmpty());
	}
	
	public String buildPackageWeightRequestXML(String tagName, String prefix) {
		String packageWeightStr = "<" + prefix + ":" + tagName + ">";
		// The unit is written before Weight, and it is written even when the unit itself is empty.
		packageWeightStr += this.unitOfMeasurement.buildUnitOfMeasurementRequestXML("UnitOfMeasurement", prefix);
		packageWeightStr += "<" + prefix + ":Weight>";
		packageWeightStr += escapeXml(weight);
		packageWeightStr += "</" + prefix + ":Weight>";
		packageWeightStr += "</" + prefix + ":" + tagName + ">";
		return packageWeightStr;
	}

	/**
	 * This escapes only &, < and >, with & replaced first so that the later entities are not
	 * escaped twice. For example, "a<b" becomes "a&lt;b". Quotes are left as they are, which is
	 * enough for element text.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
