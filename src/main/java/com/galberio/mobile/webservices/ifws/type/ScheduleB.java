/*
 * Holds a number, a quantity and a unit of measurement, and renders them as a namespace-prefixed
 * XML element. The constructor sets both strings to "" and creates an empty CodeDescription.
 * isEmpty is true only when all three parts are unset, and Product uses it to decide whether to
 * call buildScheduleBRequestXML.
 */
package com.galberio.mobile.webservices.ifws.type;

import com.galberio.mobile.webservices.common.CodeDescription;

public class ScheduleB {
	private String Number;
	private String Quantity;
	private CodeDescription UnitOfMeasurement;

	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		Number = number;
	}

	public String getQuantity() {
		return Quantity;
	}

	public void setQuantity(String quantity) {
		Quantity = quantity;
	}

	public CodeDescription getUnitOfMeasurement() {
		return UnitOfMeasurement;
	}

	public void setUnitOfMeasurement(CodeDescription unitOfMeasurement) {
		UnitOfMeasurement = unitOfMeasurement;
	}

	public ScheduleB(){
		Number = "";
		Quantity = "";
		UnitOfMeasurement = new CodeDescription();
	}

	public boolean isEmpty(){
		return (Number.equals("")&&
				Quantity.equals("")&&
				UnitOfMeasurement.isEmpty());		
	}

	/**
	 * Number and UnitOfMeasurement are always emitted, while Quantity is emitted only when
	 * non-empty. For example, Number "8471" with no quantity gives <ns:Number>8471</ns:Number>
	 * followed by the unit's markup inside the wrapper.
	 */
	public String buildScheduleBRequestXML(String xmlTagName, String nsDef){
		StringBuilder xmlns = new StringBuilder();
		xmlns.append("<"+nsDef+":"+xmlTagName+">");
		xmlns.append("<"+nsDef+":Number>");
		xmlns.append(escapeXml(Number));
		xmlns.append("</"+nsDef+":Number>");
		if(!Quantity.equals("")){
			xmlns.append("<"+nsDef+":Quantity>");
			xmlns.append(escapeXml(Quantity));
			xmlns.append("</"+nsDef+":Quantity>");
		}
		xmlns.append(UnitOfMeasurement.buildCodeDescriptionType("UnitOfMeasurement", nsDef));
		xmlns.append("</"+nsDef+":"+xmlTagName+">");
		return xmlns.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
