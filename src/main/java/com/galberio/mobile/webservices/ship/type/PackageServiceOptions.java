/*
 * Collects per-package service options and writes them as one XML element whose children come in a
 * fixed order. Nested option objects are created up front, and each judges its own emptiness. The
 * builder asks each one whether to render. Boolean indicators become self-closing tags, each
 * hazardous-material entry adds one child, and CTFAmount appears only when non-empty.
 */
package com.galberio.mobile.webservices.ship.type;

import java.util.ArrayList;

public class PackageServiceOptions {
	private DeliveryConfirmation deliveryConfirmation = new DeliveryConfirmation();
	private PackageDeclaredValue declaredValue = new PackageDeclaredValue();
	private COD cod = new COD();
	private VerbalConfirmation verbalConfirmation = new VerbalConfirmation();
	private boolean shipperReleaseIndicator = false;
	private PSONotification notification = new PSONotification();
	private boolean returnsFlexibleAccessIndicator = false;
	/**
	 * Starts empty and has no setter. Entries are added through the list that getHazMat returns.
	 */
	private ArrayList<HazMat> hazMat = new ArrayList<HazMat>();
	private DryIce dryIce = new DryIce();
	private boolean nonMachineableIndicator = false;
	private String CTFAmount = "";
	private boolean packedByStoreIndicator = false;
	
	public DeliveryConfirmation getDeliveryConfirmation() {
		return deliveryConfirmation;
	}

	public void setDeliveryConfirmation(DeliveryConfirmation deliveryConfirmation) {
		this.deliveryConfirmation = deliveryConfirmation;
	}

	public PackageDeclaredValue getDeclaredValue() {
		return declaredValue;
	}

	public void setDeclaredValue(PackageDeclaredValue declaredValue) {
		this.declaredValue = declaredValue;
	}

	public COD getCod() {
		return cod;
	}

	public void setCod(COD cod) {
		this.cod = cod;
	}

	public VerbalConfirmation getVerbalConfirmation() {
		return verbalConfirmation;
	}

	public void setVerbalConfirmation(VerbalConfirmation verbalConfirmation) {
		this.verbalConfirmation = verbalConfirmation;
	}

	public boolean isShipperReleaseIndicator() {
		return shipperReleaseIndicator;
	}

	public void setShipperReleaseIndicator(boolean shipperReleaseIndicator) {
		this.shipperReleaseIndicator = shipperReleaseIndicator;
	}

	public PSONotification getNotification() {
		return notification;
	}

	public void setNotification(PSONotification notification) {
		this.notification = notification;
	}

	public boolean isReturnsFlexibleAccessIndicator() {
		return returnsFlexibleAccessIndicator;
	}

	public void setReturnsFlexibleAccessIndicator(
			boolean returnsFlexibleAccessIndicator) {
		this.returnsFlexibleAccessIndicator = returnsFlexibleAccessIndicator;
	}

	public DryIce getDryIce() {
		return dryIce;
	}

	public void setDryIce(DryIce dryIce) {
		this.dryIce = dryIce;
	}

	public boolean isNonMachineableIndicator() {
		return nonMachineableIndicator;
	}

	public void setNonMachineableIndicator(boolean nonMachineableIndicator) {
		this.nonMachineableIndicator = nonMachineableIndicator;
	}

	public String getCTFAmount() {
		return CTFAmount;
	}

	public void setCTFAmount(String cTFAmount) {
		CTFAmount = cTFAmount;
	}

	public boolean isPackedByStoreIndicator() {
		return packedByStoreIndicator;
	}

	public void setPackedByStoreIndicator(boolean packedByStoreIndicator) {
		this.packedByStoreIndicator = packedByStoreIndicator;
	}

	/**
	 * Returns the live field rather than a copy, so entries added here appear in the next build.
	 */
	public ArrayList<HazMat> getHazMat() {
		return hazMat;
	}
	
	/**
	 * Looks only at the nested objects, the hazmat count and CTFAmount. The four boolean flags are
	 * not checked, so an instance with only a flag set still reports empty.
	 */
	public boolean isEmpty() {
		return deliveryConfirmation.isEmpty() && declaredValue.isEmpty() &&
			cod.isEmpty() && verbalConfirmation.isEmpty() && notification.isEmpty() &&
			hazMat.size() == 0 && dryIce.isEmpty() && CTFAmount.equals("");
	}	

	/**
	 * The order of the appends sets the order of the children in the output. Moving a block
	 * reorders the generated XML.
	 */
	public String buildPackageServiceOptionsRequestXML(String elementName, String namespace) {
		StringBuilder builder = new StringBuilder();
		
		builder.append("<" + namespace + ":" + elementName + ">");
		if (!deliveryConfirmation.isEmpty()) {
			builder.append(deliveryConfirmation.buildDeliveryConfirmationRequestXML("DeliveryConfirmation", namespace));
		}
		if (!declaredValue.isEmpty()) {
			builder.append(declaredValue.buildDeclaredValueRequestXML("DeclaredValue", namespace));
		}
		if (!cod.isEmpty()) {
			// The COD child is written under the element name PSOCOD.
			builder.append(cod.buildCODRequestXML("PSOCOD", namespace));
		}
		if (!verbalConfirmation.isEmpty()) {
			builder.append(verbalConfirmation.buildVerbalConfirmationRequestXML("VerbalConfirmation", namespace));
		}
		if (shipperReleaseIndicator) {
			// Flags carry no content. For namespace "ship", a true shipperReleaseIndicator adds
			// <ship:ShipperReleaseIndicator />.
			builder.append("<" + namespace + ":ShipperReleaseIndicator />");
		}
		if (!notification.isEmpty()) {
			builder.append(notification.buildNotificationRequestXML("Notification", namespace));
		}
		if (returnsFlexibleAccessIndicator) {
			builder.append("<" + namespace + ":ReturnsFlexibleAccessIndicator />");
		}
		// Each HazMat in the list becomes its own HazMat element, in list order. An empty list
		// adds nothing.
		for (HazMat h : hazMat) {
			builder.append(h.buildHazMatRequestXML("HazMat", namespace));
		}
		if (!dryIce.isEmpty()) {
			builder.append(dryIce.buildDryIceRequestXML("DryIce", namespace));
		}
		// The amount is written exactly as stored, only when it is not the empty string.
		if (!CTFAmount.equals("")) {
			builder.append("<" + namespace + ":CTFAmount>");
			builder.append(CTFAmount);
			builder.append("</" + namespace + ":CTFAmount>");
		}
		// PackedByStoreIndicator is written before NonMachineableIndicator, the reverse of their
		// field order.
		if (packedByStoreIndicator) {
			builder.append("<" + namespace + ":PackedByStoreIndicator />");
		}
		if (nonMachineableIndicator) {
			builder.append("<" + namespace + ":NonMachineableIndicator />");
		}
		
		// If no child qualified, the element is still written as an empty open and close pair.
		builder.append("</" + namespace + ":" + elementName + ">");
		
		return builder.toString();
	}
}
