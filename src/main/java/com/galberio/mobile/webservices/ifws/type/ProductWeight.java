/*
 * Pairs a unit-of-measurement CodeDescription with a weight string and renders them as a
 * namespace-prefixed XML element. isEmpty is true only when the CodeDescription reports empty and
 * the weight is "". The constructor creates both, so these calls never see null unless a setter
 * stores it.
 */
package com.galberio.mobile.webservices.ifws.type;

import com.galberio.mobile.webservices.common.CodeDescription;

public class ProductWeight {
	private CodeDescription UnitOfMeasurement;
	private String Weight;
	
	public ProductWeight(){
		UnitOfMeasurement = new CodeDescription();
		Weight = "";
	}
	
	public CodeDescription getUnitOfMeasurement() {
		return UnitOfMeasurement;
	}
	public void setUnitOfMeasurement(CodeDescription unitOfMeasurement) {
		UnitOfMeasurement = unitOfMeasurement;
	}
	public String getWeight() {
		return Weight;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}

	public boolean isEmpty(){
		return (UnitOfMeasurement.isEmpty()&&Weight.equals(""));		
	}

	/**
	 * UnitOfMeasurement comes first, then Weight, and both are written regardless of which one is
	 * set. For example, weight "2.5" gives the unit's markup followed by
	 * <ns:Weight>2.5</ns:Weight>.
	 */
	public String buildProductWeightRequestXML(String xmlTagName, String nsDef){
		String xmlns = "";
		xmlns+= "<"+nsDef+":"+xmlTagName+">";
		xmlns+= UnitOfMeasurement.buildCodeDescriptionType("UnitOfMeasurement", nsDef);
		xmlns+= "<"+nsDef+":Weight>"+escapeXml(Weight)+"</"+nsDef+":Weight>";
		xmlns+= "</"+nsDef+":"+xmlTagName+">";
		return xmlns;
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
