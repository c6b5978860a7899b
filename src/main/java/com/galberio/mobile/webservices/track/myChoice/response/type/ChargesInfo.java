/*
 * Holds per-package charge data read from a JSON response, which Jackson maps through the
 * @JsonProperty names on fields and setters. String fields default to empty text and flags default
 * to false, so keys missing from the JSON keep those defaults. Each flag setter takes the raw JSON
 * value as a String and can only switch its flag on, never off. The intercept charge detail list
 * starts empty and can be searched by option or scanned for a shipper-name flag. Setting that list
 * also makes sure the tax list exists.
 */
package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.DCO.type.Taxes;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChargesInfo implements Serializable {
	@JsonIgnore
	private static final long serialVersionUID = -3466622934615956063L;

	/**
	 * The empty-string default means a response without this key reads back as "" rather than
	 * null. An explicit JSON null still reaches the plain setter and is stored as null.
	 */
	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";

	@JsonProperty("BrilevikCharge")
	private String brilevikCharge = "";

	@JsonProperty("InterceptCharge")
	private String interceptCharge = "";

	@JsonProperty("ChargeCurrency")
	private String chargeCurrency = "";

	/**
	 * The constructor replaces this null with an empty list. setInterceptChargeDetails can put
	 * null back, which is why both lookup methods test for null before looping.
	 */
	@JsonProperty("InterceptChargeDetail")
	private List<InterceptChargeDetail> interceptChargeDetails = null;

	@JsonProperty("EstDeliveryDate")
	private String estDeliveryDate = "";

	@JsonProperty("DowngradeServiceCode")
	private String downgradeServiceCode = "";

	@JsonProperty("OversizeCode")
	private String oversizeCode = "";

	@JsonProperty("PackagingType")
	private String packagingType = "";

	@JsonProperty("PackageWeight")
	private String packageWeight = "";

	@JsonProperty("PackageWeightUOM")
	private String packageWeightUOM = "";

	@JsonProperty("PackageWeightIndicator")
	private String packageWeightIndicator = "";

	@JsonProperty("TotalCharge")
	private String totalCharge = "";

	@JsonProperty("TransportationCharge")
	private String transportationCharge = "";

	/**
	 * When reading JSON, Jackson fills this flag through the annotated String setter of the same
	 * property name, not from a JSON boolean directly.
	 */
	@JsonProperty("AdditionalHandlingIndicator")
	private boolean additionalHandlingIndicator = false;

	@JsonProperty("ResidentialIndicator")
	private boolean residentialIndicator = false;

	@JsonProperty("ServiceDownGradeIndicator")
	private boolean serviceDownGradeIndicator = false;

	@JsonProperty("TransportationAppliedIndicator")
	private boolean transportationAppliedIndicator = false;

	@JsonProperty("ShipperName")
	private String shipperName = "";

	@JsonProperty("DisplayShipperName")
	private boolean displayShipperName = false;

	@JsonProperty("ChargesPaidByShipper")
	private boolean chargesPaidByShipper = false;

	/**
	 * Stays null after construction until the JSON mapping on this field or a call to
	 * setInterceptChargeDetails gives it a list.
	 */
	@JsonProperty("TaxInfoList")
	private ArrayList<Taxes> taxInfoList = null;

	/**
	 * Starts the detail list empty, so getInterceptChargeDetails returns an empty list rather than
	 * null for a response with no details. taxInfoList is left null here.
	 */
	public ChargesInfo() {
		interceptChargeDetails = new ArrayList<InterceptChargeDetail>();
	}

	/**
	 * Besides storing the list as given, this method also sets the tax list to a new empty
	 * ArrayList when it is null. Any taxes held before the call are kept, and getTaxInfoList stops
	 * returning null after it.
	 */
	public void setInterceptChargeDetails(List<InterceptChargeDetail> interceptChargeDetails) {
		// Stores the caller's own list, so later changes the caller makes show up here. Null is
		// accepted, and with null both lookup methods return their not-found result.
		this.interceptChargeDetails = interceptChargeDetails;
		if (this.taxInfoList == null) {
			this.taxInfoList = new ArrayList<Taxes>();
		}
	}

	@JsonProperty("AdditionalHandlingIndicator")
	public void setAdditionalHandlingIndicator(String additionalHandlingIndicator) {
		// Any non-null string sets the flag to true, "false" included. A null or a missing key
		// leaves the current value, so once the flag is true it stays true for this object.
		if (additionalHandlingIndicator != null) {
			this.additionalHandlingIndicator = true;
		}
	}

	@JsonProperty("ResidentialIndicator")
	public void setResidentialIndicator(String residentialIndicator) {
		// Follows the same rule as the handling flag: any non-null value sets true, and null
		// changes nothing.
		if (residentialIndicator != null) {
			this.residentialIndicator = true;
		}
	}

	@JsonProperty("ServiceDownGradeIndicator")
	public void setServiceDownGradeIndicator(String serviceDownGradeIndicator) {
		// Like the other indicator setters, this one has no path that clears the flag once it is
		// set.
		if (serviceDownGradeIndicator != null) {
			this.serviceDownGradeIndicator = true;
		}
	}

	@JsonProperty("TransportationAppliedIndicator")
	public void setTransportationAppliedIndicator(String transportationAppliedIndicator) {
		if (transportationAppliedIndicator != null) {
			this.transportationAppliedIndicator = true;
		}
	}

	/**
	 * @return
	 * The trackingNumber
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 * The TrackingNumber
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * @return
	 * The brilevikCharge
	 */
	public String getBrilevikCharge() {
		return brilevikCharge;
	}

	/**
	 * @param brilevikCharge
	 * The BrilevikCharge
	 */
	public void setBrilevikCharge(String brilevikCharge) {
		this.brilevikCharge = brilevikCharge;
	}

	/**
	 * @return
	 * The interceptCharge
	 */
	public String getInterceptCharge() {
		return interceptCharge;
	}

	/**
	 * @param interceptCharge
	 * The InterceptCharge
	 */
	public void setInterceptCharge(String interceptCharge) {
		this.interceptCharge = interceptCharge;
	}

	/**
	 * @return
	 * The chargeCurrency
	 */
	public String getChargeCurrency() {
		return chargeCurrency;
	}

	/**
	 * @param chargeCurrency
	 * The ChargeCurrency
	 */
	public void setChargeCurrency(String chargeCurrency) {
		this.chargeCurrency = chargeCurrency;
	}

	/**
	 * @return
	 * The estDeliveryDate
	 */
	public String getEstDeliveryDate() {
		return estDeliveryDate;
	}

	/**
	 * @param estDeliveryDate
	 * The EstDeliveryDate
	 */
	public void setEstDeliveryDate(String estDeliveryDate) {
		this.estDeliveryDate = estDeliveryDate;
	}

	/**
	 * @return
	 * The downgradeServiceCode
	 */
	public String getDowngradeServiceCode() {
		return downgradeServiceCode;
	}

	/**
	 * @param downgradeServiceCode
	 * The DowngradeServiceCode
	 */
	public void setDowngradeServiceCode(String downgradeServiceCode) {
		this.downgradeServiceCode = downgradeServiceCode;
	}

	/**
	 * @return
	 * The oversizeCode
	 */
	public String getOversizeCode() {
		return oversizeCode;
	}

	/**
	 * @param oversizeCode
	 * The OversizeCode
	 */
	public void setOversizeCode(String oversizeCode) {
		this.oversizeCode = oversizeCode;
	}

	/**
	 * @return
	 * The packagingType
	 */
	public String getPackagingType() {
		return packagingType;
	}

	/**
	 * @param packagingType
	 * The PackagingType
	 */
	public void setPackagingType(String packagingType) {
		this.packagingType = packagingType;
	}

	/**
	 * @return
	 * The packageWeight
	 */
	public String getPackageWeight() {
		return packageWeight;
	}

	/**
	 * @param packageWeight
	 * The PackageWeight
	 */
	public void setPackageWeight(String packageWeight) {
		this.packageWeight = packageWeight;
	}

	/**
	 * @return
	 * The packageWeightUOM
	 */
	public String getPackageWeightUOM() {
		return packageWeightUOM;
	}

	/**
	 * @param packageWeightUOM
	 * The PackageWeightUOM
	 */
	public void setPackageWeightUOM(String packageWeightUOM) {
		this.packageWeightUOM = packageWeightUOM;
	}

	/**
	 * @return
	 * The packageWeightIndicator
	 */
	public String getPackageWeightIndicator() {
		return packageWeightIndicator;
	}

	/**
	 * @param packageWeightIndicator
	 * The PackageWeightIndicator
	 */
	public void setPackageWeightIndicator(String packageWeightIndicator) {
		this.packageWeightIndicator = packageWeightIndicator;
	}

	/**
	 * @return
	 * The totalCharge
	 */
	public String getTotalCharge() {
		return totalCharge;
	}

	/**
	 * @param totalCharge
	 * The TotalCharge
	 */
	public void setTotalCharge(String totalCharge) {
		this.totalCharge = totalCharge;

	}

	/**
	 * @return
	 * The transportationCharge
	 */
	public String getTransportationCharge() {
		return transportationCharge;
	}

	/**
	 * @param transportationCharge
	 * The TransportationCharge
	 */
	public void setTransportationCharge(String transportationCharge) {
		this.transportationCharge = transportationCharge;
	}

	/**
	 * @return
	 * The AdditionalHandlingIndicator
	 */
	public boolean getAdditionalHandlingIndicator() {
		return additionalHandlingIndicator;
	}

	/**
	 * @return
	 * The ResidentialIndicator
	 */
	public boolean getResidentialIndicator() {
		return residentialIndicator;
	}

	/**
	 * @return
	 * ServiceDownGradeIndicator
	 */
	public boolean getServiceDownGradeIndicator() {
		return serviceDownGradeIndicator;
	}

	/**
	 * @return
	 * TransportationAppliedIndicator
	 */
	public boolean getTransportationAppliedIndicator() {
		return transportationAppliedIndicator;
	}

	/**
	 * Returns the live list, not a copy, so a caller that adds to it changes this object.
	 */
	public List<InterceptChargeDetail> getInterceptChargeDetails() {
		return interceptChargeDetails;
	}

	/**
	 * @return the shipperName
	 */
	public String getShipperName() {
		return shipperName;
	}

	/**
	 * @param shipperName the shipperName to set
	 */
	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	/**
	 * @return the displayShipperName
	 */
	public boolean getDisplayShipperName() {
		return displayShipperName;
	}

	/**
	 * @param displayShipperName any non-null value sets displayShipperName
	 */
	@JsonProperty("DisplayShipperName")
	public void setDisplayShipperName(String displayShipperName) {
		if (displayShipperName != null) {
			this.displayShipperName = true;
		}
	}

	/**
	 * @return the chargesPaidByShipper
	 */
	public boolean getChargesPaidByShipper() {
		return chargesPaidByShipper;
	}

	/**
	 * @param chargesPaidByShipper any non-null value sets chargesPaidByShipper
	 */
	@JsonProperty("ChargesPaidByShipper")
	public void setChargesPaidByShipper(String chargesPaidByShipper) {
		if (chargesPaidByShipper != null) {
			this.chargesPaidByShipper = true;
		}
	}

	/**
	 * Walks the details in list order and returns the first one whose option, trimmed of
	 * surrounding spaces, equals the argument ignoring case. The argument itself is not trimmed.
	 * So for a detail option "x", the argument "X" matches but " x" does not. Returns null when
	 * the list is null or empty, when nothing matches, or when the argument is null.
	 */
	public InterceptChargeDetail getInterceptChargeByType(String option) {
		if (interceptChargeDetails != null && interceptChargeDetails.size() > 0) {
			for (InterceptChargeDetail icd : interceptChargeDetails) {
				if (icd.getInterceptOption().trim().equalsIgnoreCase(option)) {
					return icd;
				}
			}
		}
		return null;
	}

	/**
	 * Returns true as soon as any detail has its shipper-name indicator set, and false for a null
	 * or empty list. It reads only the details and never looks at the displayShipperName field.
	 */
	public boolean getDisplayShipperNameEligibility() {
		if (interceptChargeDetails != null) {
			for (InterceptChargeDetail icd : interceptChargeDetails) {
				if (icd.isDisplayShipperNameIndicator()) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * @return the taxInfoList
	 */
	public ArrayList<Taxes> getTaxInfoList() {
		// Returns null until the JSON mapping or setInterceptChargeDetails creates the list. After
		// that it returns the live list, not a copy.
		return taxInfoList;
	}

}
