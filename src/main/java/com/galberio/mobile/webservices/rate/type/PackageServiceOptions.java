/*
 * Collects a package's optional services and turns them into one XML element: five nested option
 * objects and three true/false indicators. Callers set parts through the setters, test isEmpty,
 * and call buildPackageServiceOptionsRequestXML when it is false, as PackageType does. The builder
 * asks each nested object whether it is empty and calls that object's own builder only when it is
 * not. It passes the same namespace prefix down, so the whole subtree shares one prefix.
 */
package com.galberio.mobile.webservices.rate.type;

import java.io.Serializable;

public class PackageServiceOptions implements Serializable {
	private static final long serialVersionUID = -7083806756729380007L;
	private DeclaredValue declaredValue = new DeclaredValue();
	/**
	 * The field has the same name as its type, and Java resolves each use by context, so the bare
	 * COD in setCOD assigns this field.
	 */
	private COD COD = new COD();
	private DeliveryConfirmation deliveryConfirmation = new DeliveryConfirmation();
	private ShipperDeclaredValue shipperDeclaredValue = new ShipperDeclaredValue();
	private boolean proactiveIndicator = false;
	private Insurance insurance = new Insurance();
	private boolean verbalConfirmationIndicator = false;
	private boolean nonMachineableIndicator = false;

	public DeclaredValue getDeclaredValue() {
		return declaredValue;
	}

	public void setDeclaredValue(DeclaredValue declaredValue) {
		this.declaredValue = declaredValue;
	}

	public COD getCOD() {
		return COD;
	}

	public void setCOD(COD cOD) {
		COD = cOD;
	}

	public DeliveryConfirmation getDeliveryConfirmation() {
		return deliveryConfirmation;
	}

	public void setDeliveryConfirmation(DeliveryConfirmation deliveryConfirmation) {
		this.deliveryConfirmation = deliveryConfirmation;
	}

	public ShipperDeclaredValue getShipperDeclaredValue() {
		return shipperDeclaredValue;
	}

	public void setShipperDeclaredValue(ShipperDeclaredValue shipperDeclaredValue) {
		this.shipperDeclaredValue = shipperDeclaredValue;
	}

	public boolean getProactiveIndicator() {
		return proactiveIndicator;
	}

	public void setProactiveIndicator(boolean proactiveIndicator) {
		this.proactiveIndicator = proactiveIndicator;
	}

	public Insurance getInsurance() {
		return insurance;
	}

	public void setInsurance(Insurance insurance) {
		this.insurance = insurance;
	}

	public boolean getVerbalConfirmationIndicator() {
		return verbalConfirmationIndicator;
	}

	public void setVerbalConfirmationIndicator(boolean verbalConfirmationIndicator) {
		this.verbalConfirmationIndicator = verbalConfirmationIndicator;
	}

	public boolean getNonMachineableIndicator() {
		return nonMachineableIndicator;
	}

	public void setNonMachineableIndicator(boolean nonMachineableIndicator) {
		this.nonMachineableIndicator = nonMachineableIndicator;
	}

	/**
	 * Combines only the nested objects' own isEmpty results, so any one non-empty object makes the
	 * whole result false.
	 */
	public boolean isEmpty() {
		return (declaredValue.isEmpty() && COD.isEmpty() && deliveryConfirmation.isEmpty()
				&& shipperDeclaredValue.isEmpty() && insurance.isEmpty());
	}

	/**
	 * Children are emitted in the order of the if-blocks below, so moving a block moves its
	 * element in the output. A part that is empty or false is left out entirely, and with nothing
	 * set only the open and close tags remain.
	 */
	public String buildPackageServiceOptionsRequestXML(String tagName, String prefix) {
		StringBuilder packageServiceOptionsStr = new StringBuilder();
		packageServiceOptionsStr.append("<" + prefix + ":" + tagName + ">");
		
		if(!this.declaredValue.isEmpty()){
			packageServiceOptionsStr.append(this.declaredValue.buildDeclaredValueRequestXML("DeclaredValue", prefix));
		}
		if(!this.COD.isEmpty()){
			packageServiceOptionsStr.append(this.COD.buildCODRequestXML("COD", prefix));
		}
		if(!this.deliveryConfirmation.isEmpty()){
			packageServiceOptionsStr.append(this.deliveryConfirmation.buildDeliveryConfirmationRequestXML("DeliveryConfirmation", prefix));
		}
		if(!this.shipperDeclaredValue.isEmpty()){
			packageServiceOptionsStr.append(this.shipperDeclaredValue.buildShipperDeclaredValueRequestXML("ShipperDeclaredValue", prefix));
		}
		// Written only when true, so StringBuilder.append(boolean) always puts the text "true" in
		// the element, e.g. <rate:ProactiveIndicator>true</rate:ProactiveIndicator>; the other two
		// indicators below follow the same pattern.
		if(this.proactiveIndicator){
			packageServiceOptionsStr.append("<" + prefix + ":ProactiveIndicator>");
			packageServiceOptionsStr.append(this.proactiveIndicator);
			packageServiceOptionsStr.append("</" + prefix + ":ProactiveIndicator>");
		}
		if(!this.insurance.isEmpty()){
			packageServiceOptionsStr.append(this.insurance.buildInsuranceRequestXML("Insurance", prefix));
		}
		if(this.verbalConfirmationIndicator){
			packageServiceOptionsStr.append("<" + prefix + ":VerbalConfirmationIndicator>");
			packageServiceOptionsStr.append(this.verbalConfirmationIndicator);
			packageServiceOptionsStr.append("</" + prefix + ":VerbalConfirmationIndicator>");
		}
		if(this.nonMachineableIndicator){
			packageServiceOptionsStr.append("<" + prefix + ":NonMachineableIndicator>");
			packageServiceOptionsStr.append(this.nonMachineableIndicator);
			packageServiceOptionsStr.append("</" + prefix + ":NonMachineableIndicator>");
		}
		packageServiceOptionsStr.append("</" + prefix + ":" + tagName + ">");
		return packageServiceOptionsStr.toString();
	}
}
