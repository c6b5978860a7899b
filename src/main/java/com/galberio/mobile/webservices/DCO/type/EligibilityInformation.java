/*
 * Holds eligibility details as a mutable bean that Jackson reads and writes, mostly under
 * capitalized JSON keys, and can render part of them as namespaced XML. Every string field starts
 * as "" and every address as a new Address, and both isEmpty and buildEligibilityInfoXML depend on
 * that, because they call equals and isEmpty on the fields with no null checks. isEmpty looks only
 * at sixteen string fields and the two ship addresses. The XML writer also emits true boolean
 * flags and the third-party, shipper and upgrade fields. Many fields, such as the restriction
 * indicators and the consignee address, take part in neither and travel only through JSON.
 */
package com.galberio.mobile.webservices.DCO.type;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.common.Address;

/****
 * Class for Eligibility information details
 *******/
public class EligibilityInformation {

    /**
     * The only field the XML writer emits unconditionally, so an empty value still produces an
     * empty TrackingNumber element.
     */
    @JsonProperty("TrackingNumber")
    private String trackingNumber = "";

    /**
     * Jackson maps this field to the JSON key "UserDescription", the same name the XML builder
     * writes it as.
     */
    @JsonProperty("UserDescription")
    private String userDescription = "";

    /**
     * Counted by isEmpty and written to XML only when non-empty, like the other plain string
     * fields down to originCountry.
     */
    @JsonProperty("IneligibleCode")
    private String ineligibleCode = "";

    @JsonProperty("PendingInterceptSource")
    private String pendingInterceptSource = "";

    @JsonProperty("IneligibleText")
    private String ineligibleText = "";

    /**
     * The four package measurements are kept as text and never parsed here, so any format the
     * source sends passes straight through to JSON and XML.
     */
    @JsonProperty("PackageLength")
    private String packageLength = "";

    @JsonProperty("PackageWidth")
    private String packageWidth = "";

    @JsonProperty("PackageHeight")
    private String packageHeight = "";

    @JsonProperty("PackageWeight")
    private String packageWeight = "";

    /**
     * Units are held apart from the measurement values, and each unit is written as its own XML
     * element only when it is non-empty.
     */
    @JsonProperty("DimensionUOM")
    private String dimensionUOM = "";

    @JsonProperty("WeightUOM")
    private String weightUOM = "";

    @JsonProperty("PackageType")
    private String packageType = "";

    @JsonProperty("ServiceCode")
    private String serviceCode = "";

    @JsonProperty("PickupDate")
    private String pickupDate = "";

    @JsonProperty("AdditionalHandling")
    private String additionalHandling = "";

    @JsonProperty("OriginCountry")
    private String originCountry = "";

    /**
     * Starts as an empty Address rather than null so that isEmpty and the XML writer can call
     * Address.isEmpty on it directly. Whether it counts as empty is decided entirely by that
     * Address method.
     */
    @JsonProperty("ShipToAddress")
    private Address shipToAddress = new Address();

    @JsonProperty("ShipFromAddress")
    private Address shipFromAddress = new Address();

    private Address consigneeAddress = new Address();

    /**
     * Written to XML only when true. isEmpty ignores it, as it ignores every boolean field.
     */
    @JsonProperty("EligibleNumberIndicator")
    private boolean eligibleNumberIndicator = false;

    private boolean interceptPendingIndicator = false;

    /**
     * Handled like interceptPendingIndicator: no JSON annotation, and an XML element only when
     * true.
     */
    private boolean oversizeIndicator = false;

    @JsonProperty("EligibleForModifyIndicator")
    private boolean eligibleForModifyIndicator = false;

    @JsonProperty("EligibleForCancelIndicator")
    private boolean eligibleForCancelIndicator = false;

    /**
     * The third-party and shipper fields are written to XML when non-empty but are not part of
     * isEmpty, so an object holding only these still reports empty.
     */
    @JsonProperty("ThirdPartyShipperName")
    private String thirdPartyShipperName = "";

    @JsonProperty("ShipperName")
    private String shipperName = "";

    @JsonProperty("ThirdPartyShipperCountryCode")
    private String thirdPartyShipperCountryCode = "";

    @JsonProperty("ThirdPartyValroRenNumber")
    private String thirdPartyValroRenNumber = "";

    /**
     * Written to XML when non-empty but not checked by isEmpty.
     */
    @JsonProperty("ServiceUpgradeStatus")
    private String serviceUpgradeStatus = "";

    @JsonProperty("ServiceUpgradeRequestIndicator")
    private boolean serviceUpgradeRequestIndicator = false;

    /**
     * The JSON key ends in "Indicator", but the XML writer names the element SurePostBasicPackage,
     * so the two formats disagree on the name.
     */
    @JsonProperty("SurePostBasicPackageIndicator")
    private boolean surePostBasicPackage = false;

    /**
     * Mapped for JSON only. Neither isEmpty nor the XML writer reads it.
     */
    @JsonProperty("EligibleForCreateIndicator")
    private boolean eligibleForCreateIndicator = false;

    /**
     * This and the state field below are JSON-only. The XML output never includes them.
     */
    @JsonProperty("WelviNixLocationCity")
    private String welviNixLocationCity = "";

    @JsonProperty("WelviNixLocationState")
    private String welviNixLocationState = "";

    @JsonProperty("OriginalServiceCode")
    private String originalServiceCode = "";

    /**
     * The three package and accessorial indicators from here down are mapped for JSON only.
     */
    @JsonProperty("ICODPackageIndicator")
    private boolean ICODPackageIndicator = false;

    @JsonProperty("CODPackageIndicator")
    private boolean CODPackageIndicator = false;

    @JsonProperty("DDOAccessorialsIndicator")
    private boolean DDOAccessorialsIndicator = false;

    /**
     * Serialized under "AlternateAddressStateCode" although the field and its accessors spell it
     * "Addressstate".
     */
    @JsonProperty("AlternateAddressStateCode")
    private String alternateAddressstateCode = "";

    /**
     * The four restriction indicators from here on are JSON-only and never affect isEmpty or the
     * XML.
     */
    @JsonProperty("RestrictRedirectToWithinEUIndicator")
    private boolean restrictRedirectToWithinEUIndicator = false;

    @JsonProperty("RestrictRedirectToWithinOriginalConsigneeCountryIndicator")
    private boolean restrictRedirectToWithinOriginalConsigneeCountryIndicator = false;

    @JsonProperty("RestrictSendToUPSLocationWithinEUIndicator")
    private boolean restrictSendToUPSLocationWithinEUIndicator = false;

    @JsonProperty("RestrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator")
    private boolean restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator = false;

    /**
     * JSON-only. It is not emitted in the XML and not checked by isEmpty.
     */
    @JsonProperty("DisplayableStatusCode")
    private String displayableStatusCode = "";

    /**
     * Setters store the reference they are given unchanged. Passing null to a string field
     * included in isEmpty or the XML writer makes those methods fail when they call equals on it.
     */
    public String getServiceUpgradeStatus() {
        return serviceUpgradeStatus;
    }

    public void setServiceUpgradeStatus(String serviceUpgradeStatus) {
        this.serviceUpgradeStatus = serviceUpgradeStatus;
    }

    public String getThirdPartyValroRenNumber() {
        return thirdPartyValroRenNumber;
    }

    public void setThirdPartyValroRenNumber(String thirdPartyValroRenNumber) {
        this.thirdPartyValroRenNumber = thirdPartyValroRenNumber;
    }

    public boolean isServiceUpgradeRequestIndicator() {
        return serviceUpgradeRequestIndicator;
    }

    public void setServiceUpgradeRequestIndicator(boolean serviceUpgradeRequestIndicator) {
        this.serviceUpgradeRequestIndicator = serviceUpgradeRequestIndicator;
    }

    public boolean isSurePostBasicPackage() {
        return surePostBasicPackage;
    }

    public void setSurePostBasicPackage(boolean surePostBasicPackage) {
        this.surePostBasicPackage = surePostBasicPackage;
    }

    public String getThirdPartyShipperCountryCode() {
        return thirdPartyShipperCountryCode;
    }

    public void setThirdPartyShipperCountryCode(String thirdPartyShipperCountryCode) {
        this.thirdPartyShipperCountryCode = thirdPartyShipperCountryCode;
    }

    public String getThirdPartyShipperName() {
        return thirdPartyShipperName;
    }

    public void setThirdPartyShipperName(String thirdPartyShipperName) {
        this.thirdPartyShipperName = thirdPartyShipperName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getPendingInterceptSource() {
        return pendingInterceptSource;
    }

    public void setPendingInterceptSource(String pendingInterceptSource) {
        this.pendingInterceptSource = pendingInterceptSource;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public boolean getEligibleForModifyIndicator() {
        return eligibleForModifyIndicator;
    }

    public void setEligibleForModifyIndicator(boolean eligibleForModifyIndicator) {
        this.eligibleForModifyIndicator = eligibleForModifyIndicator;
    }

    public boolean getEligibleForCancelIndicator() {
        return eligibleForCancelIndicator;
    }

    public void setEligibleForCancelIndicator(boolean eligibleForCancelIndicator) {
        this.eligibleForCancelIndicator = eligibleForCancelIndicator;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    /**
     * Returns the held Address itself, not a copy, so edits made by the caller show up in later
     * isEmpty and XML output.
     */
    public Address getShipToAddress() {
        return shipToAddress;
    }

    /**
     * The replacement must not be null, since isEmpty and the XML writer call isEmpty on this
     * field.
     */
    public void setShipToAddress(Address shipToAddress) {
        this.shipToAddress = shipToAddress;
    }

    public Address getShipFromAddress() {
        return shipFromAddress;
    }

    public void setShipFromAddress(Address shipFromAddress) {
        this.shipFromAddress = shipFromAddress;
    }

    public boolean getEligibleNumberIndicator() {
        return eligibleNumberIndicator;
    }

    public void setEligibleNumberIndicator(boolean eligibleNumberIndicator) {
        this.eligibleNumberIndicator = eligibleNumberIndicator;
    }

    public String getIneligibleCode() {
        return ineligibleCode;
    }

    public void setIneligibleCode(String ineligibleCode) {
        this.ineligibleCode = ineligibleCode;
    }

    public boolean getInterceptPendingIndicator() {
        return interceptPendingIndicator;
    }

    public void setInterceptPendingIndicator(boolean interceptPendingIndicator) {
        this.interceptPendingIndicator = interceptPendingIndicator;
    }

    public String getIneligibleText() {
        return ineligibleText;
    }

    public void setIneligibleText(String ineligibleText) {
        this.ineligibleText = ineligibleText;
    }

    public String getPackageLength() {
        return packageLength;
    }

    public void setPackageLength(String packageLength) {
        this.packageLength = packageLength;
    }

    public String getPackageWidth() {
        return packageWidth;
    }

    public void setPackageWidth(String packageWidth) {
        this.packageWidth = packageWidth;
    }

    public String getPackageHeight() {
        return packageHeight;
    }

    public void setPackageHeight(String packageHeight) {
        this.packageHeight = packageHeight;
    }

    public String getPackageWeight() {
        return packageWeight;
    }

    public void setPackageWeight(String packageWeight) {
        this.packageWeight = packageWeight;
    }

    public String getDimensionUOM() {
        return dimensionUOM;
    }

    public void setDimensionUOM(String dimensionUOM) {
        this.dimensionUOM = dimensionUOM;
    }

    public String getWeightUOM() {
        return weightUOM;
    }

    public void setWeightUOM(String weightUOM) {
        this.weightUOM = weightUOM;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Together with its setter, the source of the JSON property for the unannotated
     * oversizeIndicator field.
     */
    public boolean getOversizeIndicator() {
        return oversizeIndicator;
    }

    public void setOversizeIndicator(boolean oversizeIndicator) {
        this.oversizeIndicator = oversizeIndicator;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getAdditionalHandling() {
        return additionalHandling;
    }

    public void setAdditionalHandling(String additionalHandling) {
        this.additionalHandling = additionalHandling;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(String originCountry) {
        this.originCountry = originCountry;
    }

    /********************************
     * Method for checking if Eligibility information is empty or not
     *******************************/
    public boolean isEmpty() {
        // True only when all sixteen listed strings equal "" and both ship addresses report empty.
        // Booleans, the consignee address and all other fields are ignored, so an object with only
        // eligibleForCancelIndicator set to true still returns true.
        return (trackingNumber.equals("") && userDescription.equals("") && ineligibleCode.equals("") && pendingInterceptSource.equals("")
                && ineligibleText.equals("") && packageLength.equals("") && packageWidth.equals("") && packageHeight.equals("")
                && packageWeight.equals("") && dimensionUOM.equals("") && weightUOM.equals("") && packageType.equals("") && serviceCode.equals("")
                && pickupDate.equals("") && additionalHandling.equals("") && originCountry.equals("") && shipToAddress.isEmpty() && shipFromAddress
                    .isEmpty());
    }

    /********************************
     * Method for formatting Eligibility information as XML
     *******************************/
    public String buildEligibilityInfoXML(String elementName, String nameSpace) {

        // The whole document is assembled in one builder. For example, with nameSpace "dco",
        // elementName "Info", tracking number "ABC123" and only the cancel flag true, it returns
        // <dco:Info><dco:TrackingNumber>ABC123</dco:TrackingNumber><dco:EligibleForCancelIndicator>true</dco:EligibleForCancelIndicator></dco:Info>.
        StringBuilder builder = new StringBuilder();

        // The caller chooses both the root element name and the prefix. The same prefix is applied
        // to every child element and passed down to the address builders.
        builder.append("<" + nameSpace + ":" + elementName + ">");

        // Emitted with no emptiness check, unlike every other element.
        builder.append("<" + nameSpace + ":TrackingNumber>");
        builder.append(trackingNumber);
        builder.append("</" + nameSpace + ":TrackingNumber>");

        // Boolean blocks write an element only when the flag is true, so the text is always
        // "true". A false flag produces no element at all rather than "false".
        if (eligibleForCancelIndicator) {
            builder.append("<" + nameSpace + ":EligibleForCancelIndicator>");
            builder.append(eligibleForCancelIndicator);
            builder.append("</" + nameSpace + ":EligibleForCancelIndicator>");
        }

        if (eligibleForModifyIndicator) {
            builder.append("<" + nameSpace + ":EligibleForModifyIndicator>");
            builder.append(eligibleForModifyIndicator);
            builder.append("</" + nameSpace + ":EligibleForModifyIndicator>");
        }

        // String blocks skip values equal to "". Values are appended verbatim, so any markup
        // characters in them go into the output unchanged.
        if (!userDescription.equals("")) {
            builder.append("<" + nameSpace + ":UserDescription>");
            builder.append(userDescription);
            builder.append("</" + nameSpace + ":UserDescription>");
        }

        // Each address renders its own fragment under the fixed element names ShipToAddress and
        // ShipFromAddress, using the same prefix. An empty address is omitted entirely.
        if (!shipToAddress.isEmpty()) {
            builder.append(shipToAddress.buildXml("ShipToAddress", nameSpace));
        }

        if (!shipFromAddress.isEmpty()) {
            builder.append(shipFromAddress.buildXml("ShipFromAddress", nameSpace));
        }

        if (eligibleNumberIndicator) {
            builder.append("<" + nameSpace + ":EligibleNumberIndicator>");
            builder.append(eligibleNumberIndicator);
            builder.append("</" + nameSpace + ":EligibleNumberIndicator>");
        }

        if (!ineligibleCode.equals("")) {
            builder.append("<" + nameSpace + ":IneligibleCode>");
            builder.append(ineligibleCode);
            builder.append("</" + nameSpace + ":IneligibleCode>");
        }

        if (interceptPendingIndicator) {
            builder.append("<" + nameSpace + ":InterceptPendingIndicator>");
            builder.append(interceptPendingIndicator);
            builder.append("</" + nameSpace + ":InterceptPendingIndicator>");
        }

        if (!pendingInterceptSource.equals("")) {
            builder.append("<" + nameSpace + ":PendingInterceptSource>");
            builder.append(pendingInterceptSource);
            builder.append("</" + nameSpace + ":PendingInterceptSource>");
        }

        if (!ineligibleText.equals("")) {
            builder.append("<" + nameSpace + ":IneligibleText>");
            builder.append(ineligibleText);
            builder.append("</" + nameSpace + ":IneligibleText>");
        }

        // The order of these blocks fixes the element order in the output. Moving a block changes
        // where its element appears.
        if (!packageLength.equals("")) {
            builder.append("<" + nameSpace + ":PackageLength>");
            builder.append(packageLength);
            builder.append("</" + nameSpace + ":PackageLength>");
        }

        if (!packageWidth.equals("")) {
            builder.append("<" + nameSpace + ":PackageWidth>");
            builder.append(packageWidth);
            builder.append("</" + nameSpace + ":PackageWidth>");
        }

        if (!packageHeight.equals("")) {
            builder.append("<" + nameSpace + ":PackageHeight>");
            builder.append(packageHeight);
            builder.append("</" + nameSpace + ":PackageHeight>");
        }

        if (!packageWeight.equals("")) {
            builder.append("<" + nameSpace + ":PackageWeight>");
            builder.append(packageWeight);
            builder.append("</" + nameSpace + ":PackageWeight>");
        }

        if (!dimensionUOM.equals("")) {
            builder.append("<" + nameSpace + ":DimensionUOM>");
            builder.append(dimensionUOM);
            builder.append("</" + nameSpace + ":DimensionUOM>");
        }

        if (!weightUOM.equals("")) {
            builder.append("<" + nameSpace + ":WeightUOM>");
            builder.append(weightUOM);
            builder.append("</" + nameSpace + ":WeightUOM>");
        }

        if (!packageType.equals("")) {
            builder.append("<" + nameSpace + ":PackageType>");
            builder.append(packageType);
            builder.append("</" + nameSpace + ":PackageType>");
        }

        if (!serviceCode.equals("")) {
            builder.append("<" + nameSpace + ":ServiceCode>");
            builder.append(serviceCode);
            builder.append("</" + nameSpace + ":ServiceCode>");
        }

        if (oversizeIndicator) {
            builder.append("<" + nameSpace + ":OversizeIndicator>");
            builder.append(oversizeIndicator);
            builder.append("</" + nameSpace + ":OversizeIndicator>");
        }

        if (!pickupDate.equals("")) {
            builder.append("<" + nameSpace + ":PickupDate>");
            builder.append(pickupDate);
            builder.append("</" + nameSpace + ":PickupDate>");
        }

        if (!additionalHandling.equals("")) {
            builder.append("<" + nameSpace + ":AdditionalHandling>");
            builder.append(additionalHandling);
            builder.append("</" + nameSpace + ":AdditionalHandling>");
        }

        if (!originCountry.equals("")) {
            builder.append("<" + nameSpace + ":OriginCountry>");
            builder.append(originCountry);
            builder.append("</" + nameSpace + ":OriginCountry>");
        }

        // The third-party and shipper elements follow the package data. They are written whenever
        // non-empty even though isEmpty ignores them.
        if (!thirdPartyValroRenNumber.equals("")) {
            builder.append("<" + nameSpace + ":ThirdPartyValroRenNumber>");
            builder.append(thirdPartyValroRenNumber);
            builder.append("</" + nameSpace + ":ThirdPartyValroRenNumber>");
        }

        if (!thirdPartyShipperCountryCode.equals("")) {
            builder.append("<" + nameSpace + ":ThirdPartyShipperCountryCode>");
            builder.append(thirdPartyShipperCountryCode);
            builder.append("</" + nameSpace + ":ThirdPartyShipperCountryCode>");
        }

        if (!thirdPartyShipperName.equals("")) {
            builder.append("<" + nameSpace + ":ThirdPartyShipperName>");
            builder.append(thirdPartyShipperName);
            builder.append("</" + nameSpace + ":ThirdPartyShipperName>");
        }

        if (!shipperName.equals("")) {
            builder.append("<" + nameSpace + ":ShipperName>");
            builder.append(shipperName);
            builder.append("</" + nameSpace + ":ShipperName>");
        }

        if (serviceUpgradeRequestIndicator) {
            builder.append("<" + nameSpace + ":ServiceUpgradeRequestIndicator>");
            builder.append(serviceUpgradeRequestIndicator);
            builder.append("</" + nameSpace + ":ServiceUpgradeRequestIndicator>");
        }

        if (!serviceUpgradeStatus.equals("")) {
            builder.append("<" + nameSpace + ":ServiceUpgradeStatus>");
            builder.append(serviceUpgradeStatus);
            builder.append("</" + nameSpace + ":ServiceUpgradeStatus>");
        }

        // The element name here drops the "Indicator" suffix used by the JSON key for the same
        // field.
        if (surePostBasicPackage) {
            builder.append("<" + nameSpace + ":SurePostBasicPackage>");
            builder.append(surePostBasicPackage);
            builder.append("</" + nameSpace + ":SurePostBasicPackage>");
        }

        // The closing tag must match the opening one built from the same elementName and
        // nameSpace.
        builder.append("</" + nameSpace + ":" + elementName + ">");

        return builder.toString();
    }

    /**
     * Returns the held object directly. Nothing in this class reads it besides this accessor pair.
     */
    public Address getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(Address consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public boolean isEligibleForCreateIndicator() {
        return eligibleForCreateIndicator;
    }

    public void setEligibleForCreateIndicator(boolean eligibleForCreateIndicator) {
        this.eligibleForCreateIndicator = eligibleForCreateIndicator;
    }

    public String getWelviNixLocationCity() {
        return welviNixLocationCity;
    }

    public void setWelviNixLocationCity(String welviNixLocationCity) {
        this.welviNixLocationCity = welviNixLocationCity;
    }

    public String getWelviNixLocationState() {
        return welviNixLocationState;
    }

    public void setWelviNixLocationState(String welviNixLocationState) {
        this.welviNixLocationState = welviNixLocationState;
    }

    public String getOriginalServiceCode() {
        return originalServiceCode;
    }

    public void setOriginalServiceCode(String originalServiceCode) {
        this.originalServiceCode = originalServiceCode;
    }

    
	/**
	 * These accessors use the field names with their leading capitals, and the setter parameters
	 * lowercase only the first letter.
	 */
	public boolean isICODPackageIndicator() {
		return ICODPackageIndicator;
	}

	public void setICODPackageIndicator(boolean iCODPackageIndicator) {
		ICODPackageIndicator = iCODPackageIndicator;
	}

	public boolean isCODPackageIndicator() {
		return CODPackageIndicator;
	}

	public void setCODPackageIndicator(boolean cODPackageIndicator) {
		CODPackageIndicator = cODPackageIndicator;
	}

	public boolean isDDOAccessorialsIndicator() {
		return DDOAccessorialsIndicator;
	}

	public void setDDOAccessorialsIndicator(boolean dDOAccessorialsIndicator) {
		DDOAccessorialsIndicator = dDOAccessorialsIndicator;
	}

	/**
	 * The accessor names keep the field's "Addressstate" spelling, not the JSON key's.
	 */
	public String getAlternateAddressstateCode() {
		return alternateAddressstateCode;
	}

	public void setAlternateAddressstateCode(String alternateAddressstateCode) {
		this.alternateAddressstateCode = alternateAddressstateCode;
	}

	/**
	 * @return the restrictRedirectToWithinEUIndicator
	 */
	public boolean isRestrictRedirectToWithinEUIndicator() {
		return restrictRedirectToWithinEUIndicator;
	}

	/**
	 * @param restrictRedirectToWithinEUIndicator
	 *            the restrictRedirectToWithinEUIndicator to set
	 */
	public void setRestrictRedirectToWithinEUIndicator(boolean restrictRedirectToWithinEUIndicator) {
		// The four restriction flags set through these methods never reach the XML output or
		// isEmpty.
		this.restrictRedirectToWithinEUIndicator = restrictRedirectToWithinEUIndicator;
	}

	/**
	 * @return the restrictRedirectToWithinOriginalConsigneeCountryIndicator
	 */
	public boolean isRestrictRedirectToWithinOriginalConsigneeCountryIndicator() {
		return restrictRedirectToWithinOriginalConsigneeCountryIndicator;
	}

	/**
	 * @param restrictRedirectToWithinOriginalConsigneeCountryIndicator
	 *            the restrictRedirectToWithinOriginalConsigneeCountryIndicator
	 *            to set
	 */
	public void setRestrictRedirectToWithinOriginalConsigneeCountryIndicator(
			boolean restrictRedirectToWithinOriginalConsigneeCountryIndicator) {
		this.restrictRedirectToWithinOriginalConsigneeCountryIndicator = restrictRedirectToWithinOriginalConsigneeCountryIndicator;
	}

	/**
	 * @return the restrictSendToUPSLocationWithinEUIndicator
	 */
	public boolean isRestrictSendToUPSLocationWithinEUIndicator() {
		return restrictSendToUPSLocationWithinEUIndicator;
	}

	/**
	 * @param restrictSendToUPSLocationWithinEUIndicator
	 *            the restrictSendToUPSLocationWithinEUIndicator to set
	 */
	public void setRestrictSendToUPSLocationWithinEUIndicator(boolean restrictSendToUPSLocationWithinEUIndicator) {
		this.restrictSendToUPSLocationWithinEUIndicator = restrictSendToUPSLocationWithinEUIndicator;
	}

	/**
	 * @return the
	 *         restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator
	 */
	public boolean isRestrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator() {
		return restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator;
	}

	/**
	 * @param restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator
	 *            the
	 *            restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator
	 *            to set
	 */
	public void setRestrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator(
			boolean restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator) {
		this.restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator = restrictSendToUPSLocationWithinOriginalConsigneeCountryIndicator;
	}

	/**
	 * @return the displayableStatusCode
	 */
	public String getDisplayableStatusCode() {
		// Read only through this getter and its setter, besides Jackson.
		return displayableStatusCode;
	}

	/**
	 * @param displayableStatusCode the displayableStatusCode to set
	 */
	public void setDisplayableStatusCode(String displayableStatusCode) {
		this.displayableStatusCode = displayableStatusCode;
	}

}
