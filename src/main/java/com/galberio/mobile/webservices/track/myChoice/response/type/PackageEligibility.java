package com.galberio.mobile.webservices.track.myChoice.response.type;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;

import java.io.Serializable;

/**
 * Jackson data holder for one package's eligibility result. String fields start as "" and both
 * addresses start as empty objects, so an absent JSON property never leaves them null.
 */
public class PackageEligibility implements Serializable {

	/**
	 * Excluded from JSON; it only pins the Java serialization form, so changing it breaks reading
	 * previously serialized instances.
	 */
	@JsonIgnore
	private static final long serialVersionUID = -5320763136722075483L;

	@JsonProperty("TrackingNumber")
	private String trackingNumber = "";

	@JsonProperty("Sponsor")
	private String sponsor = "";

	@JsonProperty("ShipperName")
	private String shipperName = "";

	@JsonProperty("ThirdPartyShipperName")
	private String thirdPartyShipperName = "";

	@JsonProperty("ThirdPartyShipperCountryCode")
	private String thirdPartyShipperCountryCode = "";

	@JsonProperty("ThirdPartyValroRenNumber")
	private String thirdPartyValroRenNumber = "";

	/**
	 * Jackson writes this through the String setter below, not directly as a boolean, so any
	 * present value, including "false", turns it on.
	 */
	@JsonProperty("EligibleForCancelIndicator")
	private boolean eligibleForCancelIndicator = false;

	/**
	 * Same as the cancel flag: set through the String setter, so presence alone means true.
	 */
	@JsonProperty("EligibleForModifyIndicator")
	private boolean eligibleForModifyIndicator = false;

	@JsonProperty("UserEnteredDescription")
	private String userEnteredDescription = "";

	/**
	 * Has no setter; Jackson fills the instance created by the constructor or assigns the field
	 * directly.
	 */
	@JsonProperty("ShipToAddress")
	private Address shipToAddress = null;

	@JsonProperty("ShipFromAddress")
	private Address shipFromAddress = null;

	@JsonProperty("EligibleNumber")
	private String eligibleNumber = "";

	@JsonProperty("IneligibleReasonCode")
	private String ineligibleReasonCode = "";

	@JsonProperty("InterceptPending")
	private String interceptPending = "";

	@JsonProperty("PendingInterceptSource")
	private String pendingInterceptSource = "";

	@JsonProperty("IneligibleReasonText")
	private String ineligibleReasonText = "";

	@JsonProperty("PkgLength")
	private String pkgLength = "";

	@JsonProperty("PkgWidth")
	private String pkgWidth = "";

	@JsonProperty("PkgHeight")
	private String pkgHeight = "";

	@JsonProperty("DimensionalUOM")
	private String dimensionalUOM = "";

	@JsonProperty("WeightUOM")
	private String weightUOM = "";

	@JsonProperty("PkgType")
	private String pkgType = "";

	@JsonProperty("ServiceCode")
	private String serviceCode = "";

	@JsonProperty("OversizedInd")
	private String oversizedInd = "";

	@JsonProperty("PickupDate")
	private String pickupDate = "";

	@JsonProperty("AdditionalHandling")
	private String additionalHandling = "";

	@JsonProperty("OriginCountry")
	private String originCountry = "";

	@JsonProperty("AlternateAddressStateCode")
	private String alternateAddressStateCode = "";

	/**
	 * Both addresses are created here so their getters never return null, even when the response
	 * omits them.
	 */
	public PackageEligibility() {
		this.shipToAddress = new Address();
		this.shipFromAddress = new Address();
	}

	/**
	 * @return the trackingNumber
	 */
	public String getTrackingNumber() {
		return trackingNumber;
	}

	/**
	 * @param trackingNumber
	 *            the trackingNumber to set
	 */
	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	/**
	 * @return the sponsor
	 */
	public String getSponsor() {
		return sponsor;
	}

	/**
	 * @param sponsor
	 *            the sponsor to set
	 */
	public void setSponsor(String sponsor) {
		this.sponsor = sponsor;
	}

	/**
	 * @return the eligibleForCancelIndicator
	 */
	public boolean getEigibleForCancelIndicator() {
		return eligibleForCancelIndicator;
	}

	/**
	 * Marks the package as eligible for cancel when any value is present.
	 */
	@JsonProperty("EligibleForCancelIndicator")
	public void setEligibleForCancelIndicator(String eligibleForCancelIndicator) {
		// A null never clears the flag. Once set to true it stays true for the life of the object,
		// and an empty string also counts as present.
		if (eligibleForCancelIndicator != null) {
			this.eligibleForCancelIndicator = true;
		}

	}

	/**
	 * @return the eligibleForModifyIndicator
	 */
	public boolean getEligibleForModifyIndicator() {
		return eligibleForModifyIndicator;
	}

	/**
	 * Marks the package as eligible for modify when any value is present.
	 */
	@JsonProperty("EligibleForModifyIndicator")
	public void setEligibleForModifyIndicator(String eligibleForModifyIndicator) {
		// As with cancel, a null leaves the current value unchanged, so this setter can only
		// switch the flag on.
		if (eligibleForModifyIndicator != null) {
			this.eligibleForModifyIndicator = true;
		}
	}

	/**
	 * @return the userEnteredDescription
	 */
	public String getUserEnteredDescription() {
		return userEnteredDescription;
	}

	/**
	 * @param userEnteredDescription
	 *            the userEnteredDescription to set
	 */
	public void setUserEnteredDescription(String userEnteredDescription) {
		this.userEnteredDescription = userEnteredDescription;
	}

	/**
	 * @return the eligibleNumber
	 */
	public String getEligibleNumber() {
		return eligibleNumber;
	}

	/**
	 * @param eligibleNumber
	 *            the eligibleNumber to set
	 */
	public void setEligibleNumber(String eligibleNumber) {
		this.eligibleNumber = eligibleNumber;
	}

	/**
	 * @return the ineligibleReasonCode
	 */
	public String getIneligibleReasonCode() {
		return ineligibleReasonCode;
	}

	/**
	 * @param ineligibleReasonCode
	 *            the ineligibleReasonCode to set
	 */
	public void setIneligibleReasonCode(String ineligibleReasonCode) {
		this.ineligibleReasonCode = ineligibleReasonCode;
	}

	/**
	 * @return the interceptPending
	 */
	public String getInterceptPending() {
		return interceptPending;
	}

	/**
	 * @param interceptPending
	 *            the interceptPending to set
	 */
	public void setInterceptPending(String interceptPending) {
		this.interceptPending = interceptPending;
	}

	/**
	 * @return the pendingInterceptSource
	 */
	public String getPendingInterceptSource() {
		return pendingInterceptSource;
	}

	/**
	 * @param pendingInterceptSource
	 *            the pendingInterceptSource to set
	 */
	public void setPendingInterceptSource(String pendingInterceptSource) {
		this.pendingInterceptSource = pendingInterceptSource;
	}

	/**
	 * @return the ineligibleReasonText
	 */
	public String getIneligibleReasonText() {
		return ineligibleReasonText;
	}

	/**
	 * @param ineligibleReasonText
	 *            the ineligibleReasonText to set
	 */
	public void setIneligibleReasonText(String ineligibleReasonText) {
		this.ineligibleReasonText = ineligibleReasonText;
	}

	/**
	 * @return the pkgLength
	 */
	public String getPkgLength() {
		return pkgLength;
	}

	/**
	 * @param pkgLength
	 *            the pkgLength to set
	 */
	public void setPkgLength(String pkgLength) {
		this.pkgLength = pkgLength;
	}

	/**
	 * @return the pkgWidth
	 */
	public String getPkgWidth() {
		return pkgWidth;
	}

	/**
	 * @param pkgWidth
	 *            the pkgWidth to set
	 */
	public void setPkgWidth(String pkgWidth) {
		this.pkgWidth = pkgWidth;
	}

	/**
	 * @return the pkgHeight
	 */
	public String getPkgHeight() {
		return pkgHeight;
	}

	/**
	 * @param pkgHeight
	 *            the pkgHeight to set
	 */
	public void setPkgHeight(String pkgHeight) {
		this.pkgHeight = pkgHeight;
	}

	/**
	 * @return the dimensionalUOM
	 */
	public String getDimensionalUOM() {
		return dimensionalUOM;
	}

	/**
	 * @param dimensionalUOM
	 *            the dimensionalUOM to set
	 */
	public void setDimensionalUOM(String dimensionalUOM) {
		this.dimensionalUOM = dimensionalUOM;
	}

	/**
	 * @return the weightUOM
	 */
	public String getWeightUOM() {
		return weightUOM;
	}

	/**
	 * @param weightUOM
	 *            the weightUOM to set
	 */
	public void setWeightUOM(String weightUOM) {
		this.weightUOM = weightUOM;
	}

	/**
	 * @return the pkgType
	 */
	public String getPkgType() {
		return pkgType;
	}

	/**
	 * @param pkgType
	 *            the pkgType to set
	 */
	public void setPkgType(String pkgType) {
		this.pkgType = pkgType;
	}

	/**
	 * @return the serviceCode
	 */
	public String getServiceCode() {
		return serviceCode;
	}

	/**
	 * @param serviceCode
	 *            the serviceCode to set
	 */
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	/**
	 * @return the oversizedInd
	 */
	public String getOversizedInd() {
		return oversizedInd;
	}

	/**
	 * @param oversizedInd
	 *            the oversizedInd to set
	 */
	public void setOversizedInd(String oversizedInd) {
		this.oversizedInd = oversizedInd;
	}

	/**
	 * @return the pickupDate
	 */
	public String getPickupDate() {
		return pickupDate;
	}

	/**
	 * @param pickupDate
	 *            the pickupDate to set
	 */
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	/**
	 * @return the additionalHandling
	 */
	public String getAdditionalHandling() {
		return additionalHandling;
	}

	/**
	 * @param additionalHandling
	 *            the additionalHandling to set
	 */
	public void setAdditionalHandling(String additionalHandling) {
		this.additionalHandling = additionalHandling;
	}

	/**
	 * @return the originCountry
	 */
	public String getOriginCountry() {
		return originCountry;
	}

	/**
	 * @param originCountry
	 *            the originCountry to set
	 */
	public void setOriginCountry(String originCountry) {
		this.originCountry = originCountry;
	}

	/**
	 * @return the shipToAddress
	 */
	public Address getShipToAddress() {
		return shipToAddress;
	}

	/**
	 * @return the shipFromAddress
	 */
	public Address getShipFromAddress() {
		return shipFromAddress;
	}

	/**
	 * @return the shipperName
	 */
	public String getShipperName() {
		return shipperName;
	}

	/**
	 * @param shipperName
	 *            the shipperName to set
	 */
	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	/**
	 * @return the thirdPartyShipperName
	 */
	public String getThirdPartyShipperName() {
		return this.thirdPartyShipperName;
	}

	/**
	 * @param thirdPartyShipperName
	 *            the thirdPartyShipperName to set
	 */
	public void setThirdPartyShipperName(String thirdPartyShipperName) {
		this.thirdPartyShipperName = thirdPartyShipperName;
	}

	/**
	 * @return the thirdPartyShipperCountryCode
	 */
	public String getThirdPartyShipperCountryCode() {
		return thirdPartyShipperCountryCode;
	}

	/**
	 * @param thirdPartyShipperCountryCode
	 *            the thirdPartyShipperCountryCode to set
	 */
	public void setThirdPartyShipperCountryCode(
			String thirdPartyShipperCountryCode) {
		this.thirdPartyShipperCountryCode = thirdPartyShipperCountryCode;
	}

	/**
	 * @return the thirdPartyValroRenNumber
	 */
	public String getThirdPartyValroRenNumber() {
		return thirdPartyValroRenNumber;
	}

	/**
	 * @param thirdPartyValroRenNumber
	 *            the thirdPartyValroRenNumber to set
	 */
	public void setThirdPartyValroRenNumber(
			String thirdPartyValroRenNumber) {
		this.thirdPartyValroRenNumber = thirdPartyValroRenNumber;
	}

	/**
	 * @return the alternateAddressStateCode
	 */
	public String getAlternateAddressStateCode() {
		return alternateAddressStateCode;
	}

	/**
	 * @param alternateAddressStateCode
	 *            the alternateAddressStateCode to set
	 */
	public void setAlternateAddressStateCode(String alternateAddressStateCode) {
		this.alternateAddressStateCode = alternateAddressStateCode;
	}

}
